// Stands in for the maker's lazy settings config (settings.d) and its builder: the update version the
// settings are kept for.
package com.bytedance.news.common.settings;

public class d {

    final String updateVersion;

    d(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public static class a_2 {
        private String updateVersion;

        public a_2 a(String updateVersion) {
            this.updateVersion = updateVersion;
            return this;
        }

        public d a() {
            return new d(updateVersion);
        }
    }
}
