/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using the raw bytes of
 * the key string, and carries ciphertext as Base64 without line breaks.
 */
package app.license;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import utils.ApiUrls;

public class AesCipher {

    public static String decryptWithKey(String strOrg, String strKey) {
        // Left empty if any step fails, so a bad key, bad Base64 or wrong padding gives an empty
        // string rather than an exception.
        byte[] decryptedBytes = new byte[0];
        try {
            // The key string's bytes in the platform charset must number 16, 24 or 32 to form an
            // AES key.
            SecretKeySpec skey = new SecretKeySpec(strKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skey);

            byte[] decodedBytes = Base64.decode(strOrg, Base64.NO_WRAP);
            decryptedBytes = cipher.doFinal(decodedBytes);
        } catch (Exception e) {
        }

        return new String(decryptedBytes);
    }

    public static String encrypt(String strOrg) {
        String strKey = ApiUrls.encryptionKey;
        // Uses the shared key field that VehicleDetailsParser also decrypts with.
        return encryptWithKey(strOrg, strKey);
    }

    public static String encryptWithKey(String strOrg, String strKey) {
        // Stays empty on failure, and that empty array is what gets encoded.
        byte[] mEncryptedBytes = new byte[0];
        try {
            SecretKeySpec skey = new SecretKeySpec(strKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skey);
            mEncryptedBytes = cipher.doFinal(strOrg.getBytes());
        } catch (Exception e) {
        }

        return Base64.encodeToString(mEncryptedBytes, Base64.NO_WRAP);
    }
}
