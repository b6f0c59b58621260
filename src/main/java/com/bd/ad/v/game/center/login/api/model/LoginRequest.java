/*
 * Base for login result holders, adding a typeCode that the shown subclasses set to -1 or 0, plus
 * the LoginType enum.
 */
package com.bd.ad.v.game.center.login.api.model;

public abstract class LoginRequest extends ApiResponse {

    public enum LoginType {
        LOGIN_TYPE_GUEST(-1, "GUEST"),
        LOGIN_TYPE_PHONE(0, "MOBILE_PHONE"),
        LOGIN_TYPE_TT(1, "TOUTIAO_AUTH"),
        LOGIN_TYPE_DY(2, "DOUYIN_AUTH"),
        LOGIN_TYPE_MOBILE(3, "APP_CLOUD_MOBILE");

        public int getType() {
            return type;
        }

        /**
         * Returns the server-side string, e.g. DOUYIN_AUTH for LOGIN_TYPE_DY, distinct from the
         * built-in name(), which returns LOGIN_TYPE_DY.
         */
        public String getName() {
            return name;
        }

        final int type;
        final String name;

        LoginType(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    public LoginRequest(int typeCode) {
        this.typeCode = typeCode;
    }

    public int typeCode;
}
