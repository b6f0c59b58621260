package com.bd.ad.v.game.center.delegate;

/**
 * 推送进程
 */
public final class PushProcessDelegate extends ApplicationDelegate {

}
