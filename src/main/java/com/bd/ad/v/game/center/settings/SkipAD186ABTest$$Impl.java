/*
 * Puts the user into the false or true half of the split keyed by 186_skip_ad_ab. getResult keeps
 * a random bucket 0..999 under that key through mStorage, maps it to a variant and passes that
 * variant's id to mExposedManager.b before returning.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.news.common.settings.api.b.a_2;
import com.bytedance.news.common.settings.api.g;

import java.util.Random;

public class SkipAD186ABTest$$Impl implements SkipAD186ABTest {
    private static final int MAX_NUM = 1000;
    private g mStorage;
    private a_2 mExposedManager;

    public SkipAD186ABTest$$Impl(g settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = a_2.a(com.bytedance.news.common.settings.a.a_2.b());
    }

    @Override
    public boolean getResult() {
        int storedRandomNumber;
        // When mStorage.c reports the key, the bucket is read back with mStorage.b; otherwise a
        // draw from nextInt(1000) goes to mStorage.a with the key, then mStorage.a().
        if (mStorage.c("186_skip_ad_ab")) {
            storedRandomNumber = mStorage.b("186_skip_ad_ab");
        } else {
            Random random = new Random();
            storedRandomNumber = random.nextInt(MAX_NUM);
            mStorage.a("186_skip_ad_ab", storedRandomNumber);
            mStorage.a();
        }

        int currentIndex = 0;
        //变量false
        if (storedRandomNumber < currentIndex + (500.0)) {
            mExposedManager.b("2295857");
            return false;
        }
        currentIndex += 500.0;

        //变量true
        if (storedRandomNumber < currentIndex + (500.0)) {
            mExposedManager.b("2295858");
            return true;
        }

        return vid1();
    }

    @Override
    public boolean vid1() {
        return false;
    }

    @Override
    public boolean vid2() {
        return true;
    }
}
