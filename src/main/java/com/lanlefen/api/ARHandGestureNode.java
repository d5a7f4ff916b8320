/*
 * Reads one tracked hand from native code through the world and node handles: its gesture type and
 * confidence, side, facing, bounding rectangle, 2D and 3D landmarks, palm center and normal, and a
 * segmentation image. Each of the three enums maps native integer codes to constants. Every getter
 * makes a new native query instead of caching. The array getters first ask for a count or size,
 * allocate a Java array of that size and let native code fill it. finalize releases the native
 * node using the world handle.
 */
package com.lanlefen.api;

import android.graphics.Rect;

import com.lanlefen.common.Vector3f;

public class ARHandGestureNode extends ARNode {

  public enum HandSide {
    UNKNOWN(-1),
    RIGHT_HAND(0),
    LEFT_HAND(1);
    int mIndex;

    HandSide(int index) {
      this.mIndex = index;
    }

    /**
     * This is a linear scan over the constants. A code with no match gives null rather than
     * UNKNOWN, so -1 maps to UNKNOWN but 2 maps to null.
     */
    static HandSide fromNumber(int n) {
      for (HandSide t : values()) {
        if (t.mIndex == n) {
          return t;
        }
      }
      return null;
    }

    public int getIndex() {
      return mIndex;
    }

  }

  public enum HandTowards {
    UNKNOWN(-1),
    PALM(0),
    THE_BACK_OF_HAND(1),
    SIDE_HAND(2);
    int mIndex;

    HandTowards(int index) {
      this.mIndex = index;
    }

    /**
     * This uses the same scan as HandSide, so any code outside -1..2 (for example 3) gives null.
     */
    static HandTowards fromNumber(int n) {
      for (HandTowards t : values()) {
        if (t.mIndex == n) {
          return t;
        }
      }
      return null;
    }

    public int getIndex() {
      return mIndex;
    }
  }

  public enum HandGestureType{
    UNKNOWN(-1),
    /// <summary>Tracked Hand Pose: HandPose0 (OK)</summary>
    OK(0),
    /// <summary>Tracked Hand Pose: HandPose1 (Scissors)</summary>
    SCISSORS(1),
    /// <summary>Tracked Hand Pose: HandPose2 (ThumbsUp)</summary>
    THUMBS_UP(2),
    /// <summary>Tracked Hand Pose: HandPose3 (Paper)</summary>
    PAPER(3),
    /// <summary>Tracked Hand Pose: HandPose4 (Gun)</summary>
    GUN(4),
    /// <summary>Tracked Hand Pose: HandPose5 (Rock)</summary>
    ROCK(5),
    /// <summary>Tracked Hand Pose: HandPose6 (FingerHeart)</summary>
    FINGER_HEART(6),
    /// <summary>Tracked Hand Pose: HandPose7 (Fingertip)</summary>
    FINGERTIP(7),
    /// <summary>Tracked Hand Pose: HandPose8 (WellPlayed)</summary>
    WELL_PLAYED(8),
    /// <summary>Tracked Hand Pose: HandPose9 (ThreeFingers)</summary>
    THREE_FINGERS(9),
    /// <summary>Tracked Hand Pose: HandPose10 (FourFingers)</summary>
    FOUR_FINGERS(10),
    /// <summary>Tracked Hand Pose: HandPose11 (ILoveYou)</summary>
    I_LOVE_YOU(11),
    /// <summary>Tracked Hand Pose: HandPose12 (IndexFingerAndLittleFinger)</summary>
    INDEX_FINGER_AND_LITTLE_FINGER(12),
    /// <summary>Tracked Hand Pose: HandPose13 (LittleFinger)</summary>
    LITTLE_FINGER(13);

    int mIndex;

    HandGestureType(int index) {
      this.mIndex = index;
    }

    /**
     * Known codes are -1 and 0..13, and anything else (for example 14) gives null.
     */
    static HandGestureType fromNumber(int n) {
      for (HandGestureType t : values()) {
        if (t.mIndex == n) {
          return t;
        }
      }
      return null;
    }

    public int getIndex() {
      return mIndex;
    }
  }

  ARHandGestureNode(long nodePtr, ARWorld world) {
    super(nodePtr, world);
  }

  /**
   * This can return null when native code reports a gesture code that is not in the table, and the
   * same holds for getHandSide and getHandTowards.
   */
  public HandGestureType getHandGestureType() {
    return HandGestureType.fromNumber(arHandGestureGetHandGestureType(mWorld.mWorldPtr, mNodePtr));
  }

  public HandSide getHandSide() {
    return HandSide.fromNumber(arHandGestureGetHandSide(mWorld.mWorldPtr, mNodePtr));
  }

  public HandTowards getHandTowards() {
    return HandTowards.fromNumber(arHandGestureGetHandTowards(mWorld.mWorldPtr, mNodePtr));
  }

  public float getHandGestureTypeConfidence() {
    return arHandGestureGetHandGestureTypeConfidence(mWorld.mWorldPtr, mNodePtr);
  }

  public int getLandMark2DCount() {
    return arHandGestureGetLandMark2DCount(mWorld.mWorldPtr, mNodePtr);
  }

