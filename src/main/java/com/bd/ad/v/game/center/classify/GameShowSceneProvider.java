package com.bd.ad.v.game.center.classify;

/**
 * A page that names the scene its games are shown in, for the game events of its children.
 */
public interface GameShowSceneProvider {
    String getShowScene();
}
