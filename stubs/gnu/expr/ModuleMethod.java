package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * Stand-in for Kawa's ModuleMethod: a module's procedure, chosen by selector.
 */
public class ModuleMethod
{
  public final ModuleBody module;
  public final int selector;
  public final String name;

  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /**
   * Applies this procedure to its arguments: the match step for their count, then the apply step.
   * A rejected match names the wrong argument by its position in the code's low bits.
   */
  public Object apply(Object... args)
    throws Throwable
  {
    CallContext context = new CallContext();
    int code;
    switch (args.length)
    {
    case 0:
      code = module.match0(this, context);
      break;
    case 1:
      code = module.match1(this, args[0], context);
      break;
    case 2:
      code = module.match2(this, args[0], args[1], context);
      break;
    case 4:
      code = module.match4(this, args[0], args[1], args[2], args[3], context);
      break;
    default:
      code = -1;
    }
    if (code >= 0)
    {
      return module.apply(context);
    }
    int position = code & 0xffff;
    if (position > args.length)
    {
      throw new IllegalArgumentException(name + ": wrong number of arguments");
    }
    throw new WrongType(null, name, position, args[position - 1]);
  }
}
