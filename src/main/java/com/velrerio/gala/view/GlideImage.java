/*
 * Loads banner images through Glide: each call fits the image to center, shows a placeholder while
 * loading and caches on disk with DiskCacheStrategy.ALL. Any exception from building or starting
 * the request is printed and swallowed, leaving the ImageView as it was.
 */
package com.velrerio.gala.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velrerio.gala.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImage extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            RequestOptions options = new RequestOptions()
                    .optionalFitCenter()
                    .placeholder(R.mipmap.default_banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(path).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
