package com.bd.ad.v.game.center.event.adskip;

/**
 * The user's ad-skip coupons changed, so screens showing them reload.
 */
public class AdSkipChangeEvent {
}
