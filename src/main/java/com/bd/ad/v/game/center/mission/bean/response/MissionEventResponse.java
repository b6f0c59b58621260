/*
 * Response wrapper for a mission report. getData replaces a missing payload with an empty
 * MissionEventBean, so callers need no null check.
 */
package com.bd.ad.v.game.center.mission.bean.response;

import com.bd.ad.v.game.center.mission.event.MissionEventBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;

public class MissionEventResponse extends BaseResponseModel {
    private MissionEventBean data;

    public MissionEventBean getData() {
        if (data == null) {
            data = new MissionEventBean();
        }
        return data;
    }
}
