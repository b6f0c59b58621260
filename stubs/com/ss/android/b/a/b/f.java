// Stands in for the maker's download SDK event configuration (download.api b.a.b.f, built by f.a_2): the
// event labels of a download action.
package com.ss.android.b.a.b;

public class f implements b_2 {
    public String clickButtonTag;
    public String clickStartLabel;
    public String clickPauseLabel;
    public String clickContinueLabel;
    public String clickInstallLabel;
    public String clickOpenLabel;
    public String downloadFailedLabel;
    public boolean enableClickEvent;
    public boolean enableV3Event;
    public boolean enableCompletedEvent;
    public boolean enableV1Event;

    public static class a_2 {
        private final f config = new f();

        public a_2 a(String clickButtonTag) {
            config.clickButtonTag = clickButtonTag;
            return this;
        }

        public a_2 b(String label) {
            config.clickStartLabel = label;
            return this;
        }

        public a_2 c(String label) {
            config.clickPauseLabel = label;
            return this;
        }

        public a_2 d(String label) {
            config.clickContinueLabel = label;
            return this;
        }

        public a_2 e(String label) {
            config.clickInstallLabel = label;
            return this;
        }

        public a_2 f(String label) {
            config.clickOpenLabel = label;
            return this;
        }

        public a_2 g(String label) {
            config.downloadFailedLabel = label;
            return this;
        }

        public a_2 a(boolean enable) {
            config.enableClickEvent = enable;
            return this;
        }

        public a_2 b(boolean enable) {
            config.enableV3Event = enable;
            return this;
        }

        public a_2 c(boolean enable) {
            config.enableCompletedEvent = enable;
            return this;
        }

        public a_2 d(boolean enable) {
            config.enableV1Event = enable;
            return this;
        }

        public f a() {
            return config;
        }
    }
}
