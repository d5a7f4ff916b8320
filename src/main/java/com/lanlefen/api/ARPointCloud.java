/*
 * Wraps the native point cloud handle that ARFrame.acquirePointCloud gets for one frame of a
 * world.
 */
package com.lanlefen.api;

public class ARPointCloud {
    protected long mPointCloudPtr;
    private final ARWorld mWorld;

    ARPointCloud(ARWorld world, long pointCloudPtr) {
        mWorld = world;
        mPointCloudPtr = pointCloudPtr;
    }
}
