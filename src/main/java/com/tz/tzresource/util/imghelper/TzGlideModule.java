/*
 * Registers the app's Glide module; returning false skips scanning the manifest for older-style
 * Glide modules at startup.
 */
package com.tz.tzresource.util.imghelper;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的注解处理器据此在本包生成 GlideApp
 */
@GlideModule
public final class TzGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
