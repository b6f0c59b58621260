/*
 * Callbacks the floating window raises when its body, its finish button or its feedback button is
 * tapped.
 */
package com.bd.ad.mira.virtual.floating;

public interface FloatingViewListener {
    void onContainerClicked(VirtualFloatingContainer container);

    void onFinishClicked();

    void onFeedbackClicked();
}
