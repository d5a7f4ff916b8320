/*
 * Declares a byte-array decoding contract that may fail with DecoderException.
 */
package com.lanlefen.service.network;

public abstract interface BinaryDecoder
{
  public abstract byte[] decode(byte[] data) throws DecoderException;
}
