/*
 * Small file helpers: a File from a path, readying a path for a new file, closing streams while
 * ignoring errors, and a folder under the app's external files directory.
 */
package app.common;

import com.hi.App;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class FileUtils {
    public static File toFile(String path) {
        return new File(path);
    }

    /**
     * Makes the file's folder and removes an old file of the same name; false when that fails.
     */
    public static boolean prepareFile(File file) {
        File dir = file.getParentFile();
        // mkdirs is only tried when the folder is missing. An existing folder passes, and a path
        // with no parent skips the check.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        // A missing file gives true at once, while an existing one gives the result of delete.
        return !file.exists() || file.delete();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A folder of that name under the app's external files, made when missing.
     */
    public static String getOrCreateDir(String name) {
        File dir = new File(App.getContext().getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
