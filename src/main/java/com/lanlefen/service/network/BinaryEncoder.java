/*
 * Declares a byte-array encoding contract that may fail with EncoderException.
 */
package com.lanlefen.service.network;

public abstract interface BinaryEncoder
{
  public abstract byte[] encode(byte[] data) throws EncoderException;
}
