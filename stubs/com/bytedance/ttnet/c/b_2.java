// Stands in for the maker's TTNet request info (remote IP and timings of one request), shrunk to ttnet.c.b_2.
package com.bytedance.ttnet.c;

public class b_2 {
    /** Remote IP. */
    public String a;
    /** Extra info, a ttnet.c.d. */
    public Object b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public int i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long o;
    public boolean p;
    public long q;
    public long r;
    public long s;
    public long t;
    /** 0 when the timings above are filled in. */
    public int v = -1;
    public String x;
    public String y;
    /** Whether the request is a file download. */
    public boolean z;
}
