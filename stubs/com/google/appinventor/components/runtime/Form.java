package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for App Inventor's Form: the screen's Activity, which runs the screen's $define when
 * Android creates it.
 */
public abstract class Form extends Activity implements Component
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    $define();
  }

  public abstract void $define();
}
