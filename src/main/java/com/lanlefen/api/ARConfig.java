/*
 * Holds a native configuration handle for an AR world and reads or writes its settings through
 * native calls that take both the world pointer and this handle. Each setting travels as an
 * integer: enums carry an mIndex that setters pass down and getters map back with fromNumber,
 * which returns null for unmatched values. Reference image and object databases are exchanged as
 * native pointers, and the getters wrap the returned pointer in a new Java object on every call. A
 * nonzero handle is destroyed in finalize.
 */
package com.lanlefen.api;

/**
 * The ARConfig class describes the configuration of an AR scene.
 *
 */
public class ARConfig {
    final private ARWorld mWorld;
    protected long mConfigPtr;

    /**
     * Constructor for an ARConfig
     *
     * @param world the ARWorld to use for this config.
     */
    public ARConfig(ARWorld world) {
        mWorld = world;
        mConfigPtr = 0;
        // Without a world or with a zero world pointer the handle stays 0, which finalize treats
        // as nothing to destroy.
        if (mWorld != null && mWorld.mWorldPtr != 0) {
            mConfigPtr = arCreateConfig(mWorld.mWorldPtr);
        }
    }

    /**
     * Adopts configPtr for ownership: finalize destroys it, so wrapping the same nonzero handle in
     * two ARConfig objects would destroy it twice.
     */
    public ARConfig(ARWorld world, long configPtr){
        mWorld = world;
        mConfigPtr = configPtr;
    }

    /**
     * Destroy an ARConfig.
     */
    @Override
    protected void finalize() throws Throwable {
        if (mConfigPtr != 0) {
            arDestroyConfig(mConfigPtr);
            // Clearing the handle keeps a repeated finalize from destroying it again.
            mConfigPtr = 0;
        }
        super.finalize();
    }

    /**
     * Illumination estimate mode.
     */
    public enum IlluminationEstimateMode {
        AMBIENT_INTENSITY(1),
        ENVIRONMENTAL_HDR(2);

        /**
         * The value exchanged with native code; it is not the ordinal, since the constants start
         * at 1.
         */
        final int mIndex;

        IlluminationEstimateMode(int idx){
            this.mIndex = idx;
        }

        /**
         * Linear search over values(); 0 or any number above 2 yields null.
         */
        public static IlluminationEstimateMode fromNumber(int num){
            for (IlluminationEstimateMode i : IlluminationEstimateMode.values()){
                if (i.mIndex == num) {
                    return i;
                }
            }
            return null;
        }
    }

    /**
     * Plane Detecting Mode.
     */
    public enum PlaneDetectingMode {
        HORIZONTAL(1),
        VERTICAL(2),
        /**
         * Value 3 is the bitwise OR of HORIZONTAL's 1 and VERTICAL's 2.
         */
        HORIZONTAL_VERTICAL(3);

        final int mIndex;

        PlaneDetectingMode(int idx){
            this.mIndex = idx;
        }

        public static PlaneDetectingMode fromNumber(int num){
            for (PlaneDetectingMode i : PlaneDetectingMode.values()){
                if (i.mIndex == num) {
                    return i;
                }
            }
            return null;
        }
    }

    /**
     * Algorithm Type
     */
    public enum AlgorithmType {
        UNDEFINED(0),
        SLAM(1),
        HAND_GESRURE(2),
        DENSE_RECON(3),
        IMAGE_TRACKINNG(4),
        PLANE_DETECTION(5),
        LIGHT_ILLUMINATION(6),
        CLOUD_ANCHOR(7),
        FACE_MESH(8),
        OBJECT_TRACKING(9),
        /**
         * The codes skip 10, so fromNumber(10) returns null.
         */
        BODY_DETECT(11),
        MAP_COUPLE(12),
        LVO(13),
        THREEDOF(14),
        /**
         * ALL uses 65535, far outside the run of the other codes; fromNumber still finds it by
         * exact match.
         */
        ALL(65535);

        final int mIndex;

        AlgorithmType(int idx) {
            this.mIndex = idx;
        }

        public static AlgorithmType fromNumber(int num) {
            for (AlgorithmType i : AlgorithmType.values()) {
                if (i.mIndex == num) {
                    return i;
                }
            }
            return null;
        }
    }

