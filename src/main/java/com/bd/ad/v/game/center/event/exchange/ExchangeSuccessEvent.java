/*
 * Holds a GameBenefit that was exchanged and the number of units redeemed. ExchangeDialogFragment
 * posts it on the default EventBus after a successful exchange request.
 */
package com.bd.ad.v.game.center.event.exchange;

import com.bd.ad.v.game.center.exchange.model.GameBenefit;

public class ExchangeSuccessEvent {

    private final GameBenefit mGameBenefit;
    private final int mNum;

    public ExchangeSuccessEvent(GameBenefit gameBenefit, int num) {
        mGameBenefit = gameBenefit;
        mNum = num;
    }

    public GameBenefit getGameBenefit() {
        return mGameBenefit;
    }

    public int getNum() {
        return mNum;
    }
}
