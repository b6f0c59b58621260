/*
 * Card bean for an event, carrying an event id and an image, built from JSON with card type 7.
 */
package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class EventCardBean extends BaseCardBean {

    public final static String TYPE = "event_card";
    private long event_id;
    private ImageBean image;

    public long getEvent_id() {
        return event_id;
    }

    public void setEvent_id(long event_id) {
        this.event_id = event_id;
    }
    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    /**
     * Returns null when Gson throws; the error is logged at verbose level and not rethrown.
     */
    public static EventCardBean fromJson(JsonObject jsonObject){
        EventCardBean bean = null;
        try {
            bean = new Gson().fromJson(jsonObject, EventCardBean.class);
            bean.cardType = 7;
        } catch (Exception e) {
            AppLogger.logVerbose("BaseCardBean", "fromJson:" + AppLogger.getStackTraceString(e));
        }
        return bean;
    }

}
