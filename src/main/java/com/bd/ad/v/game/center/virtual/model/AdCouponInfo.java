package com.bd.ad.v.game.center.virtual.model;

import com.google.gson.annotations.SerializedName;

/**
 * The player's ad-skip coupons: how many are left and the limit, {"count": int, "limit": int}.
 */
public class AdCouponInfo {
    @SerializedName("count")
    private int count;
    @SerializedName("limit")
    private int limit;

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }
}
