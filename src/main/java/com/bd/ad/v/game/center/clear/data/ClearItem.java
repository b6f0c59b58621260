package com.bd.ad.v.game.center.clear.data;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * A row of the clear-space list: a game download (row 0 is the system cache), its size in MB once
 * calculated (state 1), its position, and for a removal whether it succeeded.
 */
public class ClearItem {
    private final GameDownloadModel model;
    private int position;
    private boolean success;
    private long size;
    private int state;
    private boolean cleared;

    public ClearItem(GameDownloadModel model) {
        this.model = model;
    }

    public ClearItem(int position, GameDownloadModel model, boolean success) {
        this.position = position;
        this.model = model;
        this.success = success;
    }

    public GameDownloadModel getModel() {
        return model;
    }

    public GameDownloadModel getGameModel() {
        return model;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public void setStatus(int state) {
        this.state = state;
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }
}
