/*
 * Helpers for the direct buffers LVOSLAM shares with native code: order reports a buffer's byte
 * order as the flag the native side takes (0 big-endian, 1 little-endian, as LVOSLAM.addObject
 * passes it), and copyBuffer copies a byte range between two buffers by absolute index, leaving
 * both positions and limits as they were.
 */
package com.lanlefen.service.common.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DirectByteBufferNativeUtil {
    public static int order(ByteBuffer buffer) {
        return buffer.order() == ByteOrder.BIG_ENDIAN ? 0 : 1;
    }

    /**
     * Copies length bytes from src, starting at srcOffset, into dst at dstOffset. Both ranges
     * must lie inside the buffers' capacities.
     */
    public static void copyBuffer(ByteBuffer dst, int dstOffset, ByteBuffer src, int srcOffset, int length) {
        ByteBuffer from = src.duplicate();
        from.limit(srcOffset + length);
        from.position(srcOffset);
        ByteBuffer to = dst.duplicate();
        to.limit(dstOffset + length);
        to.position(dstOffset);
        to.put(from);
    }
}
