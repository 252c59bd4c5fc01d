/*
 * Banner entry that shows one image from a String value, loading it through the Glide
 * RequestManager passed to the constructor; it gives no title or subtitle.
 */
package com.tz.tzresource.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.kelin.banner.BannerEntry;
import com.tz.tzresource.R;

public class PropertyDealDetailModel implements BannerEntry<String> {

    private String imgUrl;
    /**
     * The manager is supplied by the caller, so loads follow that manager's lifecycle. A null
     * manager only fails when onCreateView runs.
     */
    private RequestManager manager;

    public PropertyDealDetailModel(String imgUrl, RequestManager manager) {
        this.imgUrl = imgUrl;
        this.manager = manager;
    }

    @Override
    public String getValue() {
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

    @Override
    public boolean same(BannerEntry entry) {
        // Returns false for any argument, including this instance.
        return false;
    }

    @Override
    public View onCreateView(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_property_banner_item, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        manager.load(imgUrl).into(img);
        return view;
    }
}
