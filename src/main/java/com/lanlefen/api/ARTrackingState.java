package com.lanlefen.api;

/** ARTrackingState defines the states for the current whole tracking state. */
public enum ARTrackingState {
    /** The function successes */
    SUCCESS(0),

    /** The algorithm lost tracking */
    LOST(1),

    /** The algorithm is not tracking */
    STOPPED(2),

    /** The algorithm is initializing */
    INITIALIZING(10);

    ARTrackingState(int index) {
        mIndex = index;
    }

    // Returns the trackingState with the specified trackingIndex value.
    static ARTrackingState fromNumber(int index) {
        ARTrackingState targetTrackingState = null;
        ARTrackingState[] trackingStates = ARTrackingState.values();
        for (ARTrackingState trackingState : trackingStates) {
            if (trackingState.mIndex == index) {
                targetTrackingState = trackingState;
            }
        }
        return targetTrackingState;
    }

    final int mIndex;
}
