// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter (databinding adapters, not
// served): the android:src setter for a Drawable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
