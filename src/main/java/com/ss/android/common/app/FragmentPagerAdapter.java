/*
 * Abstract PagerAdapter subtype with no members; subclasses implement every paging method.
 */
package com.ss.android.common.app;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
}
