/*
 * One hit of ARFrame.hitTest or hitTestRay: wraps the native hit handle and gives the node that
 * was hit, built by the world from the node handle native code returns. A zero handle, or a node
 * type the world cannot wrap, gives null, and ARFrame drops such hits.
 */
package com.lanlefen.api;

public class ARQueryResult {
    protected long mQueryResultPtr;
    private final ARWorld mWorld;

    ARQueryResult(long queryResultPtr, ARWorld world) {
        mQueryResultPtr = queryResultPtr;
        mWorld = world;
    }

    public ARNode getNode() {
        long nodePtr = arGetNode(mWorld.mWorldPtr, mQueryResultPtr);
        if (nodePtr == 0) {
            return null;
        }
        return mWorld.createNode(nodePtr);
    }

    private native long arGetNode(long worldPtr, long queryResultPtr);
}
