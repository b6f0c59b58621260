/*
 * Turns a download URL into an int id: the hashCode of the string d.d derives from the URL. The
 * extra argument is ignored. An empty URL or an empty result gives 0.
 */
package com.bd.ad.v.game.center.download;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.k;
import com.ss.android.socialbase.downloader.utils.d;

public class DownloadUrlHasher implements k {

    @Override
    public int a(String url, String extra) {
        if (TextUtils.isEmpty(url)){
            return 0;
        }
        String md5 = d.d(url);
        if (TextUtils.isEmpty(md5)) {
            return 0;
        } else {
            return md5.hashCode();
        }
    }
}
