/*
 * Collects device details: the first non-loopback IPv4 address on any network interface, a MAC
 * address from DeviceIdUtil, and build fields such as manufacturer, model, device and OS release.
 */
package app.common;

import android.content.Context;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Device details sent with tracking reports and to the H5 page.
 */
public final class DeviceUtil {
    public static String getIpAddress() {
        try {
            // Interfaces are walked in the order the system lists them and the first match wins.
            // With both Wi-Fi and mobile data up, either address may be returned, and IPv6
            // addresses are always skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logger.e("getIpAddress: " + e);
        }
        // An empty string means no such address was found or the interfaces could not be listed.
        return "";
    }

    public static String getMacAddress(Context context) {
        return DeviceIdUtil.INSTANCE.getMacAddress();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPlatform() {
        return "android";
    }
}
