/*
 * Wraps a native illumination estimate that this object owns and reads through the ARWorld it was
 * created for. The constructor allocates the native estimate from the world handle. Every getter
 * passes both the world handle and the estimate handle to a native accessor and returns the value
 * unchanged. Only getState checks those handles first; the other getters rely on the world and the
 * estimate still being live. The native estimate is freed once, when this object is finalized.
 */
package com.lanlefen.api;

public class ARIlluminationEstimate {

    /**
     * Native handle of the estimate; it is zero after finalize has released it, and that zero is
     * what stops a second release.
     */
    protected long mIlluminationEstimatePtr;
    private final ARWorld mWorld;

    /**
     * Java view of the integer state reported by native code; each constant carries the id it is
     * matched against.
     */
    public enum State {
        /**
         * Invalid estimate.
         */
        NOT_VALID(0),
        /**
         * Valid  estimate.
         */
        VALID(1);

        int mIndex;

        State(int value) {
            mIndex = value;
        }

        /**
         * Searches the constants in order by id, so 1 gives VALID and 0 gives NOT_VALID; any other
         * id yields null rather than an exception, so callers of getState can receive null.
         */
        static State fromNumber(int index) {
            for (State illuminationState : State.values()) {
                if (illuminationState.mIndex == index) {
                    return illuminationState;
                }
            }
            return null;
        }
    }

    ARIlluminationEstimate(ARWorld world) {
        mWorld = world;
        // The world must already hold a native world handle, because it is read here and again by
        // every getter.
        mIlluminationEstimatePtr = arCreateIlluminationEstimate(mWorld.mWorldPtr);
    }

    @Override
    protected void finalize() throws Throwable {
        // The zero check and the reset together make the release happen at most once for this
        // object.
        if (mIlluminationEstimatePtr != 0) {
            arDestroyIlluminationEstimate(mIlluminationEstimatePtr);
            mIlluminationEstimatePtr = 0;
        }
        super.finalize();
    }

    /**
     * The pixel intensity of the environment.
     */
    public float getPixelIntensity() {
        return arGetPixelIntensity(mWorld.mWorldPtr, mIlluminationEstimatePtr);
    }

    /**
     * Whether the illumination estimate state is valid
     */
    public State getState() {
        // Reports NOT_VALID without any native call when the world is missing or either handle is
        // zero, for example after finalize has cleared the estimate handle.
        if (mWorld == null || mWorld.mWorldPtr == 0 || mIlluminationEstimatePtr == 0) {
            return State.NOT_VALID;
        }
        return State.fromNumber(arGetState(mWorld.mWorldPtr, mIlluminationEstimatePtr));
    }

    /**
     * Returns the color correction values of the estimate.
     */
    public float[] getColorCorrection() {
        return arGetColorCorrection(mWorld.mWorldPtr, mIlluminationEstimatePtr);
    }

    /**
     * The timestamp of the frame during which the illumination estimate was computed.
     */
    public long getTimestamp() {
        return arGetTimestamp(mWorld.mWorldPtr, mIlluminationEstimatePtr);
    }

    /**
     * The direction of the main directional light.
     */
    public float[] getEnvironmentalHdrMainLightDirection() {
        return arGetEnvironmentalHdrMainLightDirection(mWorld.mWorldPtr, mIlluminationEstimatePtr);
    }

    /**
     * The intensity of the main directional light.
     */
    public float[] getEnvironmentalHdrMainLightIntensity() {
        return arGetEnvironmentalHdrMainLightIntensity(mWorld.mWorldPtr, mIlluminationEstimatePtr);
    }

    /**
     * Returns spherical harmonics coefficients representing the environment's ambient lighting.
     */
    public float[] getEnvironmentalHdrAmbientSphericalHarmonics() {
        return arGetEnvironmentalHdrAmbientSphericalHarmonics(mWorld.mWorldPtr, mIlluminationEstimatePtr);
    }

    /**
     * The HDR cubemap data of the environment.
     */
    public float[] getEnvironmentalHdrCubemap() {
        // The float array comes straight from native code; no length or layout is checked in Java.
        return arGetEnvironmentalHdrCubemap(mWorld.mWorldPtr, mIlluminationEstimatePtr);
    }

    /**
     * The size of the environment texture.
     */
    public int[] getEnvironmentTextureSize() {
        // Returned as an int array from native code with no size check here, like the float-array
        // getters above.
        return arGetEnvironmentTextureSize(mWorld.mWorldPtr, mIlluminationEstimatePtr);
    }

    private native long arCreateIlluminationEstimate(long worldPtr);
    private native void arDestroyIlluminationEstimate(long illuminationEstimatePtr);
    private native float arGetPixelIntensity(long worldPtr, long illuminationEstimatePtr);
    private native int arGetState(long worldPtr, long illuminationEstimatePtr);
    private native float[] arGetColorCorrection(long worldPtr, long illuminationEstimatePtr);
    private native long arGetTimestamp(long worldPtr, long illuminationEstimatePtr);
    private native float[] arGetEnvironmentalHdrMainLightDirection(long worldPtr, long illuminationEstimatePtr);
    private native float[] arGetEnvironmentalHdrMainLightIntensity(long worldPtr, long illuminationEstimatePtr);
    private native float[] arGetEnvironmentalHdrAmbientSphericalHarmonics(long worldPtr, long illuminationEstimatePtr);
    private native float[] arGetEnvironmentalHdrCubemap(long worldPtr, long illuminationEstimatePtr);
    private native int[] arGetEnvironmentTextureSize(long worldPtr, long illuminationEstimatePtr);
}
