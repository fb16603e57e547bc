/*
 * Loads a URL into an ImageView with Picasso. The five-argument override forwards to
 * loadImgDefault, which calls loadImage with no transformation. loadImage resolves relative paths
 * against the configured image base URL before it starts the request. The nested Transformation
 * classes reshape bitmaps, and getLowerRect with Rect computes a halved size that fits an area
 * limit.
 */
package com.velrerio.gala.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.zhy.toolsutils.http.UrlConstants;
import com.zhy.toolsutils.utils.hint.AhLog;

public class LoadImagePicasso implements ImageIf {

    @Override
    public void loadImageDefault(final Context context, final ImageView imageView, final String url) {

    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String url, int erroImgId) {

    }

    @Override
    public void loadImageDefault(final Context context, final ImageView imageView, final String url,
                                 final int erroImgId, final int errorImg) {
        // Only this override does work; the three- and four-argument ones return without touching
        // the view.
        loadImgDefault(context, imageView, url, erroImgId, errorImg);
    }

    public static void loadImgDefault(final Context context, final ImageView imageView, final String url,
                                      final int erroImgId, final int errorImg) {
        loadImage(context, imageView, url, erroImgId, errorImg, null);
    }

    private static void loadImage(final Context context, final ImageView imageView, final String url,
                                  final int erroImgId, final int errorImg, final BitmapTransformation bitmapTransformation) {
        // A null or empty URL skips Picasso and shows erroImgId directly.
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(erroImgId);
            return;
        }
        String urlTemp = url;
        if (urlTemp.length() >= 8
                && (!urlTemp.substring(0, 7).equals("http://"))
                && (!urlTemp.substring(0, 8).equals("https://"))) {
            urlTemp = UrlConstants.getInstance(context).getImgUrl() + urlTemp;
        }
        if (bitmapTransformation == null) {
            try {
                // With a null context nothing is loaded and the view keeps its current image;
                // erroImgId serves as both the placeholder and the error image.
                if (context != null) {
                    Picasso.with(context)
                            .load(urlTemp)
                            .error(erroImgId)
                            .placeholder(erroImgId)
                            .into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from Picasso is printed and logged here instead of propagating to
                // the caller.
                AhLog.e("Picasso::", "===IllegalArgumentException: You cannot start a load for a destroyed activity");
            }
        }
    }

    static class Do40kTransformation implements Transformation {
        public static long sizeByte = 40 * 1000;

        @Override
        public Bitmap transform(Bitmap source) {
            Rect rect = getLowerRect(new Rect(source.getWidth(), source.getHeight()),
                    sizeByte);
            AhLog.e("aa  size  w:" + source.getWidth() + "  ,h: " + source.getHeight());
            AhLog.e("   --->  aa  bbsize  w:" + rect.getWidth() + "  ,h: " + rect.getHeight());

            Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight());
            // createBitmap may hand back the source itself, so the source is recycled only when a
            // new bitmap was made.
            if (result != source) {
                source.recycle();
            }

            return result;
        }

        @Override
        public String key() {
            return "square()";
        }
    }

    /**
     * Halves both sides until width times height is at most sizeByte; 400x300 (120000) is over
     * 40000, so it recurses once to 200x150 (30000) and returns that. The sides reach zero
     * eventually, so the recursion ends for any non-negative limit.
     */
    static Rect getLowerRect(Rect rect, long sizeByte) {
        if (rect.getWidth() * rect.getHeight() > sizeByte) {
            return getLowerRect(rect.getSmallRect(), sizeByte);
        } else {
            return rect;
        }
    }

    static class Rect {
        public Rect getRect() {
            return this;
        }

        int mWidth = 200;
        int mHeight = 200;

        Rect(int w, int h) {
            mWidth = w;
            mHeight = h;
        }

        int getWidth() {
            return mWidth;
        }

        int getHeight() {
            return mHeight;
        }

        /**
         * 缩小rect
         */
        Rect getSmallRect() {
            // Integer division rounds down, so 401x301 becomes 200x150.
            return new Rect(mWidth / 2, mHeight / 2);
        }
    }

    static class CropSquareTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            AhLog.e("aa  size  w:" + source.getWidth() + "  ,h: " + source.getHeight());
            // The crop is centred on the longer side: a 400x300 source gives size 300, x 50 and y
            // 0.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
            if (result != source) {
                source.recycle();
            }

            return result;
        }

        @Override
        public String key() {
            // Picasso folds this key into the cache key of the transformed result.
            return "square()";
        }
    }
}
