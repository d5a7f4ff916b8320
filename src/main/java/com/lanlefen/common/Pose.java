/*
 * A rigid transform from an object's local frame to the world frame: a translation (tx, ty, tz)
 * and a unit rotation quaternion (qx, qy, qz, qw). Native code hands poses to and from the nodes,
 * maps and anchors; the getters copy the parts into a caller's array at an offset, which is how
 * ARNode packs a pose into its seven-float QxQyQzQwTxTyTz form.
 */
package com.lanlefen.common;

public class Pose {
    private final float[] mTranslation = new float[3];
    private final float[] mRotation = new float[4];

    /**
     * Copies translation {tx, ty, tz} and rotation {qx, qy, qz, qw}, so later changes to the
     * arrays do not move the pose.
     */
    public Pose(float[] translation, float[] rotation) {
        System.arraycopy(translation, 0, mTranslation, 0, 3);
        System.arraycopy(rotation, 0, mRotation, 0, 4);
    }

    /**
     * Writes qx, qy, qz, qw into dest starting at offset.
     */
    public void getRotationQuaternion(float[] dest, int offset) {
        System.arraycopy(mRotation, 0, dest, offset, 4);
    }

    /**
     * Writes tx, ty, tz into dest starting at offset.
     */
    public void getTranslation(float[] dest, int offset) {
        System.arraycopy(mTranslation, 0, dest, offset, 3);
    }
}
