/*
 * Implements ImageIf with Glide. Each overload starts a load tied to the given Context and puts
 * the result into the ImageView. The two shorter overloads with a resource id delegate to the
 * longest one.
 */
package com.velrerio.gala.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide-backed loader: erroImgId shows while loading, errorImg when the load fails.
 */
public class LoadImageGlide implements ImageIf {

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String url, int erroImgId) {
        // Passes erroImgId twice, so one drawable serves as both the placeholder and the error
        // image.
        loadImageDefault(context, imageView, url, erroImgId, erroImgId);
    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String url, int erroImgId, int errorImg) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(erroImgId).error(errorImg))
                .into(imageView);
    }
}
