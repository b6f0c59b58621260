/*
 * Declares the three-variant int contract; the annotation holds the same key string that the
 * implementation stores its bucket under.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

@a_2(a = "184_all_ab")
public interface V184AllTest extends ILocalSettings {
    int getResult();

    int vid1();

    int vid2();

    int vid3();
}
