/*
 * Keeps a process-wide pool of named Android SharedMemory regions for command callbacks. Callers
 * obtain a region at least as large as they need, write or read it through SharedMemoryHelper,
 * then recycle it back. The free list is kept sorted by size, so the first-fit scan in obtain
 * picks the smallest region that fits. A helper built with a pool owner returns itself to that
 * pool on recycle, and release unmaps and closes it once its reference count runs out.
 */
package com.lanlefen.service.common.util;

import android.os.SharedMemory;
import android.system.ErrnoException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SharedMemoryPool {
    /**
     * Lazily created singleton, guarded by mInstanceLock.
     */
    private static SharedMemoryPool mInstance;
    private static Object mInstanceLock = new Object();
    /**
     * Free regions only: obtained helpers are removed, and recycled ones are added back, so all
     * access locks this list.
     */
    private List<SharedMemoryHelper> mSharedMemories = new ArrayList<>();

    /**
     * The four default regions are added in ascending size: 512<<10 = 524288 bytes twice, then
     * 5<<20 = 5242880 bytes twice.
     */
    private SharedMemoryPool() {
        //create 4 shared memory for default
        //two for 0.5M, two for 5M.
        mSharedMemories.add(new SharedMemoryHelper(512 << 10,
                "sendcommand.callback" + 1, this));
        mSharedMemories.add(new SharedMemoryHelper(512 << 10,
                "sendcommand.callback" + 2, this));
        mSharedMemories.add(new SharedMemoryHelper(5 << 20,
                "sendcommand.callback" + 3, this));
        mSharedMemories.add(new SharedMemoryHelper(5 << 20,
                "sendcommand.callback" + 4, this));
    }

    public static SharedMemoryPool getInstance() {
        synchronized (mInstanceLock) {
            if (mInstance == null) {
                mInstance = new SharedMemoryPool();
            }

            return mInstance;
        }
    }

    private void sortSharedMemories() {
        synchronized (mSharedMemories) {
            Collections.sort(mSharedMemories, new Comparator<SharedMemoryHelper>() {
                @Override
                public int compare(SharedMemoryHelper object1, SharedMemoryHelper object2) {
                    // Sizes are non-negative ints, so this subtraction cannot overflow and gives
                    // an ascending sort.
                    return object1.getSize() - object2.getSize();
                }
            });
        }
    }

    //obtain a shared memory
    public SharedMemoryHelper obtain(int memorySize) {
        synchronized (mSharedMemories) {
            for (SharedMemoryHelper helper : mSharedMemories) {
                // The check is strict, so a request for exactly 524288 bytes skips both 0.5M
                // regions and takes a 5M one.
                if (helper.getSize() > memorySize) {
                    // Removing inside the for-each is followed at once by return, so the iterator
                    // is never advanced after the change.
                    mSharedMemories.remove(helper);
                    return helper;
                }
            }

            LogUtils.LOGI("create new SharedMemory for size:" + memorySize);
            // can't find a shared memory, create a new one
            return new SharedMemoryHelper(memorySize, "sendcommand.callback" +
                    (mSharedMemories.size() + 1), this);
        }
    }

    //recycle a shared memory
    public void recycle(SharedMemoryHelper helper) {
        synchronized (mSharedMemories) {
            ((Buffer) helper.mSharedMemoryBuffer).rewind();
            mSharedMemories.add(helper);

            // Re-sorting keeps the ascending order that obtain's first-fit scan relies on.
            sortSharedMemories();
        }
    }

    /**
     * Wraps one SharedMemory region together with its mapped ByteBuffer.
     */
    public static class SharedMemoryHelper {
        private SharedMemory mSharedMemory;
        private ByteBuffer mSharedMemoryBuffer;
        private int mRefCount = 0;
        private SharedMemoryPool mOwner;

        //Create Java owned SharedMemory.
        public SharedMemoryHelper (int memorySize, String name) {
            // If creation or mapping throws, the exception is only printed and the fields stay
            // null.
            try {
                //Java create SharedMemory.
                mSharedMemory = SharedMemory.create(name, memorySize);
                //Java map a read-write SharedMemory to Java ByteBuffer.
                mSharedMemoryBuffer = mSharedMemory.mapReadWrite();
                // Multi-byte values use the platform order instead of ByteBuffer's big-endian
                // default.
                mSharedMemoryBuffer.order(ByteOrder.nativeOrder());
            } catch (ErrnoException err) {
                err.printStackTrace();
            }
        }

        //Create mSharedMemory from an existing SharedMemory, mapped with the given protection.
        public SharedMemoryHelper(SharedMemory memory, int protect) {
            try {
                // Maps the whole region from offset 0, and mSharedMemory is assigned only after
                // the map succeeds.
                mSharedMemoryBuffer = memory.map(protect, 0, memory.getSize());
                mSharedMemory = memory;
                mSharedMemoryBuffer.order(ByteOrder.nativeOrder());
            } catch (ErrnoException err) {
                err.printStackTrace();
            }
        }

        public SharedMemoryHelper(int memorySize, String name, SharedMemoryPool pool) {
            this(memorySize, name);
            this.mOwner = pool;
        }

        //Reference count; release() unmaps and closes the memory once it drops to zero.
        public synchronized void setRefCount(int count) {
            mRefCount = count;
        }

        /**
         * The count starts at 0, so one release frees a helper whose count was never set. After
         * setRefCount(2), the first release leaves 1 and the second unmaps and closes.
         */
        public synchronized void release() {
            --mRefCount;
            if (mRefCount <= 0) {
                SharedMemory.unmap(mSharedMemoryBuffer);
                mSharedMemory.close();
            }
        }

        //Must get size before close sharedMemory.
        public synchronized int getSize() {
            return mSharedMemory.getSize();
        }

        /**
         * Reads from the current position and advances it.
         */
        public synchronized void get(byte[] output, int offset, int length) {
            if (mSharedMemory != null && mSharedMemoryBuffer != null)
                mSharedMemoryBuffer.get(output, offset, length);
        }

        public synchronized void put(byte[] command) {
            if (mSharedMemoryBuffer != null && mSharedMemory != null) {
                ((Buffer) mSharedMemoryBuffer).rewind();
                mSharedMemoryBuffer.put(command);
            }
        }

        public synchronized SharedMemory getSharedMemeory() {
            return mSharedMemory;
        }

        public synchronized ByteBuffer getSharedMemoryBuffer() {
            return mSharedMemoryBuffer;
        }

        public synchronized void setOwner(SharedMemoryPool owner) {
            mOwner = owner;
        }

        /**
         * Helpers made without a pool owner ignore this call.
         */
        public synchronized void recycle() {
            if (mOwner != null)
                mOwner.recycle(this);
        }
    }
}