    /**
     * Stream Mode
     */
    public enum StreamMode {
        FRONT_RGB(100),
        BACK_RGB(2000),
        BACK_RGBD(2100);

        /**
         * Native stream code, for example 2000 for BACK_RGB; these differ from ordinal(), so only
         * mIndex may be passed to native code.
         */
        final int mIndex;

        StreamMode(int idx){
            this.mIndex = idx;
        }

        public static StreamMode fromNumber(int num){
            for (StreamMode i : StreamMode.values()){
                if (i.mIndex == num) {
                    return i;
                }
            }
            return null;
        }
    }

    /**
     * Algorithm Mode
     */
    public enum AlgorithmMode {
        DISABLED(0),
        ENABLED(1);

        final int mIndex;

        AlgorithmMode(int idx) {
            this.mIndex = idx;
        }

        /**
         * Returns null for any value other than 0 and 1.
         */
        public static AlgorithmMode fromNumber(int num){
            for (AlgorithmMode i : AlgorithmMode.values()){
                if (i.mIndex == num) {
                    return i;
                }
            }
            return null;
        }
    }

    /**
     * Get the light estimate mode for this session.
     *
     * @return AMBIENT_INTENSITY or ENVIRONMENTAL_HDR, or null for an
     * unknown native value.
     */
    public IlluminationEstimateMode getIlluminationEstimateMode() {
        // Null when native code returns a value other than 1 or 2.
        return IlluminationEstimateMode.fromNumber(
                arGetIlluminationEstimateMode(mWorld.mWorldPtr, mConfigPtr));
    }

    /**
     * Set the light estimate mode for this session.
     *
     * @param value AMBIENT_INTENSITY or ENVIRONMENTAL_HDR.
     */
    public void setIlluminationEstimateMode(IlluminationEstimateMode value){
        // value must be non-null, because its mIndex is read before the native call.
        arSetIlluminationEstimateMode(mWorld.mWorldPtr, mConfigPtr,
                value.mIndex);
    }

    /**
     * Get the type of planes to detect for this session.
     *
     * @return The enabled type of plane detection, including
     * HORIZONTAL,VERTICAL.
     */
    public PlaneDetectingMode getPlaneDetectingMode(){
        // Null when the native value is not 1, 2 or 3.
        return PlaneDetectingMode.fromNumber(
                arGetPlaneDetectingMode(mWorld.mWorldPtr, mConfigPtr));
    }

    /**
     * Set the type of planes to detect for this session.
     *
     * @param value The enabled type of plane detection, including
     * HORIZONTAL,VERTICAL.
     */
    public void setPlaneDetectingMode(PlaneDetectingMode value){
        // A null value throws NullPointerException before anything reaches native code.
        arSetPlaneDetectingMode(mWorld.mWorldPtr, mConfigPtr,
                value.mIndex);
    }

    /**
     * Set the ARReferenceImageDatabase to use at runtime.
     *
     * @param imageDatabase the ARReferenceImageDatabase to use at runtime.
     * @see ARReferenceImageDatabase
     */
    public void setARReferenceImageDatabase(
            ARReferenceImageDatabase imageDatabase){
        // Only the database's native pointer reaches the configuration, not the Java object
        // itself.
        arSetARReferenceImageDatabase(mWorld.mWorldPtr, mConfigPtr,
                imageDatabase.mImageNodeMgrPtr);
    }

    /**
     * Get the ARReferenceImageDatabase used at runtime.
     *
     * @return the ARReferenceImageDatabase used at runtime.
     * @see ARReferenceImageDatabase
     */
    public ARReferenceImageDatabase getARReferenceImageDatabase(){
        // Each call builds a fresh wrapper around the returned pointer, so two calls give two
        // distinct Java objects.
        long imageDatabasePtr =
                arGetARReferenceImageDatabase(mWorld.mWorldPtr, mConfigPtr);
        ARReferenceImageDatabase imageDatabase =
                new ARReferenceImageDatabase(imageDatabasePtr, mWorld);
        return  imageDatabase;
    }

    /**
     * Set the ARReferenceObjectDatabase to use at runtime.
     *
     * @param value the ARReferenceObjectDatabase to use at runtime.
     * @see ARReferenceObjectDatabase
     */
    public void setARReferenceObjectDatabase(ARReferenceObjectDatabase value){
        // Passes value.mReferenceObjecDatabasePtr; a null value throws before the native call.
        arSetARReferenceObjectDatabase(mWorld.mWorldPtr, mConfigPtr,
                value.mReferenceObjecDatabasePtr);
    }

