/*
 * The camera of one ARFrame; ARFrame.getCamera creates it once per frame object, tied to the
 * frame and its world.
 */
package com.lanlefen.api;

public class ARCamera {
    private final ARWorld mWorld;
    private final ARFrame mFrame;

    ARCamera(ARWorld world, ARFrame frame) {
        mWorld = world;
        mFrame = frame;
    }
}
