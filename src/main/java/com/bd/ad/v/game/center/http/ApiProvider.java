package com.bd.ad.v.game.center.http;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.MissionAPI;
import com.bd.ad.v.game.center.http.retrofit.GsonConverterFactory;
import com.bd.ad.v.game.center.http.retrofit.RxJava2CallAdapterFactory;
import com.bd.ad.v.game.center.login.User;
import com.bytedance.retrofit2.p;
import com.bytedance.retrofit2.v;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApiProvider {
    /**
     * Built once by getRetrofit(); volatile so the double-checked lock publishes a fully built
     * instance.
     */
    private static volatile p retrofitInstance;
    private static final ConcurrentHashMap<Class, Object> serviceCache = new ConcurrentHashMap<>();

    /**
     * Set at class load and again from getHost() when the retrofit is first built. The login URLs
     * below keep the host of class load; the network layer sends them to the vapp.host backend.
     */
    public static String baseUrl = getHost() + "/vapp/";
    private static final Object lock = new Object();

    /**
     * The "vapp.host" setting (a System property such as http://127.0.0.1:8080) names the backend;
     * without it, the debug_host pref picks one of the two fixed hosts.
     */
    public static String getHost() {
        String host = System.getProperty("vapp.host");
        if (host != null && !host.trim().isEmpty()) {
            return host.trim();
        }
        return isDebugHost() ? "https://staging.example" : "https://api.example";
    }

    public static boolean isDebugHost() {
        // getInstanceOrNull() is not null-checked; preferences must exist before this class loads,
        // since baseUrl calls this during static initialisation.
        return AppPreferences.getInstanceOrNull().getBoolean("debug_host", false);
    }

    private static p getRetrofit() {

        if (retrofitInstance == null) {
            synchronized (lock) {
                baseUrl = getHost() + "/vapp/";
                // The second check inside the lock keeps concurrent first callers from building
                // two instances.
                if (retrofitInstance == null) {
                    retrofitInstance = com.bytedance.ttnet.f.g.a(baseUrl, createInterceptors(),
                            GsonConverterFactory.create(), RxJava2CallAdapterFactory.create(), null);

                }
            }
        }
        return retrofitInstance;
    }

    private static List<com.bytedance.retrofit2.c.a_2> createInterceptors() {
        List<com.bytedance.retrofit2.c.a_2> interceptors = new ArrayList<>();
        interceptors.add(createAuthInterceptor());
        return interceptors;

    }

    private static com.bytedance.retrofit2.c.a_2 createAuthInterceptor() {
        return new com.bytedance.retrofit2.c.a_2() {
            @Override
            public v a(com.bytedance.retrofit2.c.a_2.a_3 chain) throws Exception {
                final com.bytedance.retrofit2.a.c request = chain.a();
                List<com.bytedance.retrofit2.a.b_2> headers = new ArrayList<>();
                // Without a current user, no auth headers are added and the request goes on with
                // only its URL and body copied.
                User user = AppPreferences.getInstanceOrNull().getCurrentUser();
                if (user != null) {
                    headers.add(new com.bytedance.retrofit2.a.b_2("Authorization", user.authorization));
                    headers.add(new com.bytedance.retrofit2.a.b_2("sdk-open-id", user.openId));
                    headers.add(new com.bytedance.retrofit2.a.b_2("sdk-token", user.token));
                }

                // 在原请求上附加登录用户的鉴权头
                com.bytedance.retrofit2.a.c newRequest = request.j().a(headers).a(request.a(), request.d()).a();
                return chain.a(newRequest);
            }
        };
    }


    public static API getApi() {
        return getService(API.class);
    }

    public static MissionAPI getMissionApi() {
        return getService(MissionAPI.class);
    }

    public static com.bd.ad.v.game.center.api.ReviewApi getReviewApi() {
        return getService(com.bd.ad.v.game.center.api.ReviewApi.class);
    }

    public static com.bd.ad.v.game.center.api.FeedbackApi getFeedbackApi() {
        return getService(com.bd.ad.v.game.center.api.FeedbackApi.class);
    }

    public static com.bd.ad.v.game.center.api.MessageCenterAPI getMessageApi() {
        return getService(com.bd.ad.v.game.center.api.MessageCenterAPI.class);
    }

    public static <T> T getService(Class<T> clazz) {
        // One service per interface class, reused; all share the single retrofit instance and its
        // auth interceptor.
        if (serviceCache.containsKey(clazz)) {
            return (T) serviceCache.get(clazz);
        }
        T service = getRetrofit().a(clazz);
        serviceCache.put(clazz, service);
        return service;
    }
    public static String getUserHost() {
        // Host only, without a scheme, unlike getHost().
        return isDebugHost() ? "testu.api.example" : "u.api.example";
    }
    protected static String buildUrl(String pathWithPrefix) {
        return (isDebugHost() ? "https://staging.example" : "https://api.example") + pathWithPrefix;
    }

    /**
     * Built from the bare host, not baseUrl, so these paths do not sit under /vapp/.
     */
    public static final String authorizedLoginUrl = buildUrl("/game_sdk/light_game/authorized_login");
    public static final String authorizedLoginOrBindUrl = buildUrl("/game_sdk/light_game/authorized_login_or_bind");
    public static final String cloudMobileLoginOrBindUrl = buildUrl("/game_sdk/light_game/app_cloud_mobile_login_or_bind");
    public static final String guestLoginUrl = buildUrl("/game_sdk/light_game/guest_login");
    public static final String autoLoginUrl = buildUrl("/game_sdk/light_game/auto_login");

    /**
     * The names the login requests read.
     */
    public static final String AUTHORIZED_LOGIN_OR_BIND_URL = authorizedLoginOrBindUrl;
    public static final String CLOUD_MOBILE_LOGIN_OR_BIND_URL = cloudMobileLoginOrBindUrl;
    public static final String GUEST_LOGIN_URL = guestLoginUrl;
    public static final String AUTO_LOGIN_URL = autoLoginUrl;

}
