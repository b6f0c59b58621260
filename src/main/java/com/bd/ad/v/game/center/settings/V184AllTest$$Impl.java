/*
 * Splits users three ways by a bucket 0..999 kept under the key 184_all_ab through mStorage.
 * getResult maps the bucket to 0, 1 or 2 and passes the matching fixed id to mExposedManager.b
 * before returning.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.news.common.settings.api.b.a_2;
import com.bytedance.news.common.settings.api.g;

import java.util.Random;

public class V184AllTest$$Impl implements V184AllTest {
    private static final int MAX_NUM = 1000;
    private g mStorage;
    private a_2 mExposedManager;

    public V184AllTest$$Impl(g settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = a_2.a(com.bytedance.news.common.settings.a.a_2.b());
    }

    @Override
    public int getResult() {
        int storedRandomNumber;
        // When mStorage.c reports the key, the bucket is read back with mStorage.b; otherwise a
        // draw from nextInt(1000) goes to mStorage.a with the key, then mStorage.a().
        if (mStorage.c("184_all_ab")) {
            storedRandomNumber = mStorage.b("184_all_ab");
        } else {
            Random random = new Random();
            storedRandomNumber = random.nextInt(MAX_NUM);
            mStorage.a("184_all_ab", storedRandomNumber);
            mStorage.a();
        }

        int currentIndex = 0;
        // Buckets 0..329 give 0, 330..659 give 1 and 660..999 give 2; e.g. 700 fails < 330 and <
        // 660, then passes < 1000 and returns 2. The += of a double narrows back to int, so the
        // cut points are exact.
        if (storedRandomNumber < currentIndex + (330.0)) {
            mExposedManager.b("2298225");
            return 0;
        }
        currentIndex += 330.0;

        if (storedRandomNumber < currentIndex + (330.0)) {
            mExposedManager.b("2298226");
            return 1;
        }
        currentIndex += 330.0;

        if (storedRandomNumber < currentIndex + (340.0)) {
            mExposedManager.b("2298227");
            return 2;
        }

        // Reached only for a bucket below 0 or at least 1000, and it returns 0.
        return vid1();
    }

    @Override
    public int vid1() {
        return 0;
    }

    @Override
    public int vid2() {
        return 1;
    }

    @Override
    public int vid3() {
        return 2;
    }
}
