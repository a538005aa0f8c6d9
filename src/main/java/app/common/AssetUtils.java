/*
 * Reads a file from the app's assets as UTF-8 text. If the asset cannot be opened or read, it logs
 * the error and returns an empty string.
 */
package app.common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetUtils {
    /**
     * The whole text of an asset file, or an empty string when it cannot be read.
     */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Bytes are gathered raw and decoded once at the end, so a multi-byte character split
            // across two 4096-byte reads still decodes correctly. The loop ends when read returns
            // -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.e("readAsset " + name + ": " + e);
            return "";
        }
    }
}
