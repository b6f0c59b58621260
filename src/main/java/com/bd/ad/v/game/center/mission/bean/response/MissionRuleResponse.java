/*
 * Response wrapper that carries a rule title and text. Unlike the other response wrappers, its
 * getData can return null.
 */
package com.bd.ad.v.game.center.mission.bean.response;

import com.bd.ad.v.game.center.model.BaseResponseModel;

public class MissionRuleResponse extends BaseResponseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String title;
        public String rule;
    }
}
