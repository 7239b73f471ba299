package gnu.mapping;

/**
 * Stand-in for Kawa's WrongType: an argument of the wrong type, named by procedure and position.
 */
public class WrongType extends RuntimeException
{
  public WrongType(ClassCastException cause, String procname, int n, Object argValue)
  {
    super("Argument #" + n + " (" + argValue + ") to '" + procname + "' has the wrong type", cause);
  }
}
