/*
 * Pairs a review bean with a type string; both are public fields set in the constructor.
 */
package com.bd.ad.v.game.center.event.game;

import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;

public class OpenGameReviewEvent {
    // 想要打开的类型，string
    public String type;
    public GameReviewModel.ReviewBean bean;

    public OpenGameReviewEvent(String type, GameReviewModel.ReviewBean bean) {
        this.type = type;
        this.bean = bean;
    }
}
