/*
 * A 3D vector with public components. The no-argument form starts at zero and is filled field by
 * field (hand landmarks); toString prints the three components separated by spaces, the way
 * CvHandInfo prints its points.
 */
package com.lanlefen.common;

public class Vector3f {
    public float x;
    public float y;
    public float z;

    public Vector3f() {
    }

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