    /**
     * Get the ARReferenceObjectDatabase used at runtime.
     *
     * @return the ARReferenceObjectDatabase used at runtime.
     * @see ARReferenceObjectDatabase
     */
    public ARReferenceObjectDatabase getARReferenceObjectDatabase(){
        long objectDatabasePtr =
                arGetARReferenceObjectDatabase(mWorld.mWorldPtr,
                        mConfigPtr);
        // As with the image database, every call creates a new wrapper around the returned
        // pointer.
        ARReferenceObjectDatabase objectDatabase =
                new ARReferenceObjectDatabase(objectDatabasePtr,
                        mWorld);
        return objectDatabase;
    }

    /**
     * Set the Algorithm to use at runtime.
     *  @param type the Algorithm to use at runtime.
     *  @param mode the Algorithm mode to use at runtime.
     *  @see AlgorithmMode AlgorithmType
     */
    public void setAlgorithmMode(AlgorithmType type, AlgorithmMode mode) {
        // Both indices are passed down; for example PLANE_DETECTION with ENABLED sends 5 and 1.
        arSetAlgorithmMode(mWorld.mWorldPtr, mConfigPtr,
                type.mIndex,
                mode.mIndex);
    }

    /**
     * Get the Algorithm at runtime.
     *  @param type the Algorithm to use at runtime.
     */
    public AlgorithmMode getAlgorithmMode(AlgorithmType type) {
        // Queries by the type's index; a native result other than 0 or 1 gives null.
        return AlgorithmMode.fromNumber(
                arGetAlgorithmMode(mWorld.mWorldPtr, mConfigPtr, type.mIndex));
    }

    /**
     * Get the enabled stream mode.
     */
    public StreamMode getAlgorithmStreamMode(AlgorithmType type) {
        // Null when the native value is not 100, 2000 or 2100.
        return StreamMode.fromNumber(
                arGetAlgorithmStreamMode(mWorld.mWorldPtr, mConfigPtr, type.mIndex));
    }

    /**
     * Set the enable stream mode.
     */
    public void setAlgorithmStreamMode(AlgorithmType type, StreamMode mode) {
        // For example BODY_DETECT with FRONT_RGB sends 11 and 100.
        arSetAlgorithmStreamMode(mWorld.mWorldPtr, mConfigPtr,
                type.mIndex, mode.mIndex);
    }

    /**
     * Set the map server
     * @param mapServerURL map server url
     */
    public void setMapServerURL(String mapServerURL) {
        // The string goes to native code as given, with no checking on the Java side.
        arSetMapServerURL(mWorld.mWorldPtr, mConfigPtr, mapServerURL);
    }

    private native
    long arCreateConfig(long worldPtr);

    private native
    void arDestroyConfig(long configPtr);

    private native
    int arGetIlluminationEstimateMode(long worldPtr, long configPtr);

    private native
    void arSetIlluminationEstimateMode(long worldPtr, long configPtr,
                                       int value);

    private native
    int arGetPlaneDetectingMode(long worldPtr, long configPtr);

    private native
    void arSetPlaneDetectingMode(long worldPtr, long configPtr, int value);

    private native
    void arSetARReferenceImageDatabase(long worldPtr, long configPtr,
                                       long imageDatabasePtr);

    private native
    long arGetARReferenceImageDatabase(long worldPtr, long configPtr);

    private native
    void arSetARReferenceObjectDatabase(long worldPtr, long configPtr,
                                        long objectDatabasePtr);

    private native
    long arGetARReferenceObjectDatabase(long worldPtr, long configPtr);

    private native
    void arSetAlgorithmMode(long worldPtr, long configPtr, int algorithmindex,
                            int algorithmModeindex);

    private native
    int arGetAlgorithmMode(long worldPtr, long configPtr, int algorithmindex);

    private native
    void arSetAlgorithmStreamMode(long worldPtr, long configPtr,
                                  int algorithmindex, int streamModeindex);

    private native
    int arGetAlgorithmStreamMode(long worldPtr, long configPtr,
                                 int algorithmindex);

    private native
    void arSetMapServerURL(long worldPtr, long configPtr, String mapServerURL);
}
