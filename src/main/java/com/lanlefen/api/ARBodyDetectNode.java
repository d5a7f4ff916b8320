/*
 * Exposes a detected body's id and its 2D and 3D skeleton points with per-point confidences, each
 * read through native calls keyed by the world pointer and this node's pointer, both fields
 * inherited from ARNode. Every array getter first asks native code for the point count, allocates
 * a flat float buffer of that size, lets native code fill it, and then, for points, groups the
 * floats into vector objects. A count of zero or less yields null rather than an empty array.
 */
package com.lanlefen.api;

import com.lanlefen.common.Vector2f;
import com.lanlefen.common.Vector3f;

public class ARBodyDetectNode extends ARNode{

    /**
     * Package-private, so instances are built only inside this package; the pointer and world go
     * to ARNode unchanged.
     */
    ARBodyDetectNode(long imageNodePtr, ARWorld world) {
        super(imageNodePtr,world);
    }

    public int getBodyId() {
        return arGetBodyId(mWorld.mWorldPtr, mNodePtr);
    }

    public int getSkeletonPoint2dCount() {
        return arGetSkeletonPoint2dCount(mWorld.mWorldPtr, mNodePtr);
    }

    public int getSkeletonPoint3dCount() {
        return arGetSkeletonPoint3dCount(mWorld.mWorldPtr, mNodePtr);
    }

    public Vector2f[] getSkeletonPoint2dArray() {
        int count = getSkeletonPoint2dCount();
        if (count > 0) {
            // Native code fills x,y pairs back to back; with count 3 the buffer holds 6 floats and
            // point 1 is read from arr[2] and arr[3].
            float arr[] = new float[count * 2];
            Vector2f pt2d[] = new Vector2f[count];
            arGetSkeletonPoint2dArray(mWorld.mWorldPtr, mNodePtr, arr);
            for (int i = 0; i < count; i++) {
                pt2d[i] = new Vector2f(arr[i * 2], arr[i * 2 + 1]);
            }
            return pt2d;
        }
        return null;
    }

    public float[] getSkeletonPoint2dConfidence() {
        int count = getSkeletonPoint2dCount();
        if (count > 0) {
            // One float per point, sized by the same 2D count that getSkeletonPoint2dArray uses.
            float arr[] = new float[count];
            arGetSkeletonPoint2dConfidence(mWorld.mWorldPtr, mNodePtr, arr);
            return arr;
        }
        return null;
    }

    public Vector3f[] getSkeletonPoint3dArray() {
        int count = getSkeletonPoint3dCount();
        if (count > 0) {
            // Three floats per point; with count 2 the buffer holds 6 floats and point 1 is read
            // from arr[3], arr[4] and arr[5].
            float arr[] = new float[count * 3];
            Vector3f pt3d[] = new Vector3f[count];
            arGetSkeletonPoint3dArray(mWorld.mWorldPtr, mNodePtr, arr);
            for (int i = 0; i < count; i++) {
                pt3d[i] = new Vector3f(arr[i * 3], arr[i * 3 + 1], arr[i * 3 + 2]);
            }
            return pt3d;
        }
        return null;
    }

    public float[] getSkeletonPoint3dConfidence() {
        int count = getSkeletonPoint3dCount();
        if (count > 0) {
            // Sized by the 3D count, which comes from its own native query, separate from the 2D
            // count.
            float arr[] = new float[count];
            arGetSkeletonPoint3dConfidence(mWorld.mWorldPtr, mNodePtr, arr);
            return arr;
        }
        return null;
    }

    private native int arGetBodyId(
            long worldPtr, long bodyDetectNodePtr);

    private native int arGetSkeletonPoint2dCount(
            long worldPtr, long bodyDetectNodePtr);

    private native int arGetSkeletonPoint3dCount(
            long worldPtr, long bodyDetectNodePtr);

    private native void arGetSkeletonPoint2dArray(
            long worldPtr, long bodyDetectNodePtr, float[] arr);

    private native void arGetSkeletonPoint2dConfidence(
            long worldPtr, long bodyDetectNodePtr, float[] arr);

    private native void arGetSkeletonPoint3dArray(
            long worldPtr, long bodyDetectNodePtr, float[] arr);

    private native void arGetSkeletonPoint3dConfidence(
            long worldPtr, long bodyDetectNodePtr, float[] arr);


}
