package com.bd.ad.v.game.center.view.floatingview;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Every callback defaults to a no-op, so listeners override only what they use.
 */
public interface MagnetViewListener {
    default void onClick() {

    }

    default void onMagnetAdded(FloatingMagnetView v) {

    }

    default void onMagnetClick(FloatingMagnetView v, GameDownloadModel model) {

    }

    default void onMagnetRelease(FloatingMagnetView v) {

    }

    default void onMagnetMoveEnd(FloatingMagnetView v) {

    }
}
