/*
 * Static values computed once, when the class is first initialized.
 */
package app.listener;

import app.common.AppInfo;
import app.common.FileUtils;

public class AppConstants {
    public static final String appLabel = new AppInfo().getAppLabel();
    public static String idCardDir = FileUtils.getOrCreateDir("idcard");
}
