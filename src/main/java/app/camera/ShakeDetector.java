/*
 * Detects shakes from the accelerometer and reports each one to a single OnShakeListener. onStart
 * registers with the sensor manager and onStop unregisters. In between, onSensorChanged compares
 * each reading with the one before, marks movement while the change is over 1.4, and fires once
 * the device has been still for more than 500 ms.
 */
package app.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

public class ShakeDetector implements SensorEventListener {
    public static ShakeDetector mInstance = null;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public int shakeState;
    public Calendar calendar;
    public OnShakeListener shakeListener;
    public boolean paused;
    public boolean started;
    public int lastX;
    public int lastY;
    public int lastZ;
    public long lastShakeTime = 0;
    public boolean shakePending;
    /**
     * 0 before the first reading, 1 while still, and 2 when the last comparison showed movement.
     */
    public int stage;

    public ShakeDetector(Context context) {
        shakeState = 1;
        paused = false;
        shakePending = false;
        started = false;
        stage = 0;
        sensorManager = (SensorManager) context.getSystemService(
                Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static ShakeDetector getInstance(Context context) {
        if (null == mInstance) {
            // Only the first context passed is kept; later calls reuse that instance.
            mInstance = new ShakeDetector(context);
        }
        return mInstance;
    }

    public final void resetState() {
        stage = 0;
        shakePending = false;
        lastZ = 0;
        lastY = 0;
        lastX = 0;
    }

    public void setShakeListener(OnShakeListener listener) {
        shakeListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }

        if (paused) {
            // While paused, readings are dropped and the state is cleared, so resuming starts from
            // a fresh baseline.
            resetState();
            return;
        }

        if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
            // Readings are cut to whole m/s² values, so changes smaller than 1 unit on an axis are
            // lost before the comparison.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];

            calendar = Calendar.getInstance();

            long stamp = calendar.getTimeInMillis();

            if (stage != 0) {

                int deltaX = Math.abs(lastX - x);
                int deltaY = Math.abs(lastY - y);
                int deltaZ = Math.abs(lastZ - z);

                // Length of the change: deltas of 1, 1, 0 give about 1.41, just over the
                // threshold, while a change of 1 on one axis gives 1.0 and counts as still.
                double value = Math.sqrt(deltaX * deltaX + deltaY * deltaY
                        + deltaZ * deltaZ);

                if (value > 1.4) {
                    stage = 2;
                } else {
                    // The first still reading after movement starts the 500 ms wait from now.
                    if (stage == 2) {
                        lastShakeTime = stamp;
                        shakePending = true;
                    }

                    if (shakePending) {
                        // Fires on the first still reading more than 500 ms after the motion
                        // stopped; new motion in between restarts the wait once it settles.
                        if (stamp - lastShakeTime > 500) {
                            /** shake */
                            if (!paused) {
                                shakePending = false;
                                if (shakeListener != null) {
                                    shakeListener.onShake();
                                }
                            }
                        }
                    }

                    stage = 1;
                }
            } else {
                // The first reading only sets the baseline, because there is nothing to compare it
                // with yet.
                stage = 1;
                lastShakeTime = stamp;
            }

            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    public void onStart() {
        resetState();
        started = true;
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onStop() {
        sensorManager.unregisterListener(this, accelerometer);
        started = false;
    }


    public interface OnShakeListener {
        void onShake();
    }
}
