// Stand-in for bither's libjpeg NativeUtil (not served by a registry; the original is native code): writes the
// bitmap to the path as a JPEG at the quality, first shrunk by the ratio (callers pass 2 for large photos and 3
// for the largest). The optimize flag asks libjpeg for optimal Huffman tables, which Bitmap.compress has no
// switch for.
package net.bither.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {

    public static void compressBitmap(Bitmap bitmap, int quality, String fileName, int ratio, boolean optimize) {
        Bitmap scaled = ratio > 1 ? Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / ratio),
                Math.max(1, bitmap.getHeight() / ratio), true) : bitmap;
        try {
            FileOutputStream out = new FileOutputStream(fileName);
            try {
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e("NativeUtil", "compressBitmap " + fileName, e);
        }
    }
}
