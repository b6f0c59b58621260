// Stands in for the maker's download SDK (download.api, b.a.b.a_2): the download controller handed to start callbacks; the app only passes it on.
package com.ss.android.b.a.b;

public class a_2 {
}
