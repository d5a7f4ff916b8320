/*
 * Exposes a detected reference object as a node with a center pose, extents on all three axes, and
 * its index and name in the reference object database. Each getter forwards the world handle and
 * the inherited node handle to a native accessor and returns the result unchanged.
 */
package com.lanlefen.api;

import com.lanlefen.common.Pose;

public class ARObjectNode extends ARNode {
    ARObjectNode(long addr, ARWorld world) {
        super(addr, world);
    }

    /**
     * Get detected Object Node center Pose.
     */
    public Pose getCenterPose() {
        // No getter here checks the handles, so each relies on the node and the world still being
        // live; getTrackingState in ARNode is the only call that guards against zero handles.
        return arGetCenterPose(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get detected Object Node extent x in meters along the object's x-axis.
     */
    public float getExtentX() {
        return arGetExtentX(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get detected Object Node  extent y in meters along the object's y-axis.
     */
    public float getExtentY() {
        return arGetExtentY(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get detected Object Node extent z in meters along the object's z-axis.
     */
    public float getExtentZ() {
        return arGetExtentZ(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get the Object index being detected in a reference Object database.
     */
    public int getIndex() {
        return arGetIndex(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get the Object name being detected in a reference object database.
     */
    public String getName() {
        // The string comes straight from native code; this class does no null check or copy.
        return arGetName(mWorld.mWorldPtr, mNodePtr);
    }

    private native Pose arGetCenterPose(long worldPtr, long nodePtr);
    private native float arGetExtentX(long worldPtr, long nodePtr);
    private native float arGetExtentY(long worldPtr, long nodePtr);
    private native float arGetExtentZ(long worldPtr, long nodePtr);
    private native int arGetIndex(long worldPtr, long nodePtr);
    private native String arGetName(long worldPtr, long nodePtr);
}
