// Stands in for the maker's LEGO init config (lego.init.a.b_2) and its builder.
package com.bytedance.lego.init.a;

import android.content.Context;

public class b_2 {

    final Context context;
    final boolean mainProcess;
    final String processName;
    final boolean debug;

    b_2(a_2 builder) {
        this.context = builder.context;
        this.mainProcess = builder.mainProcess;
        this.processName = builder.processName;
        this.debug = builder.debug;
    }

    public static class a_2 {
        private final Context context;
        private final boolean mainProcess;
        private final String processName;
        private boolean debug;

        public a_2(Context context, boolean mainProcess, String processName) {
            this.context = context;
            this.mainProcess = mainProcess;
            this.processName = processName;
        }

        public a_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
