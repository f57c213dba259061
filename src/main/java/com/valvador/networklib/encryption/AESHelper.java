/*
 * Encrypts and decrypts strings with AES-GCM, deriving the AES key by PBKDF2 from
 * Constant.KEY_VALUE with the caller's seed as salt. Both encrypt and decrypt get the key through
 * the synchronized derivation method, which caches one key and its seed in static fields.
 * Ciphertext is a hex string of a random 12-byte IV followed by the GCM output, and checked JCA
 * failures become CryptoInternalError.
 */
package com.valvador.networklib.encryption;

import com.valvador.networklib.utils.Constant;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

    /**
     * Cached key, shared across threads; read and written only inside the synchronized derivation
     * method.
     */
    private static SecretKeySpec key;
    /**
     * Copy of the salt behind key, compared by content to decide whether key can be reused.
     */
    private static byte[] keySeed;

    private AESHelper() {
    }

    private static byte[] getRawKey(byte[] seed) throws CryptoInternalError {
        KeyGenerator kgen;
        byte[] raw;
        try {
            kgen = KeyGenerator.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoInternalError(e);
        }
        //flawfinder: ignore
        SecureRandom sr;
        try {
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new CryptoInternalError(e);
        }
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        raw = skey.getEncoded();

        return raw;
    }

    // The derived key is cached for the most recently used seed
    private static synchronized SecretKey getRawKeyNewCrypto(byte[] seed)
            throws CryptoInternalError {
        SecretKeyFactory factory;
        byte[] rawKey;
        SecretKey rawSecretKey;
        // Only one entry is kept, so seeds alternating A, B, A run PBKDF2 three times.
        if (key == null || !Arrays.equals(keySeed, seed)) {
            try {
                char[] keyValue = Constant.KEY_VALUE.toCharArray();
                // 65536 iterations with a 128-bit output yield the 16 bytes of an AES-128 key, and
                // the same seed always gives the same key.
                KeySpec spec = new PBEKeySpec(keyValue, seed, 65536, 128);
                //flawfinder: ignore
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                SecretKey secret = factory.generateSecret(spec);
                rawKey = secret.getEncoded();
                key = new SecretKeySpec(rawKey, "AES");
                // Cloned so the caller cannot alter the cached seed afterwards.
                keySeed = seed.clone();
            } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                throw new CryptoInternalError(e);
            }
        }
        rawSecretKey = key;
        return rawSecretKey;
    }

    public static String encrypt(String seed, String clearText)
            throws CryptoInternalError {
        try {
            //flawfinder: ignore
            Cipher cipher;
            SecretKey rawKey;
            byte[] result;
            // GCM must not reuse an IV under one key, so each call draws 12 fresh random bytes.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // getBytes uses the platform default charset, so both ends must share it.
            rawKey = getRawKeyNewCrypto(seed.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, rawKey, new GCMParameterSpec(128, iv));
            result = cipher.doFinal(clearText.getBytes());
            // The output is 24 hex chars of IV, then the ciphertext plus a 16-byte tag: a 3-byte
            // text gives 24 + (3 + 16) * 2 = 62 chars.
            return toHex(iv) + toHex(result);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException |
                NoSuchAlgorithmException | BadPaddingException |
                IllegalBlockSizeException e) {
            throw new CryptoInternalError(e);
        }
    }

    public static String decrypt(String seed, String encrypted)
            throws CryptoInternalError {
        try {
            byte[] encryptedBytes = toByte(encrypted);
            //flawfinder: ignore
            Cipher cipher;
            SecretKey rawKey;
            byte[] result;
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            rawKey = getRawKeyNewCrypto(seed.getBytes());
            // The IV is read back from the first 12 decoded bytes.
            cipher.init(Cipher.DECRYPT_MODE, rawKey, new GCMParameterSpec(128, encryptedBytes, 0, 12));
            // A wrong seed or altered data fails the tag check with a BadPaddingException subtype,
            // which is rethrown as CryptoInternalError.
            result = cipher.doFinal(encryptedBytes, 12, encryptedBytes.length - 12);
            return new String(result);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException |
                NoSuchAlgorithmException | BadPaddingException |
                IllegalBlockSizeException e) {
            throw new CryptoInternalError(e);
        }
    }

    /**
     * Two hex digits per byte, either case; an odd last digit is dropped, non-hex throws
     * NumberFormatException, and "FF" parses to 255, narrowed to -1.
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

    private static void appendHex(StringBuffer sb, byte b) {
        String HEX = "0123456789ABCDEF";
        // The 0x0f mask undoes the sign extension of >>: b = -1 shifts to -1 and masks to 15,
        // giving "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
