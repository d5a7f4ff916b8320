/*
 * Gives access to one native map inside an ARWorld: its anchors, its nodes of a chosen type, and
 * the combined mesh of all its planes. Native code returns anchor and node handles as raw long
 * arrays, and the world turns them into wrappers, so every wrapper shares this map's world. The
 * map handle is released either by release or on finalization, whichever comes first. Both paths
 * zero the handle, so the release runs only once.
 */
package com.lanlefen.api;

import com.lanlefen.common.Pose;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ARMap {

    protected long mMapPtr;
    private final ARWorld mWorld;

    ARMap(ARWorld world, long map) {
        mWorld = world;
        mMapPtr = map;
    }

    @Override
    protected void finalize() throws Throwable {
        if (mMapPtr != 0) {
            arReleaseMap(mMapPtr);
            mMapPtr = 0;
        }
        super.finalize();
    }

    public ARAnchor acquireNewAnchor(Pose pose) {
        // The returned anchor wraps whatever handle native code gives back, and the Pose object is
        // passed to native code as is.
        long node = arAcquireNewAnchor(mWorld.mWorldPtr, mMapPtr, pose);
        return new ARAnchor(node, mWorld);
    }

    /**
     * Get all anchors.
     */
    public Collection<ARAnchor> getAllAnchors() {
        // The world, not this class, turns the handle array into anchor objects.
        return mWorld.anchorsToCollection(arGetAllAnchors(mWorld.mWorldPtr, mMapPtr));
    }

    /**
     * Maps the requested wrapper class to a fixed native type id. Any class outside the six
     * listed, including ARNode itself, returns an empty list without calling native code.
     */
    public <T extends ARNode>  Collection<T> getAllNodes(Class<T> cls) {
        long[] ptrs;
        // native node type ids
        if (cls == ARPlaneNode.class) {
            ptrs = arGetAllNodes(mWorld.mWorldPtr, mMapPtr, 2);
        } else if (cls == ARHandGestureNode.class) {
            ptrs = arGetAllNodes(mWorld.mWorldPtr, mMapPtr, 6);
        } else if (cls == ARImageNode.class) {
            ptrs = arGetAllNodes(mWorld.mWorldPtr, mMapPtr, 3);
        } else if (cls == ARFaceMeshNode.class) {
            ptrs = arGetAllNodes(mWorld.mWorldPtr, mMapPtr, 7);
        } else if (cls == ARObjectNode.class) {
            ptrs = arGetAllNodes(mWorld.mWorldPtr, mMapPtr, 4);
        } else if (cls == ARBodyDetectNode.class) {
            ptrs = arGetAllNodes(mWorld.mWorldPtr, mMapPtr, 8);
        } else {
            //not supported node type, return empty list.
            return Collections.emptyList();
        }

        // A null handle array from native code is treated as having no nodes.
        if (ptrs == null) {
            return Collections.emptyList();
        }
        final List<T> ret = new ArrayList<>(ptrs.length);
        for (long inputPtr : ptrs) {
            // The world picks the concrete wrapper for each handle, and handles it cannot wrap
            // come back as null and are dropped, so three handles with one unwrappable give a list
            // of two. cls.cast throws ClassCastException if a created wrapper is not of the
            // requested class.
            ARNode node = mWorld.createNode(inputPtr);
            if (node != null) {
                ret.add(cls.cast(node));
            }
        }
        return ret;
    }

    /**
     * Get the total number of vertices of all plane's mesh.
     */
    public int getAllPlanesVertexCount() {
        return arGetAllPlanesVertexCount(mWorld.mWorldPtr, mMapPtr);
    }

    /**
     * Get all planes's x/y/z positions.
     * (x0,y0,z0),(x1,y1,z1),(x2,y2,z2)...
     */
    public FloatBuffer getAllPlanesVertexArray() {
        // FloatBuffer.wrap keeps the returned array as its backing store, so the buffer covers
        // exactly the floats returned, three per vertex.
        return FloatBuffer.wrap(arGetAllPlanesVertexArray(mWorld.mWorldPtr, mMapPtr));
    }

    /**
     * Get the total number of indices of all planes's mesh.
     */
    public int getAllPlanesIndexCount() {
        return arGetAllPlanesIndexCount(mWorld.mWorldPtr, mMapPtr);
    }

    /**
     * Get all planes's triangle index array.
     */
    public ShortBuffer getAllPlanesIndexArray() {
        // Wraps the shorts the same way; getAllPlanesIndexCount is fetched by a separate native
        // call and is not compared with this buffer's length.
        return ShortBuffer.wrap(arGetAllPlanesIndexArray(mWorld.mWorldPtr, mMapPtr));
    }

    /**
     * Release an existing Map.
     */
    public void release() {
        // After the first call the handle is zero, so later calls do nothing and finalize skips
        // the release as well.
        if (mMapPtr != 0) {
            arReleaseMap(mMapPtr);
            mMapPtr = 0;
        }
    }

    private native long[] arGetAllAnchors(long worldPtr, long mapPtr);
    private native long[] arGetAllNodes(long worldPtr, long mapPtr, int type);
    private native int arGetAllPlanesVertexCount(long worldPtr, long mapPtr);
    private native float[] arGetAllPlanesVertexArray(long worldPtr, long mapPtr);
    private native int arGetAllPlanesIndexCount(long worldPtr, long mapPtr);
    private native short[] arGetAllPlanesIndexArray(long worldPtr, long mapPtr);
    private native void arReleaseMap(long mapPtr);
    private native long arAcquireNewAnchor(long worldPtr, long mapPtr, Pose pose);
}
