// Stands in for the maker's settings config (settings.b_2) and its builder: context, storage factory,
// requester and A/B version service.
package com.bytedance.news.common.settings;

import android.content.Context;

import com.bytedance.news.common.settings.a.j;

public class b_2 {

    final Context context;
    final j storageFactory;
    final com.bytedance.news.common.settings.api.a_2 requester;
    final com.bytedance.news.common.settings.api.c abVersionService;

    b_2(a_2 builder) {
        this.context = builder.context;
        this.storageFactory = builder.storageFactory;
        this.requester = builder.requester;
        this.abVersionService = builder.abVersionService;
    }

    public static class a_2 {
        private Context context;
        private j storageFactory;
        private com.bytedance.news.common.settings.api.a_2 requester;
        private com.bytedance.news.common.settings.api.c abVersionService;

        public a_2 a(Context context) {
            this.context = context;
            return this;
        }

        public a_2 a(j storageFactory) {
            this.storageFactory = storageFactory;
            return this;
        }

        public a_2 a(com.bytedance.news.common.settings.api.a_2 requester) {
            this.requester = requester;
            return this;
        }

        public a_2 a(com.bytedance.news.common.settings.api.c abVersionService) {
            this.abVersionService = abVersionService;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
