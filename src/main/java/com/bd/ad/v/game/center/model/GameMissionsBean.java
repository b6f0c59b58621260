/*
 * Gson model for a game's missions, each tied to a gift pack, plus static helpers that format play
 * time and fill a text view and icon with a mission hint. Play time is handled in seconds
 * throughout. The display helper first writes the played time, then lets the first mission with
 * status 1 or 0 replace it with a claim or countdown message and load that mission's gift icon
 * through Glide.
 */
package com.bd.ad.v.game.center.model;

import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.common.codec.IGsonBean;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class GameMissionsBean implements IGsonBean {

    private int id;
    private int game_id;
    private int condition_type;
    private int condition_require_num;
    private GiftPackBean gift_pack;
    private String name;
    private String description;
    private int status;

    public static class GiftPackBean implements IGsonBean {

        private int id;
        private String name;
        private ImageBean icon;
        private List<ElemsBean> elems;

        public static class ElemsBean implements IGsonBean {

            private int id;
            private int Status;
            private ItemBean item;
            private int num;
            private int prob;

            public static class ItemBean implements IGsonBean {

                private int id;
                private int stack_limit;
                private String name;
                private String description;
                private ImageBean image;
                private String operator;
            }
        }
    }

    public static String getPlayTimeDisplayString(int time) {
        return "已玩" + getTimeFormatOfSecond(time);
    }

    /**
     * Mostly rounds minutes up: under 60 seconds always gives 1 minute, 90 gives 2, but 3599 stays
     * 59, so this branch never shows 60. Below 100 hours, an exact hour or a 59th minute shows
     * hours only (7199 gives 1 hour), otherwise 3661 gives 1 hour 2 minutes. From 100 to under
     * 1000 hours only truncated hours show, and beyond that a fixed 1000+ text.
     */
    public static String getTimeFormatOfSecond(int time) {
        StringBuilder sb = new StringBuilder();
        if (time < 60) {
            sb.append(String.format(Locale.CHINA, "%d分钟", 1));
        } else if (time < 60 * 60) {
            if (time % 60 == 0 || time / 60 == 59) {
                sb.append(String.format(Locale.CHINA, "%d分钟", time / 60));
            } else {
                sb.append(String.format(Locale.CHINA, "%d分钟", time / 60 + 1));
            }
        } else if (time < 360000) {
            if (time % 3600 == 0 || ((time % 3600) / 60) == 59) {
                sb.append(String.format(Locale.CHINA, "%d小时", time / 60 / 60));
            } else {
                sb.append(String.format(Locale.CHINA, "%1$d小时%2$d分钟", time / 60 / 60, ((time % 3600) / 60) + 1));
            }
        } else if (time < 3600000) {
            sb.append(String.format(Locale.CHINA, "%d小时", time / 60 / 60));
        } else {
            sb.append("1000+小时");
        }
        return sb.toString();
    }

    /**
     * True when any mission has status 0 or 1; a null or empty list, or one holding only other
     * statuses, gives false.
     */
    public static boolean hasMission(List<GameMissionsBean> missionsBeans) {
        if (missionsBeans == null) {
            return false;
        }
        for (GameMissionsBean missionsBean : missionsBeans) {
            if (missionsBean.status == 0 || missionsBean.status == 1) {
                return true;
            }
        }
        return false;
    }

    public static void getGiftDisplayTextAndImage(TextView gameMissionText, ImageView gameMissionIcon, List<GameMissionsBean> missionsBeans, int playTime) {
        if (gameMissionText == null || gameMissionIcon == null) {
            return;
        }
        // The labeled block lets each deciding branch leave both the loop and the block in one
        // step with break firstTag.
        firstTag:
        {
            gameMissionText.setText(GameMissionsBean.getPlayTimeDisplayString(playTime));
            // With a null or empty list the played-time text stays and the icon is left as it was.
            if (missionsBeans == null) {
                break firstTag;
            }
            for (GameMissionsBean missionsBean : missionsBeans) {
                if (missionsBean.status == 1) {//可领取
                    gameMissionText.setText("有奖励待领取");
                    if (missionsBean.gift_pack != null && missionsBean.gift_pack.icon != null) {
                        Glide.with(gameMissionIcon)
                                .load(missionsBean.gift_pack.icon.getUrl())
                                .into(gameMissionIcon);
                    } else {
                        gameMissionIcon.setImageDrawable(null);
                    }
                    break firstTag;
                } else if (missionsBean.status == 0) {//不可领取
                    // For any other condition type the played-time text set above stays.
                    if (missionsBean.condition_type == 1) {
                        int req = missionsBean.condition_require_num;
                        // Minutes left round up: a requirement of 600 seconds with 130 played
                        // leaves 470, which is 7 whole minutes plus a remainder, so the text asks
                        // for 8.
                        int left = (req - playTime) / 60;
                        if ((req - playTime) % 60 != 0) {
                            left += 1;
                        }
                        gameMissionText.setText("玩" + left + "分钟可领");
                    }
                    if (missionsBean.gift_pack != null && missionsBean.gift_pack.icon != null) {
                        Glide.with(gameMissionIcon)
                                .load(missionsBean.gift_pack.icon.getUrl())
                                .into(gameMissionIcon);
                    } else {
                        gameMissionIcon.setImageDrawable(null);
                    }
                    break firstTag;
                } else {
                    // Missions with any other status clear both views and the loop goes on, so a
                    // list of only such missions ends with empty text and no icon.
                    gameMissionIcon.setImageDrawable(null);
                    gameMissionText.setText("");
                }
            }
        }
    }

}
