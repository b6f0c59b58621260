// Stands in for the maker's download SDK (download.api, b.a.d.b_2): deep link of a download model.
package com.ss.android.b.a.d;

public class b_2 {
}
