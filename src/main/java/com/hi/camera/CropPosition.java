/*
 * Four fixed corner values; ordinal() follows the declared order, TOP_LEFT 0 to BOTTOM_RIGHT 3.
 */
package com.hi.camera;

/**
 * A corner of the camera frame.
 */
public enum CropPosition {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
