/*
 * Base of the algorithms the service runs for its clients, such as SLAMProcesserMulEdition. It
 * keeps the app's assets and the internal directory the algorithm's data lives in (assetsInfoDir
 * under the app's files directory) plus the frame size set at init. Clients send frames to
 * processFrame and commands to doAction, whose answers go back to the listener in shared memory.
 */
package com.lanlefen.service.common.algorithm;

import android.content.Context;
import android.content.res.AssetManager;

import com.lanlefen.service.aidl.IDataFlowListener;

import java.io.File;
import java.nio.ByteBuffer;

public abstract class AlgorithmProcesser {
    protected AssetManager mAssetManager;
    protected String mPathToInternalDir;
    protected int mWidth;
    protected int mHeight;

    public AlgorithmProcesser(Context context, String assetsInfoDir) {
        mAssetManager = context.getAssets();
        mPathToInternalDir = new File(context.getFilesDir(), assetsInfoDir).getAbsolutePath();
    }

    public abstract long getResultCallbackHandler();

    public abstract int getResultLength();

    public abstract void processFrame(ByteBuffer buffer);

    public abstract void doAction(int action, ByteBuffer input, IDataFlowListener listener);
}
