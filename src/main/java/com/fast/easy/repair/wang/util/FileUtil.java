package com.fast.easy.repair.wang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fast.easy.repair.wang.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Where the downloaded update APK is written.
     */
    public static String getDownloadApkPath() {
        File dir = new File(Constant.DIR_CACHE, "download");
        dir.mkdirs();
        return new File(dir, "update.apk").getPath();
    }

    /**
     * Asks the system to install the APK.
     */
    public static void openApkFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * A new path in the upload folder for a compressed photo.
     */
    public static String getPickPhotoFilePath() {
        File dir = new File(Constant.DIR_UPLOAD_IMAGE);
        dir.mkdirs();
        return new File(dir, createUploadFileName()).getPath();
    }

    /**
     * A new file name for a camera shot.
     */
    public static String creatPickCameraImageFileName() {
        return "IMG_" + System.nanoTime() + ".jpg";
    }

    /**
     * A new file name for a photo to upload.
     */
    public static String createUploadFileName() {
        return "upload_" + System.nanoTime() + ".jpg";
    }

    /**
     * Writes the bitmap as a JPEG under the name in the upload folder and returns its path, or null when it
     * can't be written.
     */
    public static String saveFile(Context context, String name, Bitmap bitmap) {
        File dir = new File(Constant.DIR_UPLOAD_IMAGE);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, Constant.QUALITY, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the file or the folder with all it holds.
     */
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
