/*
 * Card bean for a single game with an image, a video and a game summary, plus helpers that read
 * ranking and download figures from the summary and fall back to "0".
 */
package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.VideoBean;

import java.util.Collections;
import java.util.List;

public class GameCardBean extends BaseCardBean {

    public final static String TYPE = "game_card";

    private ImageBean image;
    private VideoBean video;
    private GameSummaryBean game_summary;

    /**
     * Gson uses a no-argument constructor when one exists, so deserialized instances also start
     * with card type 8.
     */
    public GameCardBean() {
        cardType = 8;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public GameSummaryBean getGame_summary() {
        return game_summary;
    }

    public void setGame_summary(GameSummaryBean game_summary) {
        this.game_summary = game_summary;
    }

    /**
     * Returns the first ranking's seq, or "0" when the summary or its rankings are missing or
     * empty.
     */
    public String getSeq() {
        String seq = "0";
        if (getGame_summary() != null && getGame_summary().getRankings() != null && getGame_summary().getRankings().size() > 0) {
            seq = getGame_summary().getRankings().get(0).getSeq();

        }
        return seq;
    }
    /**
     * Falls back to "0" when there is no summary or no stat object.
     */
    public String getDownLoadNumber() {
        if (getGame_summary() != null && getGame_summary().getStat() != null) {
            return getGame_summary().getStat().getFormattedDownloadNumber();

        }
        return "0";
    }

    /**
     * Wraps the summary in an immutable one-element list, or returns null when there is no
     * summary.
     */
    @Override
    public List<GameSummaryBean> getGameSummaryBeanList() {
        if (game_summary == null) {
            return null;
        }
        return Collections.singletonList(game_summary);
    }

    @Override
    public String toString() {
        return "GameCardBean{" +
                "image=" + image +
                ", video=" + video +
                ", game_summary=" + game_summary +
                "} " + super.toString();
    }
}
