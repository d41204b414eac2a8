package com.welletia.game24k.util;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * Written by hand in the form of Glide's generated GlideOptions (its annotation processor is not
 * run); only the calls GlideRequests and GlideRequest make.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class GlideOptions extends RequestOptions {

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        // Narrows the return type so chains stay GlideOptions. The result is this object or a
        // clone of it, so the cast holds.
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull RequestOptions options) {
        // Same narrowing as above, after copying the given options in.
        return (GlideOptions) super.apply(options);
    }
}
