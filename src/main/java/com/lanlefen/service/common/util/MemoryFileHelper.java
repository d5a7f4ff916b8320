/*
 * Creates named Android SharedMemory regions that the service hands to a client listener, such as
 * the camera intrinsics and cloud anchor callbacks of SLAMProcesserMulEdition. A helper maps its
 * region read-write in native byte order; the caller writes through mSharedMemoryBuffer, passes
 * mSharedMemory on, and then releases the helper, which unmaps and closes its side of the region.
 */
package com.lanlefen.service.common.util;

import android.os.SharedMemory;
import android.system.ErrnoException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MemoryFileHelper {

    public static SharedMemoryHelper createSharedMemoryHelper(int size, String name) {
        return new SharedMemoryHelper(size, name);
    }

    public static class SharedMemoryHelper {
        public SharedMemory mSharedMemory;
        public ByteBuffer mSharedMemoryBuffer;

        /**
         * If creating or mapping fails the error is logged and the fields stay null.
         */
        SharedMemoryHelper(int size, String name) {
            try {
                mSharedMemory = SharedMemory.create(name, size);
                mSharedMemoryBuffer = mSharedMemory.mapReadWrite();
                mSharedMemoryBuffer.order(ByteOrder.nativeOrder());
            } catch (ErrnoException e) {
                LogUtils.LOGE("create shared memory " + name + " failed: " + e.getMessage());
            }
        }

        public void release() {
            if (mSharedMemoryBuffer != null) {
                SharedMemory.unmap(mSharedMemoryBuffer);
                mSharedMemoryBuffer = null;
            }
            if (mSharedMemory != null) {
                mSharedMemory.close();
                mSharedMemory = null;
            }
        }
    }
}
