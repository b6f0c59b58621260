package com.bd.ad.v.game.center.delegate;

/**
 * module dispatcher of other process
 *
 */
public final class OtherProcessDelegate extends ApplicationDelegate {

}
