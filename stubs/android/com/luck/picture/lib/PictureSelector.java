// Stands in for PictureSelector 2.2 (com.luck.picture.lib.PictureSelector). Picks go through the
// system's picker and camera (see PictureSelectionModel); obtainMultipleResult turns their answer
// into LocalMedia: picked content is copied into <cache>/PictureSelector so that getPath() is a
// real file; a photo is the camera's answer there (the Uri it returns, else its "data" bitmap
// saved as JPEG), a video the copy of the returned Uri. A gallery result lists the media given to
// selectionMedia first, then the new ones, and keeps the last maxSelectNum. Previews start a plain
// ACTION_VIEW.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    /** The preview has no theme of its own here. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        view(medias.get(position).getPath(), medias.get(position).getPictureType());
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        mActivity.startActivity(intent);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads the picked list from the result Intent's extras. This stub ignores
        // those and rebuilds the list from the last pick started with forResult.
        PictureSelectionModel pick = PictureSelectionModel.sPending;
        List<LocalMedia> result = new ArrayList<>();
        if (pick.camera) {
            if (data != null && data.getData() != null) {
                addCopy(pick, data.getData(), result);
            } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                addPhoto(pick, data.getParcelableExtra("data"), result);
            }
            return result;
        }
        result.addAll(pick.selection);
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addCopy(pick, clip.getItemAt(i).getUri(), result);
                }
            } else if (data.getData() != null) {
                addCopy(pick, data.getData(), result);
            }
        }
        // With 2 media given to selectionMedia, maxSelectNum 9 and 8 new files, the list holds 10,
        // and the first earlier item is dropped. The library instead stops selection in its own
        // screen at the limit.
        return new ArrayList<>(result.subList(Math.max(0, result.size() - pick.maxSelectNum), result.size()));
    }

    private static void addCopy(PictureSelectionModel pick, Uri uri, List<LocalMedia> result) {
        ContentResolver resolver = pick.activity.getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            type = pick.mimeType == PictureConfig.TYPE_VIDEO ? "video/mp4" : "image/jpeg";
        }
        try {
            File file = File.createTempFile(pick.mimeType == PictureConfig.TYPE_VIDEO ? "VID_" : "IMG_",
                    "." + type.substring(type.indexOf('/') + 1), mediaDir(pick.activity));
            InputStream in = resolver.openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
            result.add(new LocalMedia(file.getAbsolutePath(), type));
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
        }
    }

    private static void addPhoto(PictureSelectionModel pick, Bitmap photo, List<LocalMedia> result) {
        try {
            File file = File.createTempFile("IMG_", ".jpg", mediaDir(pick.activity));
            OutputStream out = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            result.add(new LocalMedia(file.getAbsolutePath(), "image/jpeg"));
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot save the photo", e);
        }
    }

    private static File mediaDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return dir;
    }
}
