/*
 * Maps each CropPosition ordinal to a case number from 1 to 4, in the order TOP_LEFT, TOP_RIGHT,
 * BOTTOM_LEFT, BOTTOM_RIGHT.
 */
package app.camera;

import com.hi.camera.CropPosition;

/**
 * Ordinal lookup table for switches over {@link CropPosition}.
 */
public class CropPositionMap {
    public static final int[] $SwitchMap$com$hi$camera$CropPosition = new int[CropPosition.values().length];

    static {
        // Each assignment catches NoSuchFieldError, so a constant missing from CropPosition leaves
        // its slot at 0 instead of stopping the class from loading.
        try {
            $SwitchMap$com$hi$camera$CropPosition[CropPosition.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hi$camera$CropPosition[CropPosition.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hi$camera$CropPosition[CropPosition.BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hi$camera$CropPosition[CropPosition.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
