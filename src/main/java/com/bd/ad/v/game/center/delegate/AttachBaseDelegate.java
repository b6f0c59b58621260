/*
 * Keeps its parent's behaviour unchanged; DelegateFactory picks it whenever the plugin check
 * returns 2.
 */
package com.bd.ad.v.game.center.delegate;

import android.app.Application;
import android.content.Context;

/**
 * module dispatcher of attach base
 *
 */
public final class AttachBaseDelegate extends BaseDelegate {

    @Override
    public void init(Application application, Context base) {
        super.init(application, base);
    }
}
