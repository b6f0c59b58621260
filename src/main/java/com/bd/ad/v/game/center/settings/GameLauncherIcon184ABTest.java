/*
 * A local settings interface under the key 184_game_launcher_icon_enable, exposing three boolean
 * values: getResult, vid1 and vid2.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

@a_2(a = "184_game_launcher_icon_enable")
public interface GameLauncherIcon184ABTest extends ILocalSettings {
    boolean getResult();

    boolean vid1();

    boolean vid2();
}
