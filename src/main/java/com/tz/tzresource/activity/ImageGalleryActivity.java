/*
 * Full-screen viewer for one image. show() starts it with the URL as the "imageUrl" extra,
 * initBundle reads the URL back from the intent, initWidget loads it into the image view, and a
 * tap on the image closes the screen.
 */
package com.tz.tzresource.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseActivity;

/**
 * 查看大图，点击图片关闭
 */
public class ImageGalleryActivity extends BaseActivity implements View.OnClickListener {
    private String imageUrl;

    public static void show(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        // The key must match the one read in initBundle.
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Read from the launching intent rather than the bundle argument; it is null when the
        // extra is absent.
        imageUrl = getIntent().getStringExtra("imageUrl");
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_image_gallery;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImageView imageView = (ImageView) findViewById(R.id.img);
        imageView.setOnClickListener(this);
        getImageLoader().load(imageUrl).into(imageView);
    }

    @Override
    public void onClick(View v) {
        // The image is the only view with this listener, so any tap closes the viewer.
        finish();
    }
}