  /**
   * The count and the coordinates come from two separate native calls. The float array holds
   * interleaved x,y pairs. For example, a count of 21 needs 42 floats, and point 3 reads indices 6
   * and 7. The z field is not set here.
   */
  public Vector3f[] getGetLandMark2DPoints() {
    int pointCount = getLandMark2DCount();

    float[] points = new float[pointCount * 2];
    arHandGestureGetLandMark2DArray(mWorld.mWorldPtr, mNodePtr, points);

    Vector3f[] vector3fs = new Vector3f[pointCount];
    for (int i = 0; i < pointCount; i++) {
      vector3fs[i] = new Vector3f();
      vector3fs[i].x = points[2 * i];
      vector3fs[i].y = points[2 * i + 1];
    }
    return vector3fs;
  }

  public Rect getHandRect() {
    // android.graphics.Rect takes left, top, right and bottom, so the native code must write edge
    // coordinates in that order, not a width and height.
    int[] positions = new int[4];
    arHandGestureGetHandRect(mWorld.mWorldPtr, mNodePtr, positions);
    return new Rect(positions[0], positions[1], positions[2], positions[3]);
  }

  public int getLandMark3DCount() {
    return arHandGestureGetLandMark3DCount(mWorld.mWorldPtr, mNodePtr);
  }

  /**
   * The stride is 3 here. For example, a count of 21 needs 63 floats, and point i reads indices
   * 3i, 3i+1 and 3i+2.
   */
  public Vector3f[] getGetLandMark3DPoints() {
    int pointCount = getLandMark3DCount();

    float[] points = new float[pointCount * 3];
    arHandGestureGetLandMark3DArray(mWorld.mWorldPtr, mNodePtr, points);

    Vector3f[] vector3fs = new Vector3f[pointCount];
    for (int i = 0; i < pointCount; i++) {
      vector3fs[i] = new Vector3f();
      vector3fs[i].x = points[3 * i];
      vector3fs[i].y = points[3 * i + 1];
      vector3fs[i].z = points[3 * i + 2];
    }
    return vector3fs;
  }

  public Vector3f getPalmCenter() {
    // Native code fills the three-element array in place, and a new Vector3f is built from it.
    float[] vec = new float[3];
    arHandGestureGetPalmCenter(mWorld.mWorldPtr, mNodePtr, vec);
    return new Vector3f(vec[0], vec[1], vec[2]);
  }

  public Vector3f getPalmNormal() {
    float[] vec = new float[3];
    arHandGestureGetPalmNormal(mWorld.mWorldPtr, mNodePtr, vec);
    return new Vector3f(vec[0], vec[1], vec[2]);
  }


  /**
   * Setting mNodePtr to 0 makes any later finalize skip the native release.
   */
  @Override
  protected void finalize() throws Throwable {
    if (mNodePtr != 0) {
      arHandGestureRelease(mWorld.mWorldPtr, mNodePtr);
      mNodePtr = 0;
    }
    super.finalize();
  }

  public int getRgbSegWidth() {
    return arHandGestureGetRGBSegWidth(mWorld.mWorldPtr, mNodePtr);
  }

  public int getRgbSegHeight() {
    return arHandGestureGetRGBSegHeight(mWorld.mWorldPtr, mNodePtr);
  }

  public byte[] getRgbSegArray() {
    // The buffer size is width times height, one byte per pixel. For example, 160 by 120 gives
    // 19200 bytes. Width and height are queried separately from the fill call.
    int length = getRgbSegWidth() * getRgbSegHeight();
    byte[] data = new byte[length];
    arHandGestureGetRGBSegArray(mWorld.mWorldPtr, mNodePtr, data);
    return data;
  }

  private native int arHandGestureGetHandGestureType(long worldPtr, long nodePtr);
  private native float arHandGestureGetHandGestureTypeConfidence(long worldPtr, long nodePtr);
  private native int arHandGestureGetHandSide(long worldPtr, long nodePtr);
  private native int arHandGestureGetHandTowards(long worldPtr, long nodePtr);
  private native int arHandGestureGetLandMark2DCount(long worldPtr, long nodePtr);
  private native void arHandGestureGetLandMark2DArray(long worldPtr, long nodePtr, float[] points);
  private native void arHandGestureGetHandRect(long worldPtr, long nodePtr, int[] positions);
  private native int arHandGestureGetLandMark3DCount(long worldPtr, long nodePtr);
  private native void arHandGestureGetLandMark3DArray(long worldPtr, long nodePtr, float[] points);
  private native void arHandGestureGetPalmCenter(long worldPtr, long nodePtr, float[] vec);
  private native void arHandGestureGetPalmNormal(long worldPtr, long nodePtr, float[] vec);
  private native void arHandGestureRelease(long worldPtr, long nodePtr);

  private native int arHandGestureGetRGBSegWidth(long worldPtr, long nodePtr);
  private native int arHandGestureGetRGBSegHeight(long worldPtr, long nodePtr);
  private native void arHandGestureGetRGBSegArray(long worldPtr, long nodePtr, byte[] result);
}
