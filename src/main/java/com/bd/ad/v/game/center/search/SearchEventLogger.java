/*
 * Builds analytics bundles for search pages and hands each one to EventLogger.dispatchEvent under
 * the event name the caller passes in. Every helper is static and keeps no state. Each one copies
 * its arguments and fields of the result item into a new Bundle of string values.
 */
package com.bd.ad.v.game.center.search;

import android.os.Bundle;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.search.model.SearchResultModel;

public class SearchEventLogger {
    public static void logEvent(String event, String query, String sessionId, String clickType) {
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putString("search_id", sessionId);
        bundle.putString("click_type", clickType);
        EventLogger.dispatchEvent(event, bundle);
    }

    /**
     * When bean is null the bundle has no rank or game fields and "other" is "1". A bean of type 1
     * sets "other" to "2". Any other bean leaves "other" out.
     */
    public static void logGameEvent(String event, String query, String position, String clickType,
                                    SearchResultModel.GameListItemBean bean, String queryAttachInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putString("search_result_from", clickType);
        if (bean != null) {
            bundle.putString("rank", position);
            bundle.putString("game_id", bean.getId() + "");
            bundle.putString("pkg_name", bean.getPackageName());
            bundle.putString("game_name", bean.getName());
            if (bean.getType() == 1) {
                bundle.putString("other", "2");
            }
        } else {
            bundle.putString("other", "1");
        }
        bundle.putString("search_attached_info", queryAttachInfo);
        EventLogger.dispatchEvent(event, bundle);
    }

    /**
     * gameInfo must not be null, since its fields are read with no check. The rank comes from
     * gameInfo.getPosition(), which SearchResultAdapter sets while binding the row. The game id is
     * sent twice, as both action_value and game_id.
     */
    public static void logGameAction(String event, String actionType, String clickType, SearchResultModel.GameListItemBean gameInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("action_type", actionType);
        bundle.putString("rank", gameInfo.getPosition() + "");
        bundle.putString("search_result_from", clickType);
        bundle.putString("search_attached_info", gameInfo.getSearch_attached_info());
        bundle.putString("action_value", gameInfo.getId() + "");
        bundle.putString("pkg_name", gameInfo.getPackageName() + "");
        bundle.putString("game_name", gameInfo.getName() + "");
        bundle.putString("game_id", gameInfo.getId() + "");
        EventLogger.dispatchEvent(event, bundle);
    }
}
