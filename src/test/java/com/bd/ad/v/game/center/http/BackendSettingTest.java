/*
 * Starts a JDK HttpServer on a free loopback port and points the vapp.host system property at it.
 * It then checks that requests whose URLs name other hosts arrive here with their path and query
 * kept. Every request is logged as method, URI, X-Probe header and body, and every request gets
 * the same JSON mission event as its answer. One test builds an API through the ttnet builder call
 * on its own base URL and reads back a parsed MissionEventResponse. The other sends an absolute
 * URL with a header through RetrofitNetworkClient.
 */
package com.bd.ad.v.game.center.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bd.ad.v.game.center.api.MissionAPI;
import com.bd.ad.v.game.center.http.retrofit.GsonConverterFactory;
import com.bd.ad.v.game.center.http.retrofit.RxJava2CallAdapterFactory;
import com.bd.ad.v.game.center.mission.bean.response.MissionEventResponse;
import com.bd.ad.v.game.center.mission.event.MissionEventBodyBean;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Requests go through the network SDK stand-ins to the backend named by the vapp.host setting,
 * whatever host the code names, and their JSON comes back as the app's models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendSettingTest {
    /**
     * A CopyOnWriteArrayList, because the server's handler adds entries on the server's thread
     * while the test thread reads them.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the OS choose; the real port is read back from getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("X-Probe") + " " + body);
            byte[] answer = ("{\"code\":0,\"message\":\"ok\",\"data\":{\"mission_name\":\"Play 1 minute\","
                    + "\"current_repeat_num\":2}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the byte count, not the character count, since the body is encoded as
            // UTF-8.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Set after start() so the chosen port is known.
        System.setProperty("vapp.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        // Cleared so later tests in the same JVM do not send requests to a stopped server.
        System.clearProperty("vapp.host");
        server.stop(0);
    }

    @Test
    public void apiCallOnTheCodesHostReachesTheBackendAndComesBackAsTheModel() {
        // Built as ApiProvider builds its retrofit, on the code's own base URL.
        MissionAPI api = com.bytedance.ttnet.f.g.a("https://api.example/vapp/", null,
                GsonConverterFactory.create(), RxJava2CallAdapterFactory.create(), null).a(MissionAPI.class);

        // blockingFirst makes the call and waits for the answer on the test thread.
        MissionEventResponse response = api.postMissionEvent(
                new MissionEventBodyBean("play_time", "60", "n1", "s1")).blockingFirst();

        assertEquals(0, response.getCode());
        assertEquals("Play 1 minute", response.getData().missionName);
        assertEquals(2, response.getData().currentRepeatNum);
        String request = received.get(0);
        // "null" is the missing X-Probe header. The path keeps /vapp/ from the base URL the code
        // gave, while the host is replaced.
        assertTrue(request, request.startsWith("POST /vapp/user_event null {"));
        assertTrue(request, request.contains("\"type\":\"play_time\""));
    }

    @Test
    public void sdkRequestToAnAbsoluteUrlGoesToTheBackend() throws Exception {
        String body = RetrofitNetworkClient.create().a("https://settings.example/service/settings/v3/?aid=3171",
                Collections.singletonMap("X-Probe", "1"), null);

        assertTrue(body, body.contains("Play 1 minute"));
        // The host is replaced while path and query are kept; the trailing space is the empty body
        // of the GET.
        assertEquals("GET /service/settings/v3/?aid=3171 1 ", received.get(0));
    }
}
