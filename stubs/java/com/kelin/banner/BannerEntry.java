/*
 * Stand-in for the kelin banner library (not served here): one page of a BannerView, which makes
 * its own page view.
 */
package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;

public interface BannerEntry<T> {

    /** Returns the page's view, not yet attached to the container. */
    View onCreateView(ViewGroup container);

    CharSequence getTitle();

    CharSequence getSubTitle();

    T getValue();

    boolean same(BannerEntry entry);
}
