// Stands in for the maker's video engine resolution levels, lowest first.
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine, Standard, High, SuperHigh, ExtremelyHigh
}
