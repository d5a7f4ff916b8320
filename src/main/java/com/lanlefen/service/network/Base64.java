/*
 * Base64 encoding for the signing helpers in NetworkUtils: standard alphabet, padded, on one line
 * (no line breaks), returned as ASCII bytes.
 */
package com.lanlefen.service.network;

public class Base64 {
    public static byte[] encodeBase64(byte[] binaryData) {
        return android.util.Base64.encode(binaryData, android.util.Base64.NO_WRAP);
    }
}
