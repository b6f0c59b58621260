/*
 * Declares the local A/B test stored under 160_virtual_install_ab, implemented by
 * Launcher160ABTest$$Impl.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "160_virtual_install_ab")
public interface Launcher160ABTest extends ILocalSettings {
    boolean getResult();

    boolean vid1();

    boolean vid2();
}
