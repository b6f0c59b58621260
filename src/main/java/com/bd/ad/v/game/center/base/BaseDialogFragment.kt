/*
 * Base class for dialog fragments. On start it can clear the window background and set the window
 * width from calculateWidth, and each step is switched by an overridable hook. The show overrides
 * skip the call when the fragment is already added or its state is saved, so a repeated call, or
 * one made after state saving, does nothing.
 */
package com.bd.ad.v.game.center.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bytedance.common.utility.n

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Defaults to five sixths using integer division; for example, a width of 1080 gives 900.
     */
    open fun calculateWidth(width: Int): Int = width * 5 / 6

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                if (hasTransparentBackground())
                    setBackgroundDrawableResource(android.R.color.transparent)
                if (shouldFitWidth()) {
                    attributes = attributes.apply {
                        // The width passed in is n.a applied to the context. Only attributes.width
                        // is changed; the height is left as it was.
                        width = calculateWidth(n.a(requireContext()))
                    }
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns -1 when the show is skipped, instead of the value from the transaction.
        return if (!isAdded && !isStateSaved) {
            super.show(transaction, tag)
        } else -1
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isStateSaved) {
            super.showNow(manager, tag)
        }
    }

    open fun hasTransparentBackground(): Boolean {
        return true
    }

    open fun shouldFitWidth(): Boolean {
        return true
    }
}
