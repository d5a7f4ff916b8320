/*
 * Checked exception that carries only a message string.
 */
package com.lanlefen.service.network;

public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }
}
