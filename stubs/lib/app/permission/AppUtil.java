/*
 * Stand-in for the runtime-permission library (not served by any registry), on the platform's
 * runtime-permission request through the activity's result registry. The request goes out on
 * start(), or when the listener is set if start() was not called; the answer comes to the listener.
 */
package lib.app.permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.util.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class AppUtil {
    private final ComponentActivity activity;
    private String[] permissions = new String[0];
    private PermissionListener listener;
    private boolean started;

    private AppUtil(ComponentActivity activity) {
        this.activity = activity;
    }

    public static AppUtil request(ComponentActivity activity) {
        return new AppUtil(activity);
    }

    public AppUtil permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void listener(PermissionListener listener) {
        this.listener = listener;
        start();
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        // posted, so a listener set right after start() is in place when the answer comes
        new Handler(Looper.getMainLooper()).post(this::launch);
    }

    private void launch() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            answer(Arrays.asList(permissions), new ArrayList<>());
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission#" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        boolean ok = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                                || Boolean.TRUE.equals(result.get(permission));
                        (ok ? granted : denied).add(permission);
                    }
                    answer(granted, denied);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void answer(List<String> granted, List<String> denied) {
        if (listener == null) {
            return;
        }
        if (!granted.isEmpty()) {
            listener.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = true;
            for (String permission : denied) {
                never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            listener.onDenied(denied, never);
        }
    }
}
