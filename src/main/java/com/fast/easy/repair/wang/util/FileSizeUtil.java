package com.fast.easy.repair.wang.util;

import android.graphics.Bitmap;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * The size of all files in the folder as shown: B, KB, MB or G.
     */
    public static String getDirSizeToG(String dir) {
        double size = getSize(new File(dir));
        String[] units = {"B", "KB", "MB", "G"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(size) + units[unit];
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * The file's size in KB.
     */
    public static double getUploadFileSize(File file) {
        return file.length() / 1024.0;
    }

    /**
     * The bitmap's size in memory, in bytes.
     */
    public static long getBitmapSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
