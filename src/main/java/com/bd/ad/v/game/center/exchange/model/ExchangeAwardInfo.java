/*
 * Gson model of the exchange award payload: the coin balance from the "money" key and the
 * exchangeable benefits from "awards", both read-only.
 */
package com.bd.ad.v.game.center.exchange.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeAwardInfo {

    @SerializedName("money")
    private long money;

    @SerializedName("awards")
    private List<GameBenefit> awards;

    public long getMoney() {
        return money;
    }

    public List<GameBenefit> getAwards() {
        return awards;
    }

    @Override
    public String toString() {
        // The labels mCoin and mGameBenefitList stand for the money and awards fields in log
        // output.
        return "ExchangeAwardInfo{" +
                "mCoin=" + money +
                ", mGameBenefitList=" + awards +
                '}';
    }
}
