/*
 * Builds a device identifier and a MAC address string from platform settings, Build fields and
 * network interfaces. getDeviceId gathers the parts, each read through a getter that turns
 * exceptions into empty strings, and joins the non-empty ones with "|". It then hashes the joined
 * string with sha1 and hex-encodes the digest with toHex. When nothing is gathered or hashing
 * yields nothing, it returns a random UUID, so in that case the result differs on every call.
 */
package app.common

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.net.NetworkInterface
import java.net.SocketException
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import kotlin.experimental.and

object DeviceIdUtil {
    val imei: String
        get() = ""

    fun getAndroidId(context: Context): String? {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    val serial: String?
        get() {
            return try {
                Build.SERIAL
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    /**
     * Joins a fixed prefix with the last decimal digit of eight Build field lengths; for example,
     * a BOARD of length 12 adds "2". The hash of that string gives the high 64 bits of the UUID
     * and the hash of SERIAL gives the low 64 bits.
     */
    val buildUuid: String
        get() {
            return try {
                val serial =
                    "3883756" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.DEVICE.length % 10 + Build.HARDWARE.length % 10 +
                            Build.ID.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.SERIAL.length % 10
                UUID(serial.hashCode().toLong(), Build.SERIAL.hashCode().toLong()).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    fun getDeviceId(context: Context): String? {
        val sbDeviceId = StringBuilder()
        val imei: String = imei
        val androidId: String? = getAndroidId(context)
        val serial: String? = serial
        // Dropping the dashes leaves 32 hex digits. If buildUuid fails, the value stays empty and
        // is skipped below.
        val uuid: String = buildUuid.replace("-", "")
        if (imei.length > 0) {
            sbDeviceId.append(imei)
            sbDeviceId.append("|")
        }
        if (androidId != null && androidId.length > 0) {
            sbDeviceId.append(androidId)
            sbDeviceId.append("|")
        }
        if (serial != null && serial.length > 0) {
            sbDeviceId.append(serial)
            sbDeviceId.append("|")
        }
        if (uuid.length > 0) {
            sbDeviceId.append(uuid)
        }
        if (sbDeviceId.length > 0) {
            try {
                val id = sbDeviceId.toString()
                val sha1dId = toHex(sha1(id))
                if (sha1dId != null && sha1dId.length > 0) {
                    return sha1dId.replace("FFFFFF", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return UUID.randomUUID().toString().replace("-", "")
    }

    fun sha1(data: String?): ByteArray {
        return try {
            val sha1 = MessageDigest.getInstance("SHA1")
            sha1.reset()
            // Null data throws here and, like any digest failure, yields an empty array. toHex
            // turns that into an empty string, which getDeviceId replaces with a random UUID.
            val bytes = data!!.toByteArray(charset("UTF-8"))
            sha1.update(bytes)
            sha1.digest()
        } catch (e: Exception) {
            "".toByteArray()
        }
    }

    fun toHex(bytes: ByteArray?): String? {
        val ret = StringBuilder()
        for (b in bytes!!) {
            // the byte is sign-extended here; the "FFFFFF" runs are stripped from the device id later
            val hex = Integer.toHexString((b and 0xFF.toByte()).toInt())
            // A non-negative byte below 0x10 gives a single digit, for example 0x0A gives "a", so
            // a leading zero keeps it two characters wide.
            if (hex.length == 1) ret.append("0")
            ret.append(hex)
        }
        return ret.toString().toUpperCase(Locale.CHINA)
    }

    // 获取MAC地址
    val macAddress: String
        get() {
            // Tries eth1 first, then wlan0. If neither exists, the interface has no hardware
            // address, or the lookup throws SocketException, the fixed fallback string is
            // returned.
            val stringBuffer = StringBuffer()
            try {
                var networkInterfaces = NetworkInterface.getByName("eth1")
                if (networkInterfaces == null) {
                    networkInterfaces = NetworkInterface.getByName("wlan0")
                }
                if (networkInterfaces == null) {
                    return "02:00:00:00:00:02"
                }
                val by = networkInterfaces.hardwareAddress ?: return "02:00:00:00:00:02"
                for (b in by) {
                    // Each byte becomes two upper-case hex digits and a colon, for example 0x1A
                    // gives "1A:". The trailing colon is removed below.
                    stringBuffer.append(String.format("%02X:", b))
                }
                if (stringBuffer.isNotEmpty()) {
                    stringBuffer.deleteCharAt(stringBuffer.length - 1)
                }
                return stringBuffer.toString()
            } catch (e: SocketException) {
                e.printStackTrace()
            }
            return "02:00:00:00:00:02"
        }
}
