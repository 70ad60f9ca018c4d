/*
 * Hashes a password with SHA-256 over its UTF-8 bytes and returns the digest as lowercase hex.
 */
package com.obronia.cashload.navigation.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordEncoder {

    public static String encode(String password) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            // %064x left-pads with zeros, so the result is always 64 characters even when the hash
            // starts with zero bytes.
            return String.format("%064x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
