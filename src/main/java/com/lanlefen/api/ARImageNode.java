/*
 * Exposes a detected reference image as a node with a center pose, x and z extents, and an index
 * and name. Each getter forwards the world handle and the inherited node handle to a native
 * accessor and returns the result unchanged.
 */
package com.lanlefen.api;

import com.lanlefen.common.Pose;

public class ARImageNode extends ARNode {
    ARImageNode(long addr, ARWorld world) {
        super(addr, world);
    }

    /**
     * Get ImageNode center Pose.
     */
    public Pose getCenterPose() {
        // Unlike ARObjectNode, there is no y extent. No getter here checks for a zero handle
        // first; only getTrackingState in ARNode does.
        return arGetCenterPose(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get ImageNode extent x in meters along the object's x-axis.
     */
    public float getExtentX() {
        return arGetExtentX(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get ImageNode extent z in meters along the object's z-axis.
     */
    public float getExtentZ() {
        return arGetExtentZ(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get the image index being detected in a reference image database.
     */
    public int getIndex() {
        return arGetIndex(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get the image name being detected in a reference image database.
     */
    public String getName() {
        return arGetName(mWorld.mWorldPtr, mNodePtr);
    }

    private native Pose arGetCenterPose(long worldPtr, long nodePtr);
    private native float arGetExtentX(long worldPtr, long nodePtr);
    private native float arGetExtentZ(long worldPtr, long nodePtr);
    private native int arGetIndex(long worldPtr, long nodePtr);
    private native String arGetName(long worldPtr, long nodePtr);
}
