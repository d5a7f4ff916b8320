package com.lanlefen.api;

import android.view.MotionEvent;

import com.lanlefen.common.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A per-frame representation of the world.
 */
public class ARFrame {
  /** Represents the pixel format of a camera image or depth data. */
  public enum PixelFormat {
    UNKNOWN(-1),
    LUMINANCE8(0),
    RG16(1),
    RGB24(2),
    RGBA32(3),
    DEPTH16(4),
    YUV_NV21(1000);

    final int nativeCode;
    PixelFormat(int nativeCode) {
      this.nativeCode = nativeCode;
    }
    static PixelFormat fromNumber(int n) {
      for (PixelFormat t : values()) {
        if (t.nativeCode == n) {
          return t;
        }
      }
      return null;
    }
  }

  /**
   * Represents the hit test mode. This is passed into
   * setQueryMode.
   */
  public enum QueryMode {
    POLYGON_ONLY(0),

    POLYGON_AND_HORIZONPLANE(1),

    POLYGON_PERSISTENCE(2);

    final int nativeCode;

    QueryMode(int nativeCode) {
      this.nativeCode = nativeCode;
    }
    static QueryMode fromNumber(int n) {
      for (QueryMode t : values()) {
        if (t.nativeCode == n) {
          return t;
        }
      }
      return null;
    }
  }

  private static final int IMAGE_BUFFER_MAX = 36 * 1024 * 1024;

  protected long mFramePtr;
  private final ARWorld mWorld;
  private ARCamera mCamera;
  private final ARIlluminationEstimate mIlluminationEstimate;
  private byte[] mYUVImageData;
  private int mYUVImageDataLength=0;

  ARFrame(ARWorld world) {
    mWorld = world;
    mFramePtr = 0;
    if (world != null && world.mWorldPtr != 0) {
      mFramePtr = arCreateFrame(world.mWorldPtr);
    }
    mIlluminationEstimate = new ARIlluminationEstimate(world);
  }
  @Override
  protected void finalize() throws Throwable {
    if (mFramePtr != 0) {
      arDestroyFrame(mFramePtr);
      mFramePtr = 0;
    }
    super.finalize();
  }
  /**
   * Returns the world point cloud for this frame. Call ARPointCloud.release()
   * to release this resource.
   *
   * @return ARPointCloud result.
   */
  public ARPointCloud acquirePointCloud() {
    long pointCloudPtr = arAcquirePointCloud(mWorld.mWorldPtr, mFramePtr);
    return new ARPointCloud(mWorld, pointCloudPtr);
  }

  /**
   * Returns the world dense mesh for this frame. Call ARDenseMesh.release()
   * to release this resource.
   *
   * @return ARDenseMesh result.
   */
  public ARDenseMesh acquireDenseMesh() {
    long denseMeshPtr = arAcquireDenseMesh(mWorld.mWorldPtr, mFramePtr);
    return new ARDenseMesh(mWorld, denseMeshPtr);
  }

  /**
   * Returns the camera of this frame, created on first use.
   *
   * @return The frame's camera.
   */
  public ARCamera getCamera() {
    if (mCamera == null) {
      mCamera = new ARCamera(mWorld, this);
    }
    return mCamera;
  }

  /**
   * Returns the {@link ARIlluminationEstimate} information from this frame.
   *
   * @return Illumination estimate.
   */
  public ARIlluminationEstimate getIlluminationEstimate() {
    arGetIlluminationEstimate(
        mWorld.mWorldPtr, mFramePtr, mIlluminationEstimate.mIlluminationEstimatePtr);
    return mIlluminationEstimate;
  }

  /**
   * Returns true if the display rotation or display geometry have changed since the previous ARFrame.
   * The application should query the display geometry (through transformDisplayUvCoords) if this
   * method returns true.
   */
  public boolean hasDisplayGeometryChanged() {
    return arHasDisplayGeometryChanged(mWorld.mWorldPtr, mFramePtr);
  }

  /**
   * Sets the query mode used by hit tests.
   */
  public void setQueryMode(QueryMode mode) {
    arSetHitTestMode(mWorld.mWorldPtr, mFramePtr, mode.nativeCode);
  }

  /**
   * Equivalent to hitTest(event.getX(), event.getY()).
   *
   * @param event Android MotionEvent
   * @return List of pointers to hit test results.
   */
  public List<ARQueryResult> hitTest(MotionEvent event) {
    return hitTest(event.getX(), event.getY());
  }

