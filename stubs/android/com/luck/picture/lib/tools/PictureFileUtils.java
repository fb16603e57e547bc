// Stands in for PictureSelector 2.2 (com.luck.picture.lib.tools.PictureFileUtils).
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {

    /**
     * The library clears here the temporary files of its compressing and cropping. The stand-in
     * neither compresses nor crops, so it has no such files: the picked and captured files it
     * keeps are what LocalMedia.getPath() points at (uploads and saved drafts still read them).
     */
    public static void deleteCacheDirFile(Context context) {
    }
}
