/*
 * Banner entry that shows one image, loaded from an int through GlideApp; it gives no title or
 * subtitle and builds its view on demand.
 */
package com.tz.tzresource.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kelin.banner.BannerEntry;
import com.tz.tzresource.R;
import com.tz.tzresource.util.imghelper.GlideApp;

public class HomeBannerModel implements BannerEntry<Integer> {

    private int imgUrl;

    public HomeBannerModel(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public Integer getValue() {
        return imgUrl;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    /**
     * Returns false for any argument, even this same instance.
     */
    @Override
    public boolean same(BannerEntry entry) {
        return false;
    }

    @Override
    public View onCreateView(ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned unattached while the container's
        // layout params are still applied.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_home_banner_item, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        GlideApp.with(container.getContext()).load(imgUrl).into(img);
        return view;
    }
}
