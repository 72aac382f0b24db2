/*
 * Derives one AES key in the constructor and uses it to turn UTF-8 text into Base64 ciphertext and
 * back. Static helpers convert bytes or text to and from uppercase hex. Both instance methods
 * share the cipher and key set by the constructor. If setup throws, those fields stay null and
 * both methods return their input unchanged.
 */
package com.renvenia.jiaozie.tools;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密工具
 */
public final class AESTools {
    private static final String HEX = "0123456789ABCDEF";
    Cipher cipher;
    SecretKey skey;
    String key = "YOUR_AES_KEY_PLACEHOLDER";

    public AESTools() {
        try {
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");

            sr.setSeed(key.getBytes());

            // PBKDF2-HMAC-SHA1 over the password, salted with the key field's default-charset
            // bytes, with 1000 iterations and 128 bits of output, so equal field values always
            // yield the same AES key.
            PBEKeySpec keySpec = new PBEKeySpec("password".toCharArray(), key.getBytes(), 1000, 128);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

            byte[] encodedKey = factory.generateSecret(keySpec).getEncoded();

            skey = new SecretKeySpec(encodedKey, "AES");

            // Plain "AES" leaves mode and padding to the provider default, and every call
            // re-initializes this one shared Cipher.
            cipher = Cipher.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

    }

    // 加密
    public String encryptByAES(String data) {
        if (cipher == null) {
            return data;
        }
        try {
            cipher.init(Cipher.ENCRYPT_MODE, skey);// 加密模式初始化密钥
            byte[] input = data.getBytes("utf-8");
            byte[] encrypt = cipher.doFinal(input);// 加密
            String result = Base64.encodeToString(encrypt, Base64.DEFAULT);// base64
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the plaintext comes back unchanged, so the result alone does not show
        // whether encryption happened.
        return data;
    }

    // 解密
    public String decryptByAES(String data) {
        if (cipher == null) {
            return data;
        }
        try {
            cipher.init(Cipher.DECRYPT_MODE, skey);// 解密模式初始化密钥
            byte[] bt = Base64.decode(data.getBytes(), Base64.DEFAULT);// base64
            byte[] decrypt = cipher.doFinal(bt);// 解密
            String result2 = new String(decrypt, "utf-8");// 以utf-8模式解码
            return result2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed decryption (bad Base64, wrong key or padding) returns null, not the input.
        return null;
    }

    public static String toHex(String txt) {
        return toHex(txt.getBytes());
    }

    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    /**
     * Reads two hex characters per byte and ignores an odd trailing character. "FF" parses to 255
     * and byteValue wraps it to -1. Non-hex input throws NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    /**
     * The mask drops sign extension, so byte -1 (0xFF) indexes 15 for both halves and yields "FF".
     */
    private static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * Non-static inner class, so creating it needs an AESTools instance. It maps the SHA1PRNG
     * SecureRandom name to a software implementation class.
     */
    public final class CryptoProvider extends Provider {
        /**
         * Creates a Provider and puts parameters
         */
        public CryptoProvider() {
            super("Crypto",
                    1.0,
                    "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }
}
