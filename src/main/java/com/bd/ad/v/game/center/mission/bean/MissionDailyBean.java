/*
 * Describes one daily mission parsed from JSON, including its icon and button settings. It works
 * out whether the mission can still be done and what its button should say.
 */
package com.bd.ad.v.game.center.mission.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MissionDailyBean {
    public int id;//任务id
    public String title;//任务描述
    @SerializedName("award_text")
    public String awardText;//奖励描述
    public String progress;//任务进度描述
    public boolean isEnd;//任务是否结束
    /**
     * 0=待进行
     */
    public int status;
    /**
     * icon配置
     */
    public IconBean icon;
    /**
     * button配置
     */
    public ButtonBean button;

    //是否可以进行任务
    public boolean enable() {
        return status == 0;
    }

    //显示任务按钮文字
    public String getButtonText() {
        // Only an enabled mission (status 0) uses the configured text. Any other status shows
        // "已完成" even when button text exists. A missing or empty text falls back to "去完成" while
        // the mission is enabled.
        if (button == null || TextUtils.isEmpty(button.text)) {
            return enable() ? "去完成" : "已完成";
        }

        return enable() ? button.text : "已完成";
    }


    public static class IconBean {
        public String color;//颜色
        public String url;//路径
        public int size;
        public int width;
        public int height;
    }

    public static class ButtonBean {
        private String text;//按钮文字
        public String url;//路径
    }
}
