// Stands in for the maker's videoshop video state inquirer, shrunk to a.m: a() duration ms, c() playing,
// d() paused, e() full screen, f() may enter full screen, g() playback params.
package com.ss.android.videoshop.a;

import com.ss.ttm.player.PlaybackParams;

public interface m {
    int a();

    boolean c();

    boolean d();

    boolean e();

    boolean f();

    PlaybackParams g();
}
