/*
 * Turns a push URI into the intent of the screen it names, and returns null for anything it cannot
 * map so the caller can fall back to home. Two URI families are recognised. The snssdk3171 scheme
 * uses its host to pick the main page, a web page, the download center, a game detail or a topic.
 * Plain http or https links open in the in-app web screen.
 */
package com.bd.ad.v.game.center.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.topic.SpecialTopicActivity;

/**
 * 推送路由
 */
class PushRouter {

    /**
     * Gives the same intent as getMainIntent; DeepLinkActivity uses it as the fallback target.
     */
    public static Intent getHomeIntent(Context context) {
        return getMainIntent(context);
    }

    public static Intent getMainIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static Intent getWebIntent(Context context, String url) {
        return MobileActivity.createWebIntent(context, url, null);
    }

    public static Intent getDownloadCenterIntent(Context context) {
        return new Intent(context, DownloadCenterActivity.class);
    }

    public static Intent getGameDetailIntent(Context context, long id) {
        return GameDetailActivity.createIntent(context, id, PageType.PUSH, true);
    }

    /**
     * The topic screen gets the id twice: as topic_id, and inside an EventCardBean whose event id
     * is set to it.
     */
    public static Intent getTopicIntent(Context context, long id) {
        EventCardBean bean = new EventCardBean();
        bean.setEvent_id(id);
        return new Intent(context, SpecialTopicActivity.class).putExtra("topic_id", id).putExtra("card_bean", bean);
    }

    public static Intent parseUriIntent(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }
        // Runs for every URI with a scheme, before matching, so the push source is recorded even
        // when no intent is found.
        SourceTracker.push(PageType.PUSH.getValue());
        switch (scheme) {
            case "snssdk3171": {
                String host = uri.getHost();
                if (host == null) {
                    return null;
                }
                switch (host) {
                    case "mainpage":
                        return getMainIntent(context);
                    case "web": {
                        String url = uri.getQueryParameter("url");
                        if (url == null) {
                            return null;
                        }
                        return getWebIntent(context, url);
                    }
                    case "download":
                        if ("/center".equals(uri.getPath())) {
                            return getDownloadCenterIntent(context);
                        }
                        break;
                    case "detail": {
                        String idStr = uri.getQueryParameter("id");
                        if (idStr == null) {
                            return null;
                        }
                        try {
                            long id = Long.parseLong(idStr);
                            return getGameDetailIntent(context, id);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                    // Follows the same id rules as detail, but the id leads to the topic screen.
                    case "topic": {
                        String idStr = uri.getQueryParameter("id");
                        if (idStr == null) {
                            return null;
                        }
                        try {
                            long id = Long.parseLong(idStr);
                            return getTopicIntent(context, id);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
                // Reached by an unknown host or by a download URI with another path.
                break;
            }
            case "http":
            case "https":
                // The whole URI string, query included, is passed as the page url.
                return getWebIntent(context, uri.toString());
        }

        return null;
    }
}
