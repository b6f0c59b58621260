package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 游戏任务奖励到账提示
 */
public class NoticeUtils {

    /**
     * @param type     提示类型，0 为游戏内任务奖励
     * @param title    任务名
     * @param rewardId 奖励 id
     * @param amount   奖励数量
     */
    public static void showRewardNotice(Context context, int type, String title, String rewardId, String amount) {
        String text = TextUtils.isEmpty(title) ? "任务完成" : "完成任务「" + title + "」";
        if (!TextUtils.isEmpty(amount)) {
            text += "，获得" + amount + "金币";
        }
        ToastHelper.showText(context, text);
    }
}
