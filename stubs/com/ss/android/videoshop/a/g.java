// Stands in for the maker's videoshop layer event listener (a layer hands one out from m()), shrunk to a.g.
package com.ss.android.videoshop.a;

public interface g {
}
