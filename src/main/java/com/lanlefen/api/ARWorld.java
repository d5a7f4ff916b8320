package com.lanlefen.api;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Provides an object to manage world state, backed by a native world instance. */
public class ARWorld {
    /**
     * ARWorld's constructor. it can be used to create a world instance.
     *
     * @param context the application's environment
     */
    public ARWorld(Context context) {
        System.loadLibrary("lanlefen");
        mContext = context;
        mWorldPtr = arCreateWorld(mContext);
    }

    @Override
    protected void finalize() throws Throwable {
        if (mWorldPtr != 0) {
            arDestroyWorld(mWorldPtr);
            mWorldPtr = 0;
        }
        super.finalize();
    }

    /**
     * To setup the config for a world.
     *
     * @param config A config instance you want to associated with current world.
     */
    public void configure(ARConfig config) {
        arConfigure(mWorldPtr, config.mConfigPtr);
    }

    /**
     * To get the config for a world.
     *
     * @return A config instance associated with current world.
     */
    public ARConfig getConfig() {
        return new ARConfig(this, arGetConfig(mWorldPtr));
    }

    /**
     * Get current supported camera configs list.
     *
     * @return list of supported camera configurations.
     */
    public List<ARCameraConfig> getSupportedCameraConfigs() {
        long[] cameraConfigs = arGetCameraConfigList(mWorldPtr);
        if (cameraConfigs == null) {
            return new ArrayList<>();
        }
        List<ARCameraConfig> cameraConfigsList = new ArrayList<>(cameraConfigs.length);
        for (long configPtr : cameraConfigs) {
            cameraConfigsList.add(new ARCameraConfig(this, configPtr));
        }
        return cameraConfigsList;
    }

    /**
     * Get current camera config.
     *
     * @return current camera configuration.
     */
    public ARCameraConfig getCameraConfig() {
        long ptr = arGetCameraConfig(mWorldPtr);
        return new ARCameraConfig(this, ptr);
    }

    /**
     * To set texture id of the camera image for background rendering.
     *
     * @param texturename the texture id on the GPU.
     */
    public void setCameraTextureName(int texturename) {
        arSetCameraTextureName(mWorldPtr, texturename);
    }

    /**
     * To initialize the size, orientation, and rotation that need to be rendered into virtual window.
     *
     * @param rotation current orientation and rotation of the display.
     * @param width current screen width of the display.
     * @param height current screen height of the display.
     */
    public void setDisplayGeometry(int rotation, int width, int height) {
        arSetDisplayGeometry(mWorldPtr, rotation, width, height);
    }

