/*
 * Response wrapper for a sign-in request. getData returns an empty MissionSignInBean instead of
 * null, and that bean's empty nums skips the reward path.
 */
package com.bd.ad.v.game.center.mission.bean.response;

import com.bd.ad.v.game.center.mission.event.MissionSignInBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;

public class MissionSignInResponse extends BaseResponseModel {
    private MissionSignInBean data;

    public MissionSignInBean getData() {
        if (data == null) {
            data = new MissionSignInBean();
        }
        return data;
    }

}
