// Stands in for the maker's TTNet request extra info (retry indexes), shrunk to ttnet.c.d.
package com.bytedance.ttnet.c;

public class d {
    public int n;
    public int m;
}
