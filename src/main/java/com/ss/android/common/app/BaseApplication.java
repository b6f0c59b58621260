/*
 * Exposes a static application instance through getInstance, null until a subclass assigns it.
 */
package com.ss.android.common.app;

import com.bytedance.frameworks.plugin.PluginApplication;

public abstract class BaseApplication extends PluginApplication implements com.ss.android.common.AppContext {
  protected static BaseApplication instance;

  public static BaseApplication getInstance() {
    return instance;
  }
}
