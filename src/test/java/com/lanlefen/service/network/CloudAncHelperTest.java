package com.lanlefen.service.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.lanlefen.cloudstub.AnchorCloudServer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** CloudAncHelper hosts an anchor and resolves it with signed requests, against the AR-cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudAncHelperTest {
    private AnchorCloudServer cloud;

    @Before
    public void startCloud() {
        cloud = AnchorCloudServer.start(0, Map.of("test-key", "test-secret"));
        System.setProperty("lanlefen.arCloudUrl", cloud.baseUrl());
    }

    @After
    public void stopCloud() {
        System.clearProperty("lanlefen.arCloudUrl");
        cloud.stop();
    }

    @Test
    public void hostThenResolve() {
        CloudAncHelper.HeaderStruct header = new CloudAncHelper.HeaderStruct("com.example.ar", "AB:CD", "test-key", "test-secret");
        byte[] hostBody = "{\"mapId\":\"hall-1\",\"pose\":[0,0,0,1,0.5,0,-2]}".getBytes(StandardCharsets.UTF_8);
        // 201 Created maps to -5 in CloudAncHelper.
        assertEquals(-5, CloudAncHelper.sendHostAnchorRequest(hostBody, header).code);
        String id = cloud.lastHostedId();
        assertEquals(new String(hostBody, StandardCharsets.UTF_8), cloud.anchor(id));

        byte[] resolveBody = ("{\"anchorId\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8);
        // 200 maps to -2.
        assertEquals(-2, CloudAncHelper.sendResolveAnchorRequest(resolveBody, header).code);
        assertEquals(id, cloud.lastResolvedId());
        // An unknown id answers 404, which maps to -1.
        assertEquals(-1, CloudAncHelper.sendResolveAnchorRequest("{\"anchorId\":\"nope\"}".getBytes(StandardCharsets.UTF_8), header).code);

        // A request signed with the wrong secret is refused (401 maps to -2 for host) and stores nothing.
        CloudAncHelper.HeaderStruct forged = new CloudAncHelper.HeaderStruct("com.example.ar", "AB:CD", "test-key", "guess");
        assertEquals(-2, CloudAncHelper.sendHostAnchorRequest(hostBody, forged).code);
        assertEquals(id, cloud.lastHostedId());
        assertNull(cloud.anchor("anchor-2"));
    }

    /** The device id that signs the AR cloud requests: the one saved on the first launch is read back whole on the next. */
    @Test
    public void theDeviceIdSavedOnTheFirstLaunchIsTheOneTheNextLaunchReads() throws Exception {
        Field saved = NetworkUtils.class.getDeclaredField("OpenUDID");
        saved.setAccessible(true);
        saved.set(null, null);
        NetworkUtils.setDeviceID(RuntimeEnvironment.getApplication());
        String first = NetworkUtils.getDeviceID();
        saved.set(null, null); // a new process
        NetworkUtils.setDeviceID(RuntimeEnvironment.getApplication());
        assertEquals(36, first.length());
        assertEquals(first, NetworkUtils.getDeviceID());
    }
}
