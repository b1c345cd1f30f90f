package app.ui.fragment.support;

import com.google.android.material.tabs.TabLayout;

/**
 * Sets each tab's text from the title array, indexed by tab position.
 */
public final class SmartTabTitleStrategy implements g.h.a.a.z.d_2.b_2 {
    public final String[] titles;

    public SmartTabTitleStrategy(final String[] titles) {
        this.titles = titles;
    }

    @Override
    public final void a(final TabLayout.g_2 tab, final int position) {
        // The position must lie in 0 to titles.length - 1, or ArrayIndexOutOfBoundsException is
        // thrown.
        tab.a(this.titles[position]);
    }
}
