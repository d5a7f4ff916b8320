/*
 * Sends nine floats to LVOCloudClient's localization call against a local LocalizationServer.
 * Through ShadowLVOCloudClient, it then checks the error code, the length and the seven pose
 * floats that come back.
 */
package com.lanlefen.service.network.thrift;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.lanlefen.cloudstub.LocalizationServer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** LVOCloudClient sends a localization request over Thrift to the stand-in and hands its answer back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLVOCloudClient.class,
        instrumentedPackages = "com.lanlefen.service.network.thrift")
public class LVOCloudClientTest {
    @Test
    public void localizationGoesOverThrift() throws Exception {
        LocalizationServer cloud = LocalizationServer.start(0);
        // The shadow's statics and latch are reset first, since every use of the client in the JVM
        // shares them.
        ShadowLVOCloudClient.reset();
        LVOCloudClient.setUrl(cloud.address());
        LVOCloudClient client = new LVOCloudClient();
        ByteBuffer points = ByteBuffer.allocate(36).order(ByteOrder.LITTLE_ENDIAN);
        points.putFloat(1f).putFloat(2f).putFloat(3f);
        points.putFloat(3f).putFloat(2f).putFloat(1f);
        points.putFloat(2f).putFloat(5f).putFloat(2f);
        client.localization(points.array(), 36);

        assertTrue(ShadowLVOCloudClient.awaitResult(10));
        client.destroy();
        cloud.stop();
        assertEquals(0, ShadowLVOCloudClient.errorCode);
        // 28 bytes is seven little-endian floats: a translation followed by a quaternion.
        assertEquals(28, ShadowLVOCloudClient.length);
        ByteBuffer pose = ByteBuffer.wrap(ShadowLVOCloudClient.result).order(ByteOrder.LITTLE_ENDIAN);
        float[] got = new float[7];
        pose.asFloatBuffer().get(got);
        // The translation (2, 3, 2) is the mean of the three points sent, for example x = (1 + 3 +
        // 2) / 3 = 2, and (0, 0, 0, 1) is the identity rotation.
        assertArrayEquals(new float[] {2f, 3f, 2f, 0f, 0f, 0f, 1f}, got, 1e-6f);
    }
}
