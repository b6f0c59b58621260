/*
 * Empty session strategy that SessionManager picks when no user is logged in.
 */
package com.bd.ad.v.game.center.mine.session;

public class GuestSession implements SessionStrategy {
}
