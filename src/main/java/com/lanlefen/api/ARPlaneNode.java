/*
 * Exposes a detected plane as a node: its type, center pose, extents, outline polygon, 3D point
 * set, normal, pose-containment tests, and the plane that has absorbed it. Every call hands the
 * world handle and the inherited node handle to native code. Array results are either wrapped in
 * buffers or returned directly, and the integer type id is turned into a PlaneType.
 */
package com.lanlefen.api;

import com.lanlefen.common.Pose;

import java.nio.FloatBuffer;

public class ARPlaneNode extends ARNode {
    ARPlaneNode(long addr, ARWorld world) {
        super(addr, world);
    }

    /**
     * Java view of the plane orientation id returned by native code; each constant carries the id
     * it is matched against.
     */
    public enum PlaneType {
        /**
         * A horizontal plane facing upward (floor).
         */
        HORIZONTAL_UPWARD_FACING(0),

        /**
         * A horizontal plane facing downward (ceiling).
         */
        HORIZONTAL_DOWNWARD_FACING(1),

        /**
         * A vertical plane.
         */
        VERTICAL(2);

        int mIndex;

        PlaneType(int value) {
            mIndex = value;
        }

        /**
         * Searches the constants in order by id, so 2 gives VERTICAL; an unknown id gives null,
         * which getPlaneType returns as is.
         */
        static PlaneType fromNumber(int index) {
            for (PlaneType type : PlaneType.values()) {
                if (type.mIndex == index) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Get plane Type.
     */
    public PlaneType getPlaneType() {
        return PlaneType.fromNumber(arGetType(mWorld.mWorldPtr, mNodePtr));
    }

    /**
     * Get plane center Pose.
     */
    public Pose getCenterPose() {
        return arGetCenterPose(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get plane extent x in meters along the plane's x-axis.
     */
    public float getExtentX() {
        return arGetExtentX(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get plane extent y in meters along the plane's y-axis.
     */
    public float getExtentY() {
        return arGetExtentY(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get plane extent z in meters along the plane's z-axis.
     */
    public float getExtentZ() {
        return arGetExtentZ(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get the polygon vertices of plane.
     */
    public FloatBuffer getPolygon() {
        // FloatBuffer.wrap uses the returned array as its backing store, with position 0 and limit
        // equal to the array length, so no copy is made.
        return FloatBuffer.wrap(arGetPolygon(mWorld.mWorldPtr, mNodePtr));
    }

    /**
     * Get point cloud size for plane.
     */
    public int getPolygon3DSize() {
        // This size comes from its own native call; nothing here checks it against the length of
        // the buffer from getPolygon3D.
        return arGetPolygon3DSize(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Get point cloud of plane.
     * (x0,y0,z0),(x1,y1,z1),(x2,y2,z2)...
     */
    public FloatBuffer getPolygon3D() {
        return FloatBuffer.wrap(arGetPolygon3D(mWorld.mWorldPtr, mNodePtr));
    }

    /**
     * Indicate whether the given pose is within the polygon bounds of the plane.
     */
    public boolean isPoseInPolygon(Pose pose) {
        // Both containment tests pass the Pose object itself to native code, whereas
        // ARNode.createAnchor first flattens a pose into a float array.
        return arIsPoseInPolygon(mWorld.mWorldPtr, mNodePtr, pose);
    }

    /**
     * Indicate whether the given pose is within the extents of the plane.
     */
    public boolean isPoseInExtents(Pose pose) {
        return arIsPoseInExtents(mWorld.mWorldPtr, mNodePtr, pose);
    }

    /**
     * The normal vector of the plane in world coordinate space.
     */
    public float[] getNormal() {
        // The normal array is returned directly rather than wrapped in a buffer.
        return arGetNormal(mWorld.mWorldPtr, mNodePtr);
    }

    /**
     * Return the plane node that has subsumed this plane node.
     */
    public ARPlaneNode getSubsumedBy() {
        // Each call builds a new wrapper around the returned handle, so repeated calls give
        // distinct objects that are still equal under ARNode.equals when the handle is the same.
        long planeNodePtr = arGetSubsumedBy(mWorld.mWorldPtr, mNodePtr);
        if (planeNodePtr == 0) {
            return null;
        }
        return new ARPlaneNode(planeNodePtr, mWorld);
    }


    private native Pose arGetCenterPose(long worldPtr, long nodePtr);
    private native float arGetExtentX(long worldPtr, long nodePtr);
    private native float arGetExtentY(long worldPtr, long nodePtr);
    private native float arGetExtentZ(long worldPtr, long nodePtr);
    private native int arGetType(long worldPtr, long nodePtr);
    private native float[] arGetNormal(long worldPtr, long nodePtr);
    private native float[] arGetPolygon(long worldPtr, long nodePtr);
    private native int arGetPolygon3DSize(long worldPtr, long nodePtr);
    private native float[] arGetPolygon3D(long worldPtr, long nodePtr);
    private native boolean arIsPoseInPolygon(long worldPtr, long nodePtr, Pose pose);
    private native boolean arIsPoseInExtents(long worldPtr, long nodePtr, Pose pose);
    private native long arGetSubsumedBy(long worldPtr, long nodePtr);
}