    /**
     * Convert a long array to a collection contained ARAnchor.
     *
     * @param data to put all the ARAnchor you want to return.
     * @return a collection that contains the data you gave.
     */
    public Collection<ARAnchor> anchorsToCollection(long[] data) {
        if (data == null) {
            return new ArrayList<>();
        }
        List<ARAnchor> list = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            list.add(new ARAnchor(data[i], this));
        }
        return Collections.unmodifiableCollection(list);
    }

    /**
     * To start up target algorithm.
     *
     * @param algorithmType specify which kinds of algorithm you want to started.
     * @param option specify which of the sub algorithms you want to open.
     */
    public void startUp(ARConfig.AlgorithmType algorithmType, int option) {
        arStartUp(mWorldPtr, algorithmType.mIndex, option);
    }

    /**
     * To stop target algorithm.
     *
     * @param algorithmType specify which kinds of algorithm you want to stop.
     * @param option specify which of the sub algorithms you want to close.
     */
    public void stop(ARConfig.AlgorithmType algorithmType, int option) {
        arStop(mWorldPtr, algorithmType.mIndex, option);
    }

    /** Resumes the ARWorld. */
    public void resume() {
        arResume(mWorldPtr);
    }

    /** Pauses the ARWorld. */
    public void pause() {
        arPause(mWorldPtr);
    }

    /**
     * To update the state of world and start a new frame.
     *
     * @return the updated ARFrame, reused across calls.
     */
    public ARFrame update() {
        if (mFrame == null) {
            mFrame = new ARFrame(this);
        }
        arUpdate(mWorldPtr, mFrame.mFramePtr);
        return mFrame;
    }

    /**
     * Creates an ARMap instance for the map currently held by the world.
     *
     * @return ARMap instance that contains anchors and nodes information.
     */
    public ARMap acquireMap() {
        return new ARMap(this, arAcquireMap(mWorldPtr));
    }

    /**
     * To create a ARNode instance used node's pointer.
     *
     * @param nodePtr node's pointer.
     * @return ARNode instance, or null if the node type is not supported.
     */
    public ARNode createNode(long nodePtr) {
        switch (ARNode.getNodeType(mWorldPtr, nodePtr)) {
            case NOT_VALID_NODE:
                break;
            case BASR_NODE:
                break;
            case PLANE_NODE:
                return new ARPlaneNode(nodePtr, this);
            case IMAGE_NODE:
                return new ARImageNode(nodePtr, this);
            case OBJECT_NODE:
                return new ARObjectNode(nodePtr, this);
            case FACE_MESH_NODE:
                return new ARFaceMeshNode(nodePtr, this);
            case HAND_GESTURE_NODE:
                return new ARHandGestureNode(nodePtr, this);
            case BODY_DETECT_NODE:
                return new ARBodyDetectNode(nodePtr, this);
        }
        ARNode.releaseNode(nodePtr);
        return null;
    }

    /**
     * To set several Int value into a ARParameter instance.
     *
     * @param parameter key of the ARParameter instance.
     * @param data value of the parameter you want to set.
     */
    public void setIntValue(Parameter parameter, int[] data) {
        arSetIntValue(mWorldPtr, parameter.mIndex, data, data.length);
    }

    /**
     * To get several int values from a ARParameter.
     *
     * @param parameter which ARParameter instance you want to get.
     * @param capacity the maximum capacity of the values that can be stored.
     * @return the values that stores in a ARParameter instance.
     */
    public int[] getIntValue(Parameter parameter, int capacity) {
        return arGetIntValue(mWorldPtr, parameter.mIndex, capacity);
    }

    /**
     * To set several float value into a ARParameter instance.
     *
     * @param parameter key of the ARParameter instance.
     * @param data value of the parameter you want to set.
     */
    public void setFloatValue(Parameter parameter, float[] data) {
        arSetFloatValue(mWorldPtr, parameter.mIndex, data, data.length);
    }

    /**
     * To get several float values from a ARParameter.
     *
     * @param parameter which ARParameter instance you want to get.
     * @param capacity the maximum item number capacity of the values that can be stored.
     * @return the values that stores in a ARParameter instance.
     */
    public float[] getFloatValue(Parameter parameter, int capacity) {
        return arGetFloatValue(mWorldPtr, parameter.mIndex, capacity);
    }

    /**
     * To set a string into a ARParameter instance.
     *
     * @param parameter key of the ARParameter instance.
     * @param data value of the parameter you want to set.
     */
    public void setStringValue(Parameter parameter, String data) {
        arSetStringValue(mWorldPtr, parameter.mIndex, data, data.length());
    }

    /**
     * To get a string from a ARParameter.
     *
     * @param parameter which ARParameter instance you want to get.
     * @return the values that stores in a ARParameter instance.
     */
    public String getStringValue(Parameter parameter) {
        return arGetStringValue(mWorldPtr, parameter.mIndex);
    }

    /**
     * Hosts the given local anchor as a cloud anchor.
     *
     * @param anchor Your local anchor that you want to host.
     * @return anchor instance corresponding to your local anchor that you give.
     */
    public ARAnchor hostCloudAnchor(ARAnchor anchor) {
        long anchorPtr = arHostCloudAnchor(mWorldPtr, anchor.mAnchorPtr);
        return new ARAnchor(anchorPtr, this);
    }

    /**
     * To Resolve the cloud anchor with the given id.
     *
     * @param id cloud anchor's id.
     * @return the resolved anchor instance.
     */
    public ARAnchor resolveCloudAnchor(String id) {
        long anchorPtr = arResolveCloudAnchor(mWorldPtr, id);
        return new ARAnchor(anchorPtr, this);
    }

    /**
     * Configures the app key and app secret used for cloud anchors.
     *
     * @param appKey The developer-based key that support you using AR cloud anchor.
     * @param appSecret developer-based appSecret that support you using AR cloud anchor.
     */
    public void setAppKeyAndSecret(String appKey, String appSecret) {
        arSetAppKeyAndSecret(mWorldPtr, appKey, appSecret);
    }

    // Returns the given buffer in native byte order, or an empty direct buffer if it is null.
    static ByteBuffer directByteBufferOrDefault(ByteBuffer data) {
        if (data == null) {
            data = ByteBuffer.allocateDirect(0);
        }
        return data.order(ByteOrder.nativeOrder());
    }

    private native long arCreateWorld(Context context);

    private native void arDestroyWorld(long worldPtr);

    private native void arConfigure(long worldPtr, long configPtr);

    private native long arGetConfig(long worldPtr);

    private native long[] arGetCameraConfigList(long worldPtr);

    private native long arGetCameraConfig(long worldPtr);

    private native void arSetCameraTextureName(long worldPtr, int textureName);

    private native void arSetDisplayGeometry(long worldPtr, int rotation, int width, int height);

    private native void arStartUp(long worldPtr, int type, int option);

    private native void arStop(long worldPtr, int type, int option);

    private native void arResume(long worldPtr);

    private native void arPause(long worldPtr);

    private native void arSetIntValue(long worldPtr, int type, int[] data, int length);

    private native int[] arGetIntValue(long worldPtr, int type, int capacity);

    private native void arSetFloatValue(long worldPtr, int type, float[] data, int length);

    private native float[] arGetFloatValue(long worldPtr, int type, int capacity);

    private native void arSetStringValue(long worldPtr, int type, String data, int length);

    private native String arGetStringValue(long worldPtr, int type);

    private native void arUpdate(long worldPtr, long framePtr);

    private native long arAcquireMap(long worldPtr);

    private native long arHostCloudAnchor(long worldPtr, long anchorPtr);

    private native long arResolveCloudAnchor(long worldPtr, String id);

    private native void arSetAppKeyAndSecret(long worldPtr, String appKey, String appSecret);

    /** ARParameter instance's key. */
    public enum Parameter {
        /** AR parameter instance's key that contains vertical FOV of device. */
        VIDEO_VERTICAL_FOV(50),

        /** ARWorld's SLAM info. */
        SLAM_INFO(100),

        /** ARWorld's Map quality. */
        SLAM_MAP_QUALITY(101),

        /** ARWorld's algorithm result for ObjectTrackingInfo. */
        OBJECT_TRACKING_INFO(103);

        Parameter(int index) {
            mIndex = index;
        }

        // Returns the Parameter with the specified Parameter value.
        static Parameter fromNumber(int index) {
            Parameter targetParameter = null;
            Parameter[] parameters = Parameter.values();
            for (Parameter parameter : parameters) {
                if (parameter.mIndex == index) {
                    targetParameter = parameter;
                }
            }
            return targetParameter;
        }

        int mIndex;
    }

    // Node types used for ARNode creation.
    static final int NOT_VALID_NODE = 0;
    static final int BASR_NODE = 1;
    static final int PLANE_NODE = 2;
    static final int IMAGE_NODE = 3;
    static final int OBJECT_NODE = 4;
    static final int FACE_MESH_NODE = 7;
    static final int HAND_GESTURE_NODE = 6;
    static final int BODY_DETECT_NODE = 8;

    // ARWorld's pointer.
    long mWorldPtr;
    Context mContext;
    ARFrame mFrame;
}
