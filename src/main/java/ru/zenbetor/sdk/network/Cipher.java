/*
 * Symmetric AES with one fixed key, whose 16 ASCII characters give a 16-byte key, using the
 * provider's default mode and padding for "AES". decrypt turns the plaintext back into a String
 * with the platform charset.
 */
package ru.zenbetor.sdk.network;

import javax.crypto.spec.SecretKeySpec;

public class Cipher {

    private static final SecretKeySpec KEY = new SecretKeySpec("zenbetor-sdk-key".getBytes(), "AES");

    public byte[] encrypt(byte[] data) {
        return run(javax.crypto.Cipher.ENCRYPT_MODE, data);
    }

    public String decrypt(byte[] data) {
        return new String(run(javax.crypto.Cipher.DECRYPT_MODE, data));
    }

    private byte[] run(int mode, byte[] data) {
        try {
            // A fresh javax cipher per call keeps this class free of per-call state; any crypto
            // failure, such as bad padding on corrupt input, becomes IllegalStateException.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
            cipher.init(mode, KEY);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
