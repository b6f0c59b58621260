// Stands in for the Douyin open SDK's Authorization (shrunk authorize.b.a_2): a_3 the request
// (d scope, a state, j callerLocalEntry class), b_2 the response (a auth code).
package com.bytedance.sdk.open.aweme.authorize.b;

public class a_2 {

    public static class a_3 extends com.bytedance.sdk.open.aweme.c.c.a_2 {
        public String a;
        public String d;
        public String j;

        @Override
        public int a() {
            return 1;
        }
    }

    public static class b_2 extends com.bytedance.sdk.open.aweme.c.c.b_2 {
        public String a;
        public String f;

        @Override
        public int a() {
            return 2;
        }
    }
}
