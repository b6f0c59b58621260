/*
 * Creates a PvpChecker for the given Application.
 */
package com.bd.ad.pvp;

import android.app.Application;

public interface CheckerFactory {

    PvpChecker createChecker(Application application);

}
