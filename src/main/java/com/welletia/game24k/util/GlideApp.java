package com.welletia.game24k.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Written by hand in the form of Glide's generated GlideApp (its annotation processor is not run).
 * Glide builds the request manager through GeneratedAppGlideModuleImpl's factory, so it is a
 * GlideRequests.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only because the module's factory builds every request manager as
        // GlideRequests; any other type would throw ClassCastException.
        return (GlideRequests) Glide.with(context);
    }
}
