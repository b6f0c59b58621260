/*
 * Carries one game's id and whether that game is now reserved (true) or its reservation was
 * cancelled (false); both are fixed on construction.
 */
package com.bd.ad.v.game.center.event;

/**
 * A game's reservation was made or cancelled.
 */
public class GameReserveEvent {
    private final long gameId;
    private final boolean reserved;

    public GameReserveEvent(long gameId, boolean reserved) {
        this.gameId = gameId;
        this.reserved = reserved;
    }

    public long getGameId() {
        return gameId;
    }

    public boolean isReserved() {
        return reserved;
    }
}
