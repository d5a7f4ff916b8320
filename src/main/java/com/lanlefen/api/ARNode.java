/*
 * Base wrapper for a native node handle tied to an ARWorld. Subclasses add typed accessors that
 * pass the world handle and this node handle to native code. A wrapper's identity is its native
 * handle: two wrappers of the same runtime class around one handle are equal and hash alike.
 * Finalization releases the handle once and zeroes it.
 */
package com.lanlefen.api;

import com.lanlefen.common.Pose;

public class ARNode {

    protected long mNodePtr;
    protected final ARWorld mWorld;

    ARNode(long nodePtr, ARWorld world) {
        mWorld = world;
        mNodePtr = nodePtr;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // super.getClass() still returns the runtime class, so a plane node never equals an image
        // node, even when both hold the same handle.
        if (obj.getClass() != super.getClass()) {
            return false;
        }
        final ARNode other = (ARNode) obj;
        return this.mNodePtr == other.mNodePtr;
    }

    @Override
    public int hashCode() {
        // Hashes the handle that equals compares, which keeps the two consistent when wrappers are
        // used as map keys.
        return Long.valueOf(mNodePtr).hashCode();
    }

    @Override
    protected void finalize() throws Throwable {
        if (mNodePtr != 0) {
            arReleaseNode(mNodePtr);
            mNodePtr = 0;
        }
        super.finalize();
    }

    /**
     * Get the current ARTrackingState of the node's pose.
     */
    public ARTrackingState getTrackingState() {
        // Returns STOPPED without calling native code when the world is missing or either handle
        // is zero.
        if (mWorld == null || mWorld.mWorldPtr == 0 || mNodePtr == 0) {
            return ARTrackingState.STOPPED;
        }

        return ARTrackingState.fromNumber(arGetTrackingState(mWorld.mWorldPtr, mNodePtr));
    }

    /**
     * Anchors the node at the given pose in the world coordinate space, returning a new Anchor
     * object.
     */
    public ARAnchor createAnchor(Pose pose) {
        // Packs the pose into a flat array: the quaternion fills indices 0 to 3 and the
        // translation fills indices 4 to 6.
        float[] array = new float[7]; // QxQyQzQwTxTyTz
        pose.getRotationQuaternion(array, 0);
        pose.getTranslation(array, 4);
        long anchorPtr = arCreateAnchor(mWorld.mWorldPtr, mNodePtr, array);
        return new ARAnchor(anchorPtr, mWorld);
    }

    /**
     * These static entry points let callers release or classify a raw handle without building a
     * wrapper.
     */
    static void releaseNode(long nodePtr) {
        arReleaseNode(nodePtr);
    }

    static int getNodeType(long worldPtr, long nodePtr) {
        return arGetNodeType(worldPtr, nodePtr);
    }

    private native int arGetTrackingState(long worldPtr, long nodePtr);
    private static native long arCreateAnchor(long worldPtr, long nodePtr, float[] array);
    private static native void arReleaseNode(long nodePtr);
    private static native int arGetNodeType(long worldPtr, long nodePtr);
}
