package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Stand-in for Kawa's ModuleBody: a module's procedures by selector. By default every match step
 * rejects the call and every apply step throws.
 */
public abstract class ModuleBody
{
  public int match0(ModuleMethod method, CallContext context)
  {
    return -1;
  }

  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    return -1;
  }

  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    return -1;
  }

  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    return -1;
  }

  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    throw new IllegalArgumentException(method.name + ": no such call");
  }

  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    return apply0(method);
  }

  public Object apply2(ModuleMethod method, Object value1, Object value2)
    throws Throwable
  {
    return apply0(method);
  }

  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
    throws Throwable
  {
    return apply0(method);
  }

  /**
   * The apply step: the pc that the match step left picks apply0, apply1, apply2 or apply4.
   */
  public Object apply(CallContext context)
    throws Throwable
  {
    switch (context.pc)
    {
    case 0:
      return apply0(context.proc);
    case 1:
      return apply1(context.proc, context.value1);
    case 2:
      return apply2(context.proc, context.value1, context.value2);
    default:
      return apply4(context.proc, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
