/*
 * Request body for a mission report: the mission type and value, plus the random nonce and the
 * signature that MissionManager computes from them.
 */
package com.bd.ad.v.game.center.mission.event;

import com.bd.ad.v.common.codec.IGsonBean;

public class MissionEventBodyBean implements IGsonBean {
    public String type;
    public String value;
    public String nonce;
    public String sign;

    public MissionEventBodyBean(String type, String value, String nonce, String sign) {
        this.type = type;
        this.value = value;
        this.nonce = nonce;
        this.sign = sign;
    }
}
