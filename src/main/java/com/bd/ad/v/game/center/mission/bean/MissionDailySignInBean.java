package com.bd.ad.v.game.center.mission.bean;

public class MissionDailySignInBean {
    public boolean is_current_day;//这天是否是当天
    public String title;//标题
    public String award_num;
    public int week;
    private int status;//是否已签到

    //日期状态
    public static final int DAY_PASS = 0;//过去
    public static final int DAY_TODAY = 1;//今天
    public static final int DAY_FUTURE = 2;//未来
    /**
     * {@link #DAY_PASS}
     * {@link #DAY_TODAY}
     * {@link #DAY_FUTURE}
     */
    public int dateState;

    public boolean isSignIn() {
        // Only status 1 counts as signed in.
        return status == 1;
    }

    public int getIconState() {
        // Today always gives 0, whatever the status. A dateState outside the three constants falls
        // through to 2.
        if (dateState == DAY_TODAY) {
            return 0;//今天,一定可以签到
        } else if (dateState == DAY_FUTURE || (dateState == DAY_PASS && isSignIn())) {
            return 1;//未来，或过去已签到
        } else {
            return 2;//过去但未签到，说明漏签
        }
    }

}
