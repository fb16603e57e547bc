// Stands in for PictureSelector 2.2 (com.luck.picture.lib.config.PictureMimeType): the media kinds
// to pick and the kind of a MIME type.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /** "video/..." gives TYPE_VIDEO, "audio/..." TYPE_AUDIO, anything else TYPE_IMAGE. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (pictureType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
