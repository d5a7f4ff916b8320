/*
 * Reads a length-prefixed UTF-8 string: first an int length in the buffer's byte order, then that
 * many bytes.
 */
package com.lanlefen.service.common.util;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringUtil {
    public static String getStringFromByteBuffer(ByteBuffer buffer) {
        int length = buffer.getInt();
        // A bad length throws before any array is allocated. For example, a length of 10 with 6
        // bytes remaining fails.
        if (length < 0 || length > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] res = new byte[length];
        buffer.get(res);

        return new String(res, Charset.forName("UTF-8"));
    }
}
