// Stands in for the maker's ALog configuration (agilelogger.b_2) and its builder: holds the sizes and
// switches the app sets; the stand-in logger writes to android.util.Log whatever they are.
package com.ss.android.agilelogger;

import android.content.Context;

public class b_2 {

    final Context context;
    final int maxDirSize;
    final int perFileSize;
    final boolean debug;
    final boolean mainThreadOnly;

    b_2(a_2 builder) {
        this.context = builder.context;
        this.maxDirSize = builder.maxDirSize;
        this.perFileSize = builder.perFileSize;
        this.debug = builder.debug;
        this.mainThreadOnly = builder.mainThreadOnly;
    }

    public static class a_2 {
        private final Context context;
        private int maxDirSize;
        private int perFileSize;
        private boolean debug;
        private boolean mainThreadOnly;

        public a_2(Context context) {
            this.context = context;
        }

        /** Total size of the log directory in bytes. */
        public a_2 a(int bytes) {
            maxDirSize = bytes;
            return this;
        }

        /** Size of one log file in bytes. */
        public a_2 b(int bytes) {
            perFileSize = bytes;
            return this;
        }

        public a_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public a_2 b(boolean flag) {
            this.mainThreadOnly = flag;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
