package com.lanlefen.api;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * A class to hold dense mesh data. This represents the dense mesh result
 * of arAcquireDenseMesh() for a single camera frame.
 */
public class ARDenseMesh {

  /** Layout of the per-vertex data. */
  public enum VertexFormat {
    POSITION(0),
    POSITION_NORMAL(1),
    POSITION_NORMAL_COLOR(2);

    final int nativeCode;

    VertexFormat(int code) {
      nativeCode = code;
    }
    static VertexFormat fromNumber(int n) {
      for (VertexFormat t : values()) {
        if (t.nativeCode == n) {
          return t;
        }
      }
      return null;
    }
  }

  private static final int BYTES_PER_FLOAT = Float.SIZE / Byte.SIZE;
  private static final int BYTES_PER_SHORT = Short.SIZE / Byte.SIZE;

  protected long mDenseMeshPtr;
  private final ARWorld mWorld;

  ARDenseMesh(ARWorld world, long denseMeshPtr) {
    mDenseMeshPtr = denseMeshPtr;
    mWorld = world;
  }

  @Override
  protected void finalize() throws Throwable {
    if (mDenseMeshPtr != 0) {
      arReleaseDenseMesh(mDenseMeshPtr);
    }
    super.finalize();
  }

  /**
   * Returns the vertex coordinates in a direct FloatBuffer using the
   * system native byte order.
   *
   * @return Vertex coordinates.
   */
  public FloatBuffer getVertex() {
    float vertices[] = arGetVertex(mWorld.mWorldPtr, mDenseMeshPtr);
    FloatBuffer buffer = ByteBuffer
        .allocateDirect(vertices.length * BYTES_PER_FLOAT)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer();
    buffer.put(vertices);
    buffer.position(0);
    return buffer;
  }

  /**
   * Returns the mesh indices as a ShortBuffer.
   *
   * @return A ShortBuffer representing the raw index values.
   */
  public ShortBuffer getIndex() {
    short indices[] = arGetIndex(mWorld.mWorldPtr, mDenseMeshPtr);
    ShortBuffer buffer = ByteBuffer
        .allocateDirect(indices.length * BYTES_PER_SHORT)
        .order(ByteOrder.nativeOrder())
        .asShortBuffer();
    buffer.put(indices);
    buffer.position(0);
    return buffer;
  }

  /**
   * Returns the format of the vertices within the vertex buffer.
   *
   * @return Format of the vertex data.
   */
  public VertexFormat getFormat() {
    return VertexFormat.fromNumber(arGetFormat(mWorld.mWorldPtr, mDenseMeshPtr));
  }

  /**
   * count of rendered vertices in vertex.
   *
   * @return Count of rendered vertices in vertex.
   */
  public int getVertexCount() {
    return arGetVertexCount(mWorld.mWorldPtr, mDenseMeshPtr);
  }

  /**
   * Returns the normal of the vertices as a FloatBuffer.
   *
   * @return A FloatBuffer representing the mesh normal values.
   */
  public FloatBuffer getNormal() {
    float normals[] = arGetNormal(mWorld.mWorldPtr, mDenseMeshPtr);
    FloatBuffer buffer = ByteBuffer
        .allocateDirect(normals.length * BYTES_PER_FLOAT)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer();
    buffer.put(normals);
    buffer.position(0);
    return buffer;
  }

  /**
   * count of indices in the mesh.
   *
   * @return Count of indices in the mesh.
   */
  public int getIndexCount() {
    return arGetIndexCount(mWorld.mWorldPtr, mDenseMeshPtr);
  }
  /** Releases the underlying native ARDenseMesh resources. */
  public void release() {
    arReleaseDenseMesh(mDenseMeshPtr);
    mDenseMeshPtr = 0;
  }

  // JNI native methods used by the dense mesh class
  private native float[] arGetVertex(long worldPtr, long denseMeshPtr);
  private native short[] arGetIndex(long worldPtr, long denseMeshPtr);
  private native int arGetIndexCount(long worldPtr, long denseMeshPtr);
  private native int arGetVertexCount(long worldPtr, long denseMeshPtr);
  private native int arGetFormat(long worldPtr, long denseMeshPtr);
  private native float[] arGetNormal(long worldPtr, long denseMeshPtr);
  private native void arReleaseDenseMesh(long denseMeshPtr);
}