  /**
   * Finds all intersections of the ray through the given screen point.
   *
   * @param xPx X coordinate in physical display pixels.
   * @param yPx Y coordinate in physical display pixels.
   * @return List of pointers to hit test results.
   */
  public List<ARQueryResult> hitTest(float xPx, float yPx) {
    long[] queryResultPtrs = arHitTest(mWorld.mWorldPtr, mFramePtr, xPx, yPx);
    if (queryResultPtrs == null) {
      return new ArrayList<ARQueryResult>();
    }
    ArrayList<ARQueryResult> queryResultList = new ArrayList<ARQueryResult>(
        queryResultPtrs.length);
    for (long queryResultPtr : queryResultPtrs) {
      ARQueryResult queryResult = new ARQueryResult(queryResultPtr, mWorld);
      if (queryResult.getNode() != null) {
        queryResultList.add(queryResult);
      }
    }
    return queryResultList;
  }

  /**
   * Finds all intersections of the given ray.
   *
   * @param rayOrigin origin point of the ray intersection with the virtual scene.
   * @param rayDirection direction unit vector of the ray intersection with the virtual scene.
   * @return List of pointers to hit test results.
   */
  public List<ARQueryResult> hitTestRay(float[] rayOrigin, float[] rayDirection) {
    long[] queryResultPtrs = arHitTestRay(mWorld.mWorldPtr, mFramePtr, rayOrigin, rayDirection);
    if (queryResultPtrs == null) {
      return new ArrayList<ARQueryResult>();
    }
    ArrayList<ARQueryResult> queryResultList = new ArrayList<ARQueryResult>(
        queryResultPtrs.length);
    for (long queryResultPtr : queryResultPtrs) {
      ARQueryResult queryResult = new ARQueryResult(queryResultPtr, mWorld);
      if (queryResult.getNode() != null) {
        queryResultList.add(queryResult);
      }
    }
    return queryResultList;
  }

  /**
   * Transforms the input display UV coordinates and writes the results into the
   * output buffer.
   *
   * @param srcDisplayUv FloatBuffer of current UV coordinates to be transformed.
   * @param dstDisplayUv FloatBuffer receiving the transformed UV coordinates.
   */
  public void transformDisplayUvCoords(FloatBuffer srcDisplayUv, FloatBuffer dstDisplayUv) {
    srcDisplayUv.position(0);
    dstDisplayUv.position(0);
    int numElements = srcDisplayUv.remaining();
    float[] uvs = new float[numElements];
    srcDisplayUv.get(uvs);
    float[] results = new float[numElements];

    arTransformDisplayUvCoords(mWorld.mWorldPtr, mFramePtr, uvs, results);

    dstDisplayUv.put(results, 0, numElements);
    srcDisplayUv.rewind();
    dstDisplayUv.rewind();
  }

  /**
   * Returns the anchors in the world that have been updated in the current frame.
   */
  public Collection<ARAnchor> getUpdatedAnchors() {
    long[] anchorPtrs = arGetUpdatedAnchors(mWorld.mWorldPtr, mFramePtr);
    return mWorld.anchorsToCollection(anchorPtrs);
  }

  /**
   * Returns a array of camera preview width and height
   */
  public long[] getPreviewSize(){
    return arGetPreviewSize(mWorld.mWorldPtr, mFramePtr);
  }



  /**
   * Returns the Nodes of a specific type that have been updated in the current frame.
   */
  public <T extends ARNode> Collection<T> getUpdatedNodes(Class<T> filterType) {
    long[] nodePtrs = null;
    if (filterType == ARPlaneNode.class) {
      nodePtrs = arGetUpdatedNodes(mWorld.mWorldPtr, mFramePtr,
          2);
    }
    if (filterType == ARImageNode.class) {
      nodePtrs = arGetUpdatedNodes(mWorld.mWorldPtr, mFramePtr,
          3);
    }
    if (filterType == ARObjectNode.class) {
      nodePtrs = arGetUpdatedNodes(mWorld.mWorldPtr, mFramePtr,
          4);
    }
    if (nodePtrs == null) {
      return new ArrayList<T>();
    }
    List<T> nodeList = new ArrayList<T>(nodePtrs.length);
    for (long nodePtr : nodePtrs) {
      ARNode nodeBase = mWorld.createNode(nodePtr);
      if (nodeBase != null) {
        nodeList.add((T)nodeBase);
      }
    }
    return nodeList;
  }

