/*
 * Checked exception that carries only a message string.
 */
package com.lanlefen.service.network;

public class EncoderException  extends Exception {
    public EncoderException(String message) {
        super(message);
    }
}
