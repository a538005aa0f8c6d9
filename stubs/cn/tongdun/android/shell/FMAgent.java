/*
 * Stand-in for Tongdun's FMAgent device-fingerprint SDK (a vendor service, not rebuilt here): answers
 * a blackBox made from this device's build details, no longer than the size asked for.
 */
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import cn.tongdun.android.shell.exception.FMException;
import cn.tongdun.android.shell.inter.FMCallback;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class FMAgent {
    public static final String ENV_PRODUCTION = "production";
    public static final String OPTION_DOMAIN = "domain";
    public static final String OPTION_BLACKBOX_MAXSIZE = "blackbox_maxsize";

    public static void initWithCallback(Context context, String env, Map<String, Object> options, FMCallback callback)
            throws FMException {
        if (context == null || callback == null) {
            throw new FMException("context and callback are required");
        }
        String device = env + "|" + options.get(OPTION_DOMAIN) + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|"
                + Build.FINGERPRINT + "|" + context.getPackageName();
        String blackBox = Base64.encodeToString(device.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Object max = options.get(OPTION_BLACKBOX_MAXSIZE);
        if (max instanceof Integer && blackBox.length() > (Integer) max) {
            blackBox = blackBox.substring(0, (Integer) max);
        }
        String answer = blackBox;
        new Handler(Looper.getMainLooper()).post(() -> callback.onEvent(answer));
    }
}
