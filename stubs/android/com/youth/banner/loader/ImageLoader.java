// Stand-in for Banner 1.4's ImageLoader (com.youth.banner.loader): the app subclasses it to load
// one page's image into the ImageView the banner made.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
