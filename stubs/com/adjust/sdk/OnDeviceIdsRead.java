/*
 * Stand-in for the Adjust SDK (see Adjust): answers the Google ad id.
 */
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
