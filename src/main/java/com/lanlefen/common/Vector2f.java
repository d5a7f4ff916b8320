/*
 * A 2D point in image coordinates, as the body-detection node returns its skeleton points.
 */
package com.lanlefen.common;

public class Vector2f {
    public float x;
    public float y;

    public Vector2f(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
