package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.welletia.game24k.util.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in the form of Glide's generated module (its annotation processor is not run).
 * Glide looks this class up by name and makes it with the no-argument constructor; it hands the
 * app's AppGlideModule through and makes every request manager a GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Every option and component comes from this one module; the methods below only hand calls on
     * to it.
     */
    private final com.welletia.game24k.util.AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl() {
        appGlideModule = new com.welletia.game24k.util.AppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    Set<Class<?>> getExcludedModuleClasses() {
        // No library module is excluded, so any found are still applied.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode,
                                        @NonNull Context context) {
                // Every request manager Glide builds is a GlideRequests. GlideApp.with casts
                // Glide.with's result on that basis, so a different type here would make that cast
                // throw.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
