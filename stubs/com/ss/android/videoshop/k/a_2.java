// Stands in for the maker's videoshop PlaySettings and its builder a_3, shrunk to k.a_2.
package com.ss.android.videoshop.k;

public class a_2 {
    private boolean autoPlay;
    private boolean showControls;
    private boolean fullscreen;
    private boolean hideToolbar;
    private int firstOption;
    private int secondOption;

    public void a(int option) {
        this.secondOption = option;
    }

    public void b(int option) {
        this.firstOption = option;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public static class a_3 {
        private final a_2 settings = new a_2();

        public a_3 a(boolean autoPlay) {
            settings.autoPlay = autoPlay;
            return this;
        }

        public a_3 b(boolean showControls) {
            settings.showControls = showControls;
            return this;
        }

        public a_3 c(boolean hideToolbar) {
            settings.hideToolbar = hideToolbar;
            return this;
        }

        public a_3 d(boolean fullscreen) {
            settings.fullscreen = fullscreen;
            return this;
        }

        public a_2 a() {
            return settings;
        }
    }
}
