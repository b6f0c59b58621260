// Stands in for the maker's downloader (socialbase.downloader.depend.s): downloader settings JSON.
package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

public interface s {
    JSONObject a();
}
