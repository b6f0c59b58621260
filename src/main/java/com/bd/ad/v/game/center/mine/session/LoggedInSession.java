/*
 * Empty session strategy that SessionManager picks for a logged-in user.
 */
package com.bd.ad.v.game.center.mine.session;

public class LoggedInSession implements SessionStrategy {
}
