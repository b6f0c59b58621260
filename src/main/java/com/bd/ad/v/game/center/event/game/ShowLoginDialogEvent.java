package com.bd.ad.v.game.center.event.game;

/**
 * An action on the review list needs a signed-in user; the review page asks the user to sign in.
 */
public class ShowLoginDialogEvent {
}
