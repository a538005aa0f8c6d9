/*
 * Builds a web view data folder named app_webview_octopus_main beside the files folder. It holds
 * Local Storage files named by origin and a Cookies SQLite table. The test checks that
 * clearCookies removes only the rows and files of the host keys it parsed.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import com.hi.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CookieCleanerTest extends AppTestBase {
    @Test
    public void clearsOnlyTheCookiesAndLocalStorageOfTheGivenHosts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CookieCleaner cleaner = new CookieCleaner();
        // With no host keys parsed and no folder yet, the call returns false.
        assertFalse(cleaner.clearCookies(context));

        File dir = new File(context.getFilesDir().getParentFile(), "app_webview_octopus_main");
        File storage = new File(dir, "Local Storage");
        assertTrue(storage.mkdirs());
        File bankFile = new File(storage, "https_bank.example_0.localstorage");
        File otherFile = new File(storage, "https_other.example_0.localstorage");
        assertTrue(bankFile.createNewFile() && otherFile.createNewFile());
        // try-with-resources closes the database before the cleaner opens the same file.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "Cookies"), null)) {
            db.execSQL("create table cookies (host_key text, name text)");
            // Three rows: the exact host, the same host with a leading dot, and another host.
            db.execSQL("insert into cookies values ('bank.example', 'a'), ('.bank.example', 'b'), ('other.example', 'c')");
        }

        cleaner.parseHostKeys("[\"bank.example\"]");
        // One key clears both the exact row and the dot-prefixed row, leaving only other.example,
        // and deletes only that host's storage file.
        assertTrue(cleaner.clearCookies(context));

        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(dir, "Cookies").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("select host_key from cookies", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("other.example", rows.getString(0));
        }
        assertFalse(bankFile.exists());
        assertTrue(otherFile.exists());
    }
}
