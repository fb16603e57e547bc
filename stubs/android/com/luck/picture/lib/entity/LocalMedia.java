// Stands in for PictureSelector 2.2 (com.luck.picture.lib.entity.LocalMedia): one picked or
// captured file. A plain object, stored by the app as JSON with Gson ({"path":..,"pictureType":..}).
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    /** Absolute path of the file. */
    public String getPath() {
        return path;
    }

    /** MIME type, e.g. "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }

    /** The same MIME type as getPictureType(). */
    public String getMimeType() {
        return pictureType;
    }
}
