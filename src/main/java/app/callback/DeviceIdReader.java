/*
 * Adjust device-id callback that stores the Google advertising id under the "googleId" preference
 * key; a null id leaves any stored value untouched.
 */
package app.callback;

import app.common.PrefsHelper;

import com.adjust.sdk.OnDeviceIdsRead;
import com.hi.dana.SplashActivity;

public class DeviceIdReader implements OnDeviceIdsRead {
    public final SplashActivity splashActivity;

    public DeviceIdReader(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onGoogleAdIdRead(String googleAdId) {
        if (googleAdId != null) {
            PrefsHelper.getInstance(splashActivity).putString("googleId", googleAdId);
        }
    }
}
