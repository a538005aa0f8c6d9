package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONArray;

public class CookieCleaner {

    private static final String COOKIES = "Cookies";

    public static CookieCleaner instance = new CookieCleaner();

    public String[] hostKeys = null;

    public static CookieCleaner getInstance() {
        return instance;
    }

    public void parseHostKeys(String example) {
        if (TextUtils.isEmpty(example)) return;
        try {
            JSONArray hostKeyArray = new JSONArray(example);
            int len = hostKeyArray.length();
            if (len <= 0) return;
            hostKeys = new String[len];
            for (int i = 0; i < len; i++) {
                hostKeys[i] = hostKeyArray.getString(i);
            }
        } catch (Exception e) {

        }
    }

    public boolean clearCookies(Context context) {
        if (hostKeys == null || hostKeys.length <= 0) return false;
        String filePath = context.getFilesDir().getParentFile().getAbsolutePath();
        if (TextUtils.isEmpty(filePath)) return false;
        if (Build.VERSION.SDK_INT >= 28) {
            filePath += "/app_webview_octopus_main";
        } else {
            filePath += "/app_webview";
        }
        String cookiesPath = filePath + "/" + COOKIES;
        File cookiesFile = new File(cookiesPath);
        if (!cookiesFile.exists()) {
            return false;
        }
        CookieDbHelper dbHelper = null;
        SQLiteDatabase db = null;
        try {
            dbHelper = new CookieDbHelper(context, cookiesPath, 1);
            db = dbHelper.getReadableDatabase();
            if (db == null) {
                return false;
            }
            for (String hostKey : hostKeys) {
                if (!TextUtils.isEmpty(hostKey)) {
                    String dropSql = "delete from cookies where host_key like ?";
                    db.execSQL(dropSql, new Object[]{"%" + hostKey + "%"});
                    AppLog.debug("操作了数据库，执行语句=>" + dropSql);
                }
            }
        } finally {
            if (db != null) {
                db.releaseReference();
                db.close();
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
        String storagePath = filePath + "/Local Storage";
        File localStorage = new File(storagePath);
        if (localStorage.exists() && localStorage.isDirectory()) {
            String[] files = localStorage.list();
            for (String fileName : files) {
                for (String hostKey : hostKeys) {
                    if (fileName.contains(hostKey)) {
                        File file = new File(storagePath + "/" + fileName);
                        file.delete();
                        AppLog.debug("删除了localStorage文件=>" + fileName);
                        break;
                    }
                }
            }
        }
        return true;
    }

    private class CookieDbHelper extends SQLiteOpenHelper {
        public CookieDbHelper(Context context, String dbName, int version) {
            super(context, dbName, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

}
