/*
 * Robolectric tests that drive SocialServices through its frame's selectors and check the
 * resulting tables and log output. Each test gets a fresh activity that is not yet created;
 * controller.setup() runs onCreate and so $define, which builds whatever was queued before it.
 * Wrong-type checks compare the exact message raised when a match step rejects an argument.
 */
package com.fendavo.Unknown_App_Developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.util.Log;
import android.widget.TextView;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SocialServicesTest
{
  /**
   * get() returns the activity without creating it, so tests can queue components before setup.
   */
  private final ActivityController<SocialServices> controller = Robolectric.buildActivity(SocialServices.class);
  private final SocialServices form = controller.get();

  private Object call(int selector, String name, Object... args)
    throws Throwable
  {
    // The selector picks the frame procedure; the name only shows up in error messages.
    return new ModuleMethod(form.frame, selector, name).apply(args);
  }

  private void assertWrongType(String message, int selector, String name, Object... args)
    throws Throwable
  {
    try
    {
      call(selector, name, args);
      // fail throws an AssertionError, not WrongType, so a call that succeeds still fails the
      // test.
      fail();
    }
    catch (WrongType e)
    {
      assertEquals(message, e.getMessage());
    }
  }

  @Test
  public void startCreatesRegisteredComponentsAndGlobals()
    throws Throwable
  {
    ModuleMethod thunk = new ModuleMethod(form.frame, 15, "lambda2");
    // TextView's one-argument constructor takes a Context, which the form is, so Label1 is built
    // with the form as its context.
    call(8, "add-to-components", "SocialServices", TextView.class, "Label1", thunk);
    // The same blank thunk serves as init thunk and as the value thunk, so count ends up bound to
    // Values.empty.
    call(9, "add-to-global-vars", Symbol.valueOf("count"), thunk);
    controller.setup();
    assertSame(form, call(3, "lookup-in-form-environment", Symbol.valueOf("SocialServices")));
    TextView label = (TextView)call(3, "lookup-in-form-environment", Symbol.valueOf("Label1"));
    assertSame(form, label.getContext());
    assertSame(Values.empty, form.globalVarEnvironment.get(Symbol.valueOf("count")));
    // Nothing was queued for after creation, so the 34 are exactly the selectors 15 to 49 less 16.
    assertEquals(34, form.formDoAfterCreation.size());
  }

  @Test
  public void formEnvironment()
    throws Throwable
  {
    Symbol name = Symbol.valueOf("x");
    assertEquals(Boolean.FALSE, call(5, "is-bound-in-form-environment", name));
    assertEquals(Boolean.FALSE, call(3, "lookup-in-form-environment", name));
    // With nothing bound, the explicit default replaces Boolean.FALSE.
    assertEquals("none", call(3, "lookup-in-form-environment", name, "none"));
    call(2, "add-to-form-environment", name, 7);
    assertEquals(Boolean.TRUE, call(5, "is-bound-in-form-environment", name));
    // Once the name is bound, the supplied default is ignored.
    assertEquals(7, call(3, "lookup-in-form-environment", name, "none"));
    // A String where a Symbol is expected is rejected as argument 1 before the procedure runs.
    assertWrongType("Argument #1 (x) to 'add-to-form-environment' has the wrong type", 2, "add-to-form-environment", "x", 7);
  }

  @Test
  public void globalVarEnvironment()
    throws Throwable
  {
    Symbol name = Symbol.valueOf("count");
    call(6, "add-to-global-var-environment", name, 3);
    assertEquals(3, form.globalVarEnvironment.get(name));
    // Binding a global leaves the form environment untouched.
    assertEquals(Boolean.FALSE, call(5, "is-bound-in-form-environment", name));
  }

  @Test
  public void eventsRunRegisteredHandlers()
    throws Throwable
  {
    controller.setup();
    call(2, "add-to-form-environment", Symbol.valueOf("SocialServices$Click"), new ModuleMethod(form.frame, 1, "android-log-form"));
    Object[] args = { "clicked" };
    // The handler is bound but the event is not registered yet, so dispatch refuses.
    assertEquals(Boolean.FALSE, call(13, "dispatchEvent", form, "SocialServices", "Click", args));
    call(7, "add-to-events", Symbol.valueOf("SocialServices"), Symbol.valueOf("Click"));
    assertEquals(Boolean.TRUE, call(13, "dispatchEvent", form, "SocialServices", "Click", args));
    // A separate SocialServices instance fails the identity check against the form bound under
    // that name.
    assertEquals(Boolean.FALSE, call(13, "dispatchEvent", new SocialServices(), "SocialServices", "Click", args));
    // Only the successful dispatch logged anything, so the first entry is its argument.
    assertEquals("clicked", ShadowLog.getLogsForTag("SocialServices").get(0).msg);
    assertEquals(Boolean.FALSE, call(14, "lookupHandler", "SocialServices", "Other"));
    // The fourth argument must be an Object[]; a bare String is rejected.
    assertWrongType("Argument #4 (clicked) to 'dispatchEvent' has the wrong type", 13, "dispatchEvent", form, "SocialServices", "Click", "clicked");
  }

  @Test
  public void errorsAndLog()
    throws Throwable
  {
    call(1, "android-log-form", "hello");
    call(11, "send-error", "failed");
    call(12, "process-exception", new RuntimeException("broken"));
    // The rejected call never reaches process-exception, so it logs nothing and three entries
    // remain.
    assertWrongType("Argument #1 (broken) to 'process-exception' has the wrong type", 12, "process-exception", "broken");
    ShadowLog.LogItem[] logs = ShadowLog.getLogsForTag("SocialServices").toArray(new ShadowLog.LogItem[0]);
    assertEquals(Log.INFO, logs[0].type);
    assertEquals("hello", logs[0].msg);
    assertEquals(Log.ERROR, logs[1].type);
    assertEquals("failed", logs[1].msg);
    assertEquals("broken", logs[2].msg);
    assertEquals(3, logs.length);
  }
}
