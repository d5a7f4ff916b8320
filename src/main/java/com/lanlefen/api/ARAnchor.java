/*
 * Wraps a native anchor handle that belongs to an ARWorld: the world, frames, maps and nodes
 * create it from the handles native code returns, and read mAnchorPtr back when they pass the
 * anchor to native calls such as hostCloudAnchor.
 */
package com.lanlefen.api;

public class ARAnchor {
    long mAnchorPtr;
    private final ARWorld mWorld;

    ARAnchor(long anchorPtr, ARWorld world) {
        mAnchorPtr = anchorPtr;
        mWorld = world;
    }
}
