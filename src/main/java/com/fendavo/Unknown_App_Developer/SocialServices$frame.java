/*
 * Routes calls on numbered Kawa procedures either to a SocialServices instance or to its static
 * lambda bodies, following the ModuleBody match/apply protocol. For a call with N arguments,
 * matchN checks the argument types for the selector. On success it saves the arguments in the
 * CallContext, records the method in proc and N in pc, and returns 0; otherwise it returns a
 * negative code or defers to the superclass. The matching applyN then runs the body for that
 * selector. It casts each argument again and wraps a failed cast in WrongType, which carries the
 * procedure name and the argument position. Every case that calls an instance method goes through
 * $main, so that field must be set before such a call arrives.
 */
package com.fendavo.Unknown_App_Developer;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class SocialServices$frame extends ModuleBody
{
  /**
   * Target instance for all non-static cases; selectors 1–14 and 16 dereference it.
   */
  SocialServices $main;
  
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    // Selectors 15 through 49 take no arguments, so they are accepted without any type check.
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 15: 
    case 16: 
    case 17: 
    case 18: 
    case 19: 
    case 20: 
    case 21: 
    case 22: 
    case 23: 
    case 24: 
    case 25: 
    case 26: 
    case 27: 
    case 28: 
    case 29: 
    case 30: 
    case 31: 
    case 32: 
    case 33: 
    case 34: 
    case 35: 
    case 36: 
    case 37: 
    case 38: 
    case 39: 
    case 40: 
    case 41: 
    case 42: 
    case 43: 
    case 44: 
    case 45: 
    case 46: 
    case 47: 
    case 48: 
    case 49: 
      context.proc = method;
      // pc holds the argument count of the accepted call: 0 here, and 1, 2 or 4 in the other match
      // methods.
      context.pc = 0;
      return 0;
    }
  }
  
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // Selector 16 runs $define on $main and returns Values.empty as "no value". Each other case
    // calls a static lambda: 15 goes to lambda2, and 17 to 49 go to lambda(selector − 13). For
    // example, 30 calls lambda16.
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 15: 
      return SocialServices.lambda2();
    case 16: 
      this.$main.$define();
      return Values.empty;
    case 17: 
      return SocialServices.lambda3();
    case 18: 
      return SocialServices.lambda4();
    case 19: 
      return SocialServices.lambda5();
    case 20: 
      return SocialServices.lambda6();
    case 21: 
      return SocialServices.lambda7();
    case 22: 
      return SocialServices.lambda8();
    case 23: 
      return SocialServices.lambda9();
    case 24: 
      return SocialServices.lambda10();
    case 25: 
      return SocialServices.lambda11();
    case 26: 
      return SocialServices.lambda12();
    case 27: 
      return SocialServices.lambda13();
    case 28: 
      return SocialServices.lambda14();
    case 29: 
      return SocialServices.lambda15();
    case 30: 
      return SocialServices.lambda16();
    case 31: 
      return SocialServices.lambda17();
    case 32: 
      return SocialServices.lambda18();
    case 33: 
      return SocialServices.lambda19();
    case 34: 
      return SocialServices.lambda20();
    case 35: 
      return SocialServices.lambda21();
    case 36: 
      return SocialServices.lambda22();
    case 37: 
      return SocialServices.lambda23();
    case 38: 
      return SocialServices.lambda24();
    case 39: 
      return SocialServices.lambda25();
    case 40: 
      return SocialServices.lambda26();
    case 41: 
      return SocialServices.lambda27();
    case 42: 
      return SocialServices.lambda28();
    case 43: 
      return SocialServices.lambda29();
    case 44: 
      return SocialServices.lambda30();
    case 45: 
      return SocialServices.lambda31();
    case 46: 
      return SocialServices.lambda32();
    case 47: 
      return SocialServices.lambda33();
    case 48: 
      return SocialServices.lambda34();
    case 49: 
      return SocialServices.lambda35();
    }
  }
  
  @Override
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    // Selectors 1, 10 and 11 accept any value, 3 and 5 require a Symbol, and 12 requires a
    // Throwable.
    switch (method.selector)
    {
    default: 
      return super.match1(method, value, context);
    case 1: 
    case 10: 
    case 11: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
    case 5: 
      if (value instanceof Symbol)
      {
        context.value1 = value;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      // A rejected call returns before touching the context, so proc and pc keep their earlier
      // values.
      return -786431;
    case 12: 
      if (value instanceof Throwable)
      {
        context.value1 = value;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    }
  }
  
  @Override
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    Symbol symbol;
    switch (method.selector)
    {
    default: 
      return super.apply1(method, value);
    case 1: 
      this.$main.androidLogForm(value);
      return Values.empty;
    case 3: 
      try
      {
        // match1 has already checked the type, so this catch only fires when apply1 is reached
        // without that check.
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, value);
      }
      // This is the single-argument form of lookup-in-form-environment; apply2 selector 3 handles
      // the two-argument form.
      return this.$main.lookupInFormEnvironment(symbol);
    case 5: 
      try
      {
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, value);
      }
      // The Java boolean is returned as a Boolean object, because apply methods return Object.
      if (this.$main.isBoundInFormEnvironment(symbol)) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    case 10: 
      this.$main.addToFormDoAfterCreation(value);
      return Values.empty;
    case 11: 
      this.$main.sendError(value);
      return Values.empty;
    case 12: 
      this.$main.processException(value);
      return Values.empty;
    }
  }
  
  @Override
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    // Selectors 2, 3 and 6 require a Symbol as the first argument and leave the second unchecked;
    // 7, 9 and 14 accept any pair.
    switch (method.selector)
    {
    default: 
      return super.match2(method, value1, value2, context);
    case 2: 
    case 3: 
    case 6: 
      if (!(value1 instanceof Symbol)) {
        // Only argument 1 is checked here, so this is the only rejection code for two-argument
        // calls.
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
    case 9: 
    case 14: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  @Override
  public Object apply2(ModuleMethod method, Object value1, Object value2)
    throws Throwable
  {
    Symbol symbol;
    switch (method.selector)
    {
    default: 
      return super.apply2(method, value1, value2);
    case 2: 
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, value1);
      }
      // value2 is passed through unchecked; only the symbol key is typed.
      this.$main.addToFormEnvironment(symbol, value2);
      return Values.empty;
    case 3: 
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, value1);
      }
      return this.$main.lookupInFormEnvironment(symbol, value2);
    case 6: 
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, value1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, value2);
      return Values.empty;
    case 7: 
      this.$main.addToEvents(value1, value2);
      return Values.empty;
    case 9: 
      this.$main.addToGlobalVars(value1, value2);
      return Values.empty;
    case 14: 
      // lookupHandler's result is returned unchanged, unlike the other cases in this method, which
      // return Values.empty.
      return this.$main.lookupHandler(value1, value2);
    }
  }
  
  @Override
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, value1, value2, value3, value4, context);
    // Selector 8 forwards four arbitrary values, so every combination of types matches.
    case 8: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 13: 
      // Each failing argument reports its own position in the error code
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      // Each argument is stored as soon as it passes its check, so a later failure can leave
      // earlier values in the context while proc and pc stay unset. For example, the arguments
      // (Component, String, 5, array) store value1 and value2 and then return -786429.
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  @Override
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, value1, value2, value3, value4);
    case 8: 
      this.$main.addToComponents(value1, value2, value3, value4);
      return Values.empty;
    case 13: 
      // The casts run in argument order, so when several arguments are wrong, WrongType reports
      // the first one.
      Component component;
      try
      {
        component = (Component)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, value1);
      }
      String componentName;
      try
      {
        componentName = (String)value2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, value2);
      }
      String eventName;
      try
      {
        eventName = (String)value3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, value3);
      }
      Object[] args;
      try
      {
        args = (Object[])value4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, value4);
      }
      // Returns Boolean.TRUE or Boolean.FALSE, following dispatchEvent's result.
      if (this.$main.dispatchEvent(component, componentName, eventName, args)) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    }
  }
}
