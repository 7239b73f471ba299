/*
 * An App Inventor screen activity that keeps name-to-value tables for its components, global
 * variables and event handlers, and builds itself from them when $define runs. Registration calls
 * made before $define queue component rows, global-variable thunks and after-creation thunks.
 * $define then binds the form under its own name, constructs each queued component inside its
 * named container, runs the init thunks, evaluates the globals and last runs the after-creation
 * thunks. An event reaches its handler only when dispatchEvent finds the "component$event" key
 * registered, the same component instance bound under that name, and a handler bound under that
 * key. Failures in $define or in a handler are logged as errors, not rethrown.
 */
package com.fendavo.Unknown_App_Developer;

import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The screen. Its procedures are reached as ModuleMethods on its frame, by selector.
 */
public class SocialServices extends Form
{
  /**
   * This is both the symbol the form binds itself under in $define and the log tag used by
   * androidLogForm and sendError.
   */
  static final String NAME = "SocialServices";
  final SocialServices$frame frame = new SocialServices$frame();
  /**
   * Keys are Symbols and compare by identity; the table holds the form, the built components and
   * the handlers bound under "component$event" symbols.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Kept apart from formEnvironment, so a global is never found by lookupInFormEnvironment or
   * isBoundInFormEnvironment.
   */
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  final HashSet<String> events = new HashSet<>();
  /**
   * A component is built only if its row is queued before $define runs.
   */
  final List<Object[]> components = new ArrayList<>();
  final List<Object[]> globalVars = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();

  public SocialServices()
  {
    // Ties the frame back to this instance, so procedures applied through frame by selector act on
    // this form's tables.
    frame.$main = this;
  }

  public void addToFormEnvironment(Symbol name, Object value)
  {
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // Boolean.FALSE stands for unbound here, so a name bound to FALSE looks unbound;
    // isBoundInFormEnvironment tells the two apart.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    // Names are joined by their string form, so Symbols and Strings with the same text give the
    // same key: SocialServices and Click give "SocialServices$Click".
    events.add(componentName + "$" + eventName);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object varName, Object valueThunk)
  {
    globalVars.add(new Object[] { varName, valueThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  @Override
  public void $define()
  {
    try
    {
      // The module body: the form itself, then the screen's blocks.
      addToFormEnvironment(Symbol.valueOf(NAME), this);
      // Selectors 15 through 49, less 16, give 34 thunks; 15 is named lambda2 and each later one
      // gets selector minus 14, so 17 is lambda3 and 49 is lambda35.
      for (int selector = 15; selector <= 49; selector++)
      {
        if (selector != 16)
        {
          addToFormDoAfterCreation(new ModuleMethod(frame, selector, "lambda" + (selector == 15 ? 2 : selector - 14)));
        }
      }
      for (Object[] component : components)
      {
        // Rows are handled in list order, so a container must be queued ahead of what it holds; an
        // unbound container name comes back as Boolean.FALSE.
        Object container = lookupInFormEnvironment(Symbol.valueOf(component[0].toString()));
        // The first public one-argument constructor whose parameter type accepts the container
        // wins; if none does, the component is left unbound and no error is raised.
        for (Constructor<?> constructor : ((Class<?>)component[1]).getConstructors())
        {
          if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(container))
          {
            addToFormEnvironment(Symbol.valueOf(component[2].toString()), constructor.newInstance(container));
            break;
          }
        }
      }
      // Init thunks run only after every component exists, so one may refer to a component queued
      // after it.
      for (Object[] component : components)
      {
        ((ModuleMethod)component[3]).apply();
      }
      for (Object[] globalVar : globalVars)
      {
        // Each global is bound to its thunk's result, after all component init, in registration
        // order.
        addToGlobalVarEnvironment(Symbol.valueOf(globalVar[0].toString()), ((ModuleMethod)globalVar[1]).apply());
      }
      // The list holds thunks queued before $define first, then the 34 appended above.
      for (Object thunk : formDoAfterCreation)
      {
        ((ModuleMethod)thunk).apply();
      }
    }
    catch (Throwable ex)
    {
      // The first throwable skips every remaining step, and only its message is logged.
      processException(ex);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(componentName, eventName);
    // All three checks must pass; a different instance of the same class fails the identity check
    // even when key and handler are in place.
    if (!events.contains(componentName + "$" + eventName) || lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == Boolean.FALSE)
    {
      return false;
    }
    try
    {
      ((ModuleMethod)handler).apply(args);
    }
    catch (Throwable ex)
    {
      // A failing handler, or a bound value that is not a ModuleMethod, is logged here and the
      // dispatch still returns true.
      processException(ex);
    }
    return true;
  }

  public void androidLogForm(Object message)
  {
    Log.i(NAME, String.valueOf(message));
  }

  public void sendError(Object error)
  {
    Log.e(NAME, String.valueOf(error));
  }

  public void processException(Object ex)
  {
    // A non-Throwable argument throws ClassCastException; a throwable with no message logs "null".
    sendError(((Throwable)ex).getMessage());
  }

  // The screen's designer properties and blocks are not in these sources: each is a blank thunk.
  static Object lambda2()
  {
    return Values.empty;
  }

  static Object lambda3()
  {
    return Values.empty;
  }

  static Object lambda4()
  {
    return Values.empty;
  }

  static Object lambda5()
  {
    return Values.empty;
  }

  static Object lambda6()
  {
    return Values.empty;
  }

  static Object lambda7()
  {
    return Values.empty;
  }

  static Object lambda8()
  {
    return Values.empty;
  }

  static Object lambda9()
  {
    return Values.empty;
  }

  static Object lambda10()
  {
    return Values.empty;
  }

  static Object lambda11()
  {
    return Values.empty;
  }

  static Object lambda12()
  {
    return Values.empty;
  }

  static Object lambda13()
  {
    return Values.empty;
  }

  static Object lambda14()
  {
    return Values.empty;
  }

  static Object lambda15()
  {
    return Values.empty;
  }

  static Object lambda16()
  {
    return Values.empty;
  }

  static Object lambda17()
  {
    return Values.empty;
  }

  static Object lambda18()
  {
    return Values.empty;
  }

  static Object lambda19()
  {
    return Values.empty;
  }

  static Object lambda20()
  {
    return Values.empty;
  }

  static Object lambda21()
  {
    return Values.empty;
  }

  static Object lambda22()
  {
    return Values.empty;
  }

  static Object lambda23()
  {
    return Values.empty;
  }

  static Object lambda24()
  {
    return Values.empty;
  }

  static Object lambda25()
  {
    return Values.empty;
  }

  static Object lambda26()
  {
    return Values.empty;
  }

  static Object lambda27()
  {
    return Values.empty;
  }

  static Object lambda28()
  {
    return Values.empty;
  }

  static Object lambda29()
  {
    return Values.empty;
  }

  static Object lambda30()
  {
    return Values.empty;
  }

  static Object lambda31()
  {
    return Values.empty;
  }

  static Object lambda32()
  {
    return Values.empty;
  }

  static Object lambda33()
  {
    return Values.empty;
  }

  static Object lambda34()
  {
    return Values.empty;
  }

  /**
   * Last of the thunks $define queues, named there for selector 49.
   */
  static Object lambda35()
  {
    return Values.empty;
  }
}
