/*
 * Chooses the virtual install A/B group from a bucket in 0..999 stored in mStorage under
 * virtual_install_ab. Buckets below 500 give false and the rest up to 999 give true, half each for
 * a fresh draw. Each branch passes its own id string to mExposedManager.b before returning.
 */
package com.bd.ad.v.game.center.settings;

import java.util.Random;

public class LauncherABTest$$Impl implements LauncherABTest {

    private static final int MAX_NUM = 1000;

    private com.bytedance.news.common.settings.api.g mStorage;

    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;

    public LauncherABTest$$Impl(com.bytedance.news.common.settings.api.g storage) {
        this.mStorage = storage;
        this.mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.b());
    }

    public boolean getResult() {
        int bucket;
        int i = 0;
        // When c is false, a bucket is drawn, stored under the same key with a(key, bucket), and
        // a() is called.
        if (this.mStorage.c("virtual_install_ab")) {
            bucket = this.mStorage.b("virtual_install_ab");
        } else {
            bucket = new Random().nextInt(1000);
            this.mStorage.a("virtual_install_ab", bucket);
            this.mStorage.a();
        }
        int firstBucketEnd = (int) (((double) 0) + 500.0d);
        if (bucket < firstBucketEnd) {
            this.mExposedManager.b("2077521");
            return false;
        }
        // For example, bucket 123 returned false above, while 500 reaches here and returns true. A
        // stored 1000 or more falls to vid1(), which returns false.
        if (bucket < ((int) (((double) firstBucketEnd) + 500.0d))) {
            this.mExposedManager.b("2077522");
            return true;
        }
        if (vid1()) {
            i = 1;
        }
        return i != 0;
    }

    public boolean vid1() {
        return false;
    }

    public boolean vid2() {
        return true;
    }
}
