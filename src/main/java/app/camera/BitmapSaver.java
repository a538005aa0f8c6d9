/*
 * Writes a Bitmap to a file. The path overload converts the name with FileUtils.toFile and calls
 * the File overload without recycling. The File overload rejects null or zero-sized bitmaps and
 * files that FileUtils cannot prepare, compresses at quality 70 and closes the stream on every
 * path.
 */
package app.camera;

import android.graphics.Bitmap;

import app.common.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /**
     * Saves the supplied {@code Bitmap} to the named file.
     */
    public static boolean saveBitmap(Bitmap bitmap, String pathNameString,
                                     Bitmap.CompressFormat format) {
        File file = FileUtils.toFile(pathNameString);
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean isInvalid(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * Saves the supplied {@code Bitmap} to the named file.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file,
                                     Bitmap.CompressFormat format, boolean recycleAfterSave) {
        // Returns false before any stream is opened; for example, a 0x100 bitmap is rejected here.
        if (isInvalid(bitmap) || !FileUtils.prepareFile(file)) {
            return false;
        }

        System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
        BufferedOutputStream stream = null;
        boolean saved;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 70 applies to lossy formats and PNG ignores it; the result of compress is
            // what the method returns.
            saved = bitmap.compress(format, 70, stream);
            if (recycleAfterSave) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            FileUtils.closeQuietly(stream);
        }
        return saved;
    }
}
