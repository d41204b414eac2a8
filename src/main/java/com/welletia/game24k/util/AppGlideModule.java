/*
 * Registers the app with Glide so its annotation processor generates the typed request API.
 */
package com.welletia.game24k.util;

@com.bumptech.glide.annotation.GlideModule
public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
