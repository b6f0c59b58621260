// Stands in for the route table the maker's router generates from the app's route annotations:
// route -> target activity (by class name, so the router builds before the targets do) and the
// types the target reads its extras as. Query values arrive as text and are turned into these types.
package com.bytedance.router;

import java.util.HashMap;
import java.util.Map;

final class RouteMapping {

    static final class Route {
        final String targetClass;
        final Map<String, Class<?>> extraTypes = new HashMap<>();

        Route(String targetClass) {
            this.targetClass = targetClass;
        }

        Route with(String key, Class<?> type) {
            extraTypes.put(key, type);
            return this;
        }
    }

    private static final String APP = "com.bd.ad.v.game.center.";
    private static final Map<String, Route> routes = new HashMap<>();

    static {
        add("//main/main", new Route(APP + "MainActivity")
                .with("index", int.class).with("EXTRA_SHOW_DIALOG", boolean.class));
        add("//base/web", new Route(APP + "base.web.BaseWebActivity")
                .with("noTransition", boolean.class).with("requestCode", int.class));
        add("//game/review", new Route(APP + "gamedetail.GameReviewActivity")
                .with("game_id", long.class).with("score", int.class));
        add("//exchange/center", new Route(APP + "exchange.ExchangeCenterActivity")
                .with("from", int.class));
        add("//mission/center", new Route(APP + "mission.MissionCenterActivity"));
        add("//dialog/tip", new Route(APP + "view.dialog.activity.TipDialogActivity"));
        add("//account/login", new Route(APP + "login.activity.MobileActivity")
                .with("bg_transparent", boolean.class).with("flow_type", int.class));
    }

    private RouteMapping() {
    }

    private static void add(String route, Route target) {
        routes.put(route, target);
    }

    static Route get(String route) {
        return routes.get(route);
    }
}
