/*
 * Turns a map or a JSON string into the encrypted request body the app submits. encryptPayload
 * serialises the map with JSONObject and hands it to encryptJsonPayload, which does all the work.
 * Any cipher or JSON failure comes out as an unchecked IllegalStateException.
 */
package app.common;

import android.util.Base64;

import app.main.config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encrypts what the app submits: AES/CBC/PKCS5Padding with the key from AppConfig and a random IV.
 * The body is {"data": Base64(IV + ciphertext)}.
 */
public final class CryptoUtils {
    public static String encryptPayload(Map<String, Object> payload) {
        return encryptJsonPayload(new JSONObject(payload).toString());
    }

    public static String encryptJsonPayload(String json) {
        try {
            // A new 16-byte IV, the AES block size, is made on every call, so the same JSON never
            // gives the same body twice.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key is the UTF-8 bytes of AppConfig.CRYPTO_KEY. AES takes only 16, 24 or 32
            // bytes, so a string of another byte length makes init throw.
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(AppConfig.CRYPTO_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            // Bytes 0–15 of the body are the IV and the rest are ciphertext. For example, 20 bytes
            // of JSON pad to 32, giving a 48-byte body and 64 Base64 characters.
            byte[] body = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, body, 0, iv.length);
            System.arraycopy(encrypted, 0, body, iv.length, encrypted.length);
            return new JSONObject().put("data", Base64.encodeToString(body, Base64.NO_WRAP)).toString();
        } catch (GeneralSecurityException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
