package com.bd.ad.v.game.center.delegate;

/**
 * module dispatcher of main progress
 *
 */
public final class MainProcessDelegate extends ApplicationDelegate {

}
