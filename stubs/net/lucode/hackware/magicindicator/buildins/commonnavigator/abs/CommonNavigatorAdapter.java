// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
// (MagicIndicator, not served): supplies a CommonNavigator's tab titles (and optional indicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonNavigatorAdapter {

    private final List<Runnable> mObservers = new ArrayList<>();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator under the titles; none by default. */
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public final void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(mObservers)) {
            observer.run();
        }
    }

    public final void registerDataSetObserver(Runnable observer) {
        mObservers.add(observer);
    }

    public final void unregisterDataSetObserver(Runnable observer) {
        mObservers.remove(observer);
    }
}
