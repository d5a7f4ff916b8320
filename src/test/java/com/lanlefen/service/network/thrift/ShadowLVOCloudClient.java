package com.lanlefen.service.network.thrift;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test double for the native side of LVOCloudClient (its natives live in the maker's lvo_slamjni library, which
 * can't be had): network mode 0, so setUrl takes the given address, and responseResult records what the client
 * hands back. Use with @Config(shadows = ShadowLVOCloudClient.class,
 * instrumentedPackages = "com.lanlefen.service.network.thrift").
 */
@Implements(value = LVOCloudClient.class, isInAndroidSdk = false)
public class ShadowLVOCloudClient {
    public static volatile int errorCode;
    public static volatile byte[] result;
    public static volatile int length;
    private static CountDownLatch answered = new CountDownLatch(1);

    public static void reset() {
        errorCode = 0;
        result = null;
        length = 0;
        answered = new CountDownLatch(1);
    }

    /** Waits for the client's answer; false on timeout. */
    public static boolean awaitResult(long seconds) throws InterruptedException {
        return answered.await(seconds, TimeUnit.SECONDS);
    }

    @Implementation
    protected static int getNetworkMode() {
        return 0;
    }

    @Implementation
    protected void responseResult(int errorCode, byte[] result, int length, String rotMatrix) {
        ShadowLVOCloudClient.errorCode = errorCode;
        ShadowLVOCloudClient.result = result;
        ShadowLVOCloudClient.length = length;
        answered.countDown();
    }
}
