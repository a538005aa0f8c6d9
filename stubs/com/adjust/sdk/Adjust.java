/*
 * Stand-in for the Adjust ad-attribution SDK (a service, not rebuilt here): keeps the tracked events
 * with their callback parameters, counts foreground sessions and hands out generated device ids.
 * Its work runs on SingleThreadCachedScheduler, which drives app.scheduler's tasks.
 */
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    /** How long reading the device's Google ad id takes in this stand-in. */
    public static final long AD_ID_READ_DELAY_MILLIS = 50;

    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();
    public static final SingleThreadCachedScheduler scheduler = new SingleThreadCachedScheduler();
    public static final String googleAdId = UUID.randomUUID().toString();
    public static AdjustConfig config;
    public static String adid;
    public static boolean resumed;
    public static int sessions;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        adid = UUID.randomUUID().toString().replace("-", "");
    }

    public static String getAdid() {
        return adid;
    }

    public static void trackEvent(AdjustEvent event) {
        scheduler.submit(() -> trackedEvents.add(event));
    }

    public static void getGoogleAdId(Context context, OnDeviceIdsRead listener) {
        Handler main = new Handler(Looper.getMainLooper());
        scheduler.schedule(() -> main.post(() -> listener.onGoogleAdIdRead(googleAdId)), AD_ID_READ_DELAY_MILLIS);
    }

    public static void onResume() {
        scheduler.submit(() -> {
            if (!resumed) {
                resumed = true;
                sessions++;
            }
        });
    }

    public static void onPause() {
        scheduler.submit(() -> resumed = false);
    }
}
