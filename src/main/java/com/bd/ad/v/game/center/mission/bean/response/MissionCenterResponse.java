/*
 * Response wrapper whose getData substitutes an empty MissionCenter, so callers never receive null
 * data.
 */
package com.bd.ad.v.game.center.mission.bean.response;

import com.bd.ad.v.game.center.mission.bean.MissionCenter;
import com.bd.ad.v.game.center.model.BaseResponseModel;

public class MissionCenterResponse extends BaseResponseModel {
    private MissionCenter data;

    public MissionCenter getData() {
        if (data == null) {
            data = new MissionCenter();
        }
        return data;
    }
}
