// Stands in for the maker's videoshop play-settings reconfigure handler, shrunk to a.j. The stand-in player
// hands it the entity's settings before each play.
package com.ss.android.videoshop.a;

public interface j {
    void a(com.ss.android.videoshop.k.a_2 settings);
}
