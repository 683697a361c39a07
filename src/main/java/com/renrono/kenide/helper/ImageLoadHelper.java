/*
 * Wraps Glide requests that load a URL into an ImageView with fixed options per use: a signed load
 * with a drawable placeholder, a GIF load, and a plain load with one resource for placeholder and
 * error. Each request is tied to the given Context through Glide.with.
 */
package com.renrono.kenide.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

/**
 * Glide calls of the avatar and image views.
 */
public class ImageLoadHelper {

    /**
     * The signature is part of the cache key: a new signature loads the URL again.
     */
    public static void loadImageSignatureDontAnimateWithDrawablePlaceHolder(Context ctx, String url, Drawable placeholder, String signature, ImageView view) {
        Glide.with(ctx)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .signature(new StringSignature(TextUtils.isEmpty(signature) ? "" : signature))
                .dontAnimate()
                .into(view);
    }

    public static void showGif(Context ctx, String url, ImageView view) {
        Glide.with(ctx)
                .load(url)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
    }

    public static void showImageWithError(Context ctx, String url, int errorResId, ImageView view) {
        Glide.with(ctx)
                .load(url)
                .placeholder(errorResId)
                .error(errorResId)
                .dontAnimate()
                .into(view);
    }
}
