/*
 * Builds one ModuleLifecycle per process on the first getDelegate call and returns that same
 * object afterwards. Outside the plugin case, the choice follows the process name: a name equal to
 * the package gives MainProcessDelegate, one starting with the package plus ":push" gives
 * PushProcessDelegate, and anything else gives OtherProcessDelegate. A module from
 * MiraPluginFactory, when one is returned, is added to the chosen delegate as a listener.
 */
package com.bd.ad.v.game.center.delegate;

import android.app.Application;

import com.bd.ad.pvp.ModuleLifecycle;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.mira.MiraPluginFactory;
import com.bd.ad.mira.PluginProviderHolder;

public final class DelegateFactory {

  private static ModuleLifecycle delegate;

  /**
   * Synchronized, so concurrent first calls build only one delegate; the application passed on the
   * first call is the one used.
   */
  public static synchronized ModuleLifecycle getDelegate(Application application) {
    if (delegate == null) {
      delegate = createDelegate(application);
    }
    return delegate;
  }

  /**
   * The process name is taken from VApplication.channel. When the plugin check returns 2,
   * AttachBaseDelegate is used whatever the process name is.
   */
  private static ModuleLifecycle createDelegate(Application application) {
    String currentProcessName = VApplication.channel;
    ModuleLifecycle delegate =  null;
    // bind delegate to process
    if (new PluginProviderHolder().createChecker(application).queryCode(application, currentProcessName) == 2) {
      delegate = new AttachBaseDelegate();
    } else {
      // 主进程
      if (currentProcessName.equals(application.getPackageName())) {
        delegate = new MainProcessDelegate();
      } else if (currentProcessName.startsWith(application.getPackageName()+":push")) {
        // 推送进程
        delegate = new PushProcessDelegate();
      } else {
        delegate = new OtherProcessDelegate();
      }
    }
    ModuleLifecycle delegate2 = new MiraPluginFactory().createModule(application, currentProcessName);
    if (delegate2 != null) {
        delegate.addListener(delegate2);
    }
    return delegate;
  }

}
