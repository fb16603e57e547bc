/*
 * Declares three overloads for putting the image at a URL into an ImageView; they differ only in
 * how many drawable resource ids the caller supplies.
 */
package com.velrerio.gala.imageload;

import android.content.Context;
import android.widget.ImageView;

public interface ImageIf {
    void loadImageDefault(final Context context, final ImageView imageView, final String url);

    void loadImageDefault(final Context context, final ImageView imageView, final String url,
                          final int erroImgId);

    void loadImageDefault(final Context context, final ImageView imageView, final String url,
                          final int erroImgId, final int errorImg);
}
