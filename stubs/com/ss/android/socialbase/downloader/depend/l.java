// Stands in for the maker's downloader (socialbase.downloader.depend.l): provider of the file URI handed to the installer.
package com.ss.android.socialbase.downloader.depend;

public interface l {
}
