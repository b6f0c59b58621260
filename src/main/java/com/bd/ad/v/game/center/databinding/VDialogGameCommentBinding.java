/*
 * Holds typed references to the game comment dialog's views: the confirm button, the comment edit
 * text, the close image and the star rating view. Subclasses supply each view to the constructor,
 * which stores it once in a final field so callers can use it directly.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.starrating.StarRatingView;

public abstract class VDialogGameCommentBinding extends ViewDataBinding {
    public final Button confirmCommentButton;
    public final EditText commentEditText;
    public final ImageView closeIv;
    public final StarRatingView starRatingView;

    protected VDialogGameCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button confirmCommentButton, EditText commentEditText, ImageView closeIv,
                                        StarRatingView starRatingView) {
        // The parent is initialised first with the binding component, root and observed-field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmCommentButton = confirmCommentButton;
        this.commentEditText = commentEditText;
        this.closeIv = closeIv;
        this.starRatingView = starRatingView;
    }
}
