/*
 * Wraps one native face node and exposes its mesh as NIO buffers read from native code. The
 * constructor fetches the vertex, normal, texture-coordinate and triangle-index buffers once
 * through populateMeshData and keeps typed views of them. The mesh getters only return these
 * stored views, while getCenterPose asks native code again on every call.
 */
package com.lanlefen.api;

import com.lanlefen.common.Pose;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * An ARNode subtype that represents a detected face and its mesh data.
 */
public class ARFaceMeshNode extends ARNode {

  private FloatBuffer verticesBuffer;
  private FloatBuffer normalsBuffer;
  private FloatBuffer textureCoordinatesBuffer;
  private IntBuffer triangleIndicesBuffer;

  ARFaceMeshNode(long nodePtr, ARWorld world) {
    super(nodePtr, world);
    populateMeshData();
  }

  /**
   * Each native ByteBuffer passes through ARWorld.directByteBufferOrDefault before it is viewed as
   * floats, or as ints for the triangle indices. This relies on the world and node handles that
   * the superclass constructor received.
   */
  void populateMeshData() {
    ByteBuffer buffer = arGetVerticesByteBuffer(mWorld.mWorldPtr, mNodePtr);
    verticesBuffer = ARWorld.directByteBufferOrDefault(buffer).asFloatBuffer();

    buffer = arGetNormalsByteBuffer(mWorld.mWorldPtr, mNodePtr);
    normalsBuffer = ARWorld.directByteBufferOrDefault(buffer).asFloatBuffer();

    buffer = arGetTextureCoordinatesByteBuffer(mWorld.mWorldPtr, mNodePtr);
    textureCoordinatesBuffer = ARWorld.directByteBufferOrDefault(buffer).asFloatBuffer();

    buffer = arGetTriangleIndicesByteBuffer(mWorld.mWorldPtr, mNodePtr);
    triangleIndicesBuffer = ARWorld.directByteBufferOrDefault(buffer).asIntBuffer();
  }

  public Pose getCenterPose() {
    return arGetCenterPose(mWorld.mWorldPtr, mNodePtr);
  }

  /**
   * Every call returns the same buffer object, so a position change made by one caller is seen by
   * the next.
   */
  public FloatBuffer getVertices() {
    return verticesBuffer;
  }

  public FloatBuffer getNormals() {
    return normalsBuffer;
  }

  public FloatBuffer getTextureCoordinates() {
    return textureCoordinatesBuffer;
  }

  public IntBuffer getTriangleIndices() {
    return triangleIndicesBuffer;
  }

  private native Pose arGetCenterPose(long worldPtr, long nodePtr);
  private native ByteBuffer arGetVerticesByteBuffer(long worldPtr, long nodePtr);
  private native ByteBuffer arGetNormalsByteBuffer(long worldPtr, long nodePtr);
  private native ByteBuffer arGetTextureCoordinatesByteBuffer(long worldPtr, long nodePtr);
  private native ByteBuffer arGetTriangleIndicesByteBuffer(long worldPtr, long nodePtr);

}
