/*
 * Declares the getResult, vid1 and vid2 contract for the split; the annotation holds the same key
 * string that the implementation stores its bucket under.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

@a_2(a = "188_pull_red_badger_enable")
public interface PullRedBadger188ABTest extends ILocalSettings {
    boolean getResult();

    boolean vid1();

    boolean vid2();
}