  /**
   * Returns the timestamp of this frame.
   */
  public long getTimestamp() {
    return arGetTimestamp(mWorld.mWorldPtr, mFramePtr);
  }

  /**
   * Checks if the frame has depth image data available.
   *
   * @return True if the frame has depth data available.
   */
  public boolean isDepthAvailable() {
    return arIsDepthAvailable(mWorld.mWorldPtr, mFramePtr);
  }

  /**
   * Gets the width of current depth image.
   *
   * @return The width of depth image.
   */
  public int getDepthImageWidth() {
    return arGetDepthImageWidth(mWorld.mWorldPtr, mFramePtr);
  }

  /**
   * Gets the height of current depth image.
   *
   * @return The height of depth image.
   */
  public int getDepthImageHeight() {
    return arGetDepthImageHeight(mWorld.mWorldPtr, mFramePtr);
  }

  /**
   * Gets the depth image data and stores it into the provided ByteBuffer.
   */
  public void getDepthImageData(ByteBuffer dst) {
    arGetDepthImageData(mWorld.mWorldPtr, mFramePtr, dst);
  }

  public PixelFormat getDepthImageFormat() {
    return PixelFormat.fromNumber(arGetDepthImageFormat(mWorld.mWorldPtr, mFramePtr));
  }


  public byte[] getYUVNV21Data(){
    createImageBuffer();
    if(mYUVImageDataLength == 0){
      return null;
    }else {
      arGetYUVData(mWorld.mWorldPtr, mFramePtr, mYUVImageData);
      return mYUVImageData;
    }
  }

  private void createImageBuffer(){
    long[] previewFrameSize = arGetPreviewSize(mWorld.mWorldPtr, mFramePtr);
    long frameDataSize = previewFrameSize[0] * previewFrameSize[1] * 3/2;
    //Avoid it is too large and cause crash
    if(frameDataSize > IMAGE_BUFFER_MAX){
      Util.LOGI("frame size over flow "+frameDataSize);
      return;
    }
    //If the frame needs more space, enlarge the buffer.
    if(frameDataSize > mYUVImageDataLength){
      mYUVImageData = null;
      mYUVImageData = new byte[(int) frameDataSize];
      mYUVImageDataLength = (int)frameDataSize;
    }
  }


  // JNI native methods used by frame class
  private native long arCreateFrame(long worldPtr);
  private native void arDestroyFrame(long framePtr);
  private native long arAcquireDenseMesh(long worldPtr, long framePtr);
  private native long arAcquirePointCloud(long worldPtr, long framePtr);
  private native void arGetIlluminationEstimate(long worldPtr, long framePtr,
      long ilumEstPtr);
  private native boolean arHasDisplayGeometryChanged(long worldPtr,
      long framePtr);
  private native void arSetHitTestMode(long worldPtr, long framePtr,
      int hitTestNmode);
  private native void arTransformDisplayUvCoords(long worldPtr, long framePtr,
      float[] srcDisplayUv, float[] dstDisplayUv);
  private native long[] arHitTest(long worldPtr, long framePtr, float xPx,
      float yPx);
  private native long[] arHitTestRay(long worldPtr, long framePtr,
      float[] rayOrigin, float[] rayDirection);
  private native long[] arGetUpdatedAnchors(long worldPtr, long framePtr);
  private native long[] arGetUpdatedNodes(long worldPtr, long framePtr, int nodeType);
  private native long[] arGetPreviewSize(long worldPtr, long framePtr);
  private native long arGetTimestamp(long worldPtr, long framePtr);
  private native boolean arIsDepthAvailable(long worldPtr, long framePtr);

  // JNI native methods for depth in ARFrame class
  private native int arGetDepthImageWidth(long worldPtr, long framePtr);
  private native int arGetDepthImageHeight(long worldPtr, long framePtr);
  private native void arGetDepthImageData(
      long worldPtr, long framePtr, ByteBuffer dst);
  private native int arGetDepthImageFormat(long worldPtr, long framePtr);

  //Image data buffer;
  private native void arGetYUVData(long worldPtr, long framePtr,
                                   byte[] imageBytes);

}
