/*
 * Static front for image loading: each shorter overload fills the missing ids from LOAD_IMG and
 * ERROR_IMG and calls the next longer one. Any call therefore ends at a five-argument overload
 * that hands the request to imageIfGlide. The loadImgDefault and loadImgDefaultGlide families take
 * the same path to that one shared instance.
 */
package com.velrerio.gala.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.velrerio.gala.R;

public class ImageLoad {
    static ImageIf imageIf = new LoadImagePicasso();
    /**
     * Both fields are built once when the class loads and are shared by every caller.
     */
    static ImageIf imageIfGlide = new LoadImageGlide();

    /**
     * Both defaults name the same mipmap, so the two id arguments are equal unless a caller passes
     * its own.
     */
    private static final int LOAD_IMG = R.mipmap.shop_list;
    private static final int ERROR_IMG = R.mipmap.shop_list;

    public static void loadImgDefault(final Context context, final ImageView imageView, final String url) {
        loadImgDefault(context, imageView, url, LOAD_IMG);
    }

    public static void loadImgDefault(final Context context, final ImageView imageView, final String url,
                                      final int erroImgId) {
        loadImgDefault(context, imageView, url, erroImgId, ERROR_IMG);
    }

    public static void loadImgDefault(final Context context, final ImageView imageView, final String url,
                                      final int erroImgId, final int errorImg) {
        imageIfGlide.loadImageDefault(context, imageView, url, erroImgId, errorImg);
    }

    public static void loadImgDefaultGlide(final Context context, final ImageView imageView, final String url) {
        loadImgDefaultGlide(context, imageView, url, LOAD_IMG);
    }

    public static void loadImgDefaultGlide(final Context context, final ImageView imageView, final String url,
                                      final int erroImgId) {
        loadImgDefaultGlide(context, imageView, url, erroImgId, ERROR_IMG);
    }

    public static void loadImgDefaultGlide(final Context context, final ImageView imageView, final String url,
                                      final int erroImgId, final int errorImg) {
        imageIfGlide.loadImageDefault(context, imageView, url, erroImgId, errorImg);
    }

}
