/*
 * Sends localization requests from native code to a remote service on a background thread and
 * returns the answers through native callbacks. localization and localizationByImage copy the
 * caller's bytes into a Bundle and post a Message whose what is the static mode. The Handler built
 * in the constructor dispatches on that value to a Thrift call or to an HTTP path, and the
 * camera-aware path sends a signed JSON POST. setUrl fills the static address, port and mode that
 * every instance shares, so it must run before the first request. destroy stops the thread, and no
 * request may be posted after it.
 */
package com.lanlefen.service.network.thrift;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Base64;

import com.lanlefen.service.common.util.LogUtils;
import com.lanlefen.service.network.NetworkUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TFastFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * client for cloud service
 */
public class LVOCloudClient {
    /**
     * Shared by all instances: the host for Thrift, or the base URL for HTTP. Only setUrl writes
     * it, and it is read on the handler thread.
     */
    private static String address;
    /**
     * Thrift port parsed from the text after "##" in setUrl; it stays 0 until such a suffix is
     * seen.
     */
    private static int port;
    /**
     * Used as Message.what by both localization entry points. It starts as MSG_HTTP, becomes
     * MSG_THRIFT through setUrl, and setMode can set it directly.
     */
    private static int mode = LVOCloudClient.MSG_HTTP;

    /**
     * Message codes for the Handler switch: 1 goes to processInThrift, 2 to the two-argument
     * processInHttp, and 3 to the camera-aware processInHttp.
     */
    private static final int MSG_THRIFT = 1 ;
    private static final int MSG_HTTP = 2 ;
    private static final int MSG_HTTP_LVO = 3 ;
    private  static final int AR_CLOUD_PORT = 8095;
    public static String AR_CLOUD_ADDR = "203.0.113.18";

    private static final String ENCODING = "UTF-8";
    private HandlerThread mHandlerThread;

    /**
     * Binds the Handler to the Looper of a thread named "localization", so every request runs off
     * the caller's thread, one at a time, in posting order.
     */
    LVOCloudClient(){
        mHandlerThread = new HandlerThread("localization");
        mHandlerThread.start();

        mHandler= new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();
                // Both entry points always write "array" and "length"; the camera keys exist only
                // in messages built by localizationByImage.
                byte[] array = data.getByteArray("array");
                int length = data.getInt("length");
                switch(msg.what){
                    case MSG_THRIFT:
                        processInThrift(array,length);
                        break;
                    case MSG_HTTP:
                        processInHttp(array,length);
                        break;
                    // Only this case reads width, height and the intrinsics, so a camera request
                    // reaches the JSON upload only when mode is MSG_HTTP_LVO; with MSG_HTTP the
                    // same message goes to the two-argument overload.
                    case MSG_HTTP_LVO:
                        int width = data.getInt("width");
                        int height = data.getInt("height");
                        float fx = data.getFloat("fx");
                        float fy = data.getFloat("fy");
                        float cx = data.getFloat("cx");
                        float cy = data.getFloat("cy");
                        processInHttp(array,width,height, fx, fy, cx, cy);
                        break;
                }
            }
        };
    }

    /**
     * Becomes null after a completed destroy, after which posting through it fails.
     */
    private Handler mHandler;

    private static native String getCloudIp();
    private static native int getCloudPort(); // unused
    private static native int getNetworkMode();
    private native String getPhoneModel();
    /**
     * Native callbacks: responseResult carries an error code (0 on success and -1 on failure, as
     * used here) with raw bytes, and responseResultLVO carries the UTF-8 JSON reply of the image
     * upload.
     */
    private native void responseResult(int errorCode, byte[] result ,int length, String rotMatrix);
    private native void responseResultLVO(byte[] result, int length);

    /**
     * Drops queued requests and stops the Looper, then joins so that a request already running
     * finishes before the fields are cleared. If the join is interrupted, both fields stay set,
     * and a later destroy repeats the shutdown.
     */
    public void destroy(){
        if (mHandlerThread == null){
            return;
        }
        mHandler.removeMessages(MSG_THRIFT);
        mHandler.removeMessages(MSG_HTTP);
        mHandler.removeMessages(MSG_HTTP_LVO);
        mHandlerThread.quitSafely();
        try {
            mHandlerThread.join();
            mHandlerThread = null;
            mHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bytes as a framed compact-protocol Thrift call to address:port and reports through
     * responseResult. It reports -1 with no data when the socket cannot open or the call throws,
     * and otherwise 0 with the returned bytes. The transport is closed on both paths once it has
     * been opened.
     */
    private void processInThrift(byte[] data,int length){
        TTransport transport = new TFastFramedTransport(new TSocket(address, port));


        try {
            transport.open();
        }catch (TTransportException e){
            e.printStackTrace();
            LogUtils.LOGE("Error: can not connect to "+address);
            responseResult(-1,null,0,"");
            return;
        }

        TCompactProtocol protocol = new TCompactProtocol(transport);

        Serv.Client client = new Serv.Client(protocol);

        TInputStream inputStream = new TInputStream();
        // setInput_stream clones data, so the struct does not share the array it was given.
        inputStream.setInput_len(length);
        inputStream.setInput_stream(data);
        TOutputStream outputStream;
        try{
           outputStream = client.ImageLocalizationSlam(inputStream);
        }catch (TException e){
            e.printStackTrace();
            responseResult(-1,null,0,"");
            LogUtils.LOGE("response error");
            transport.close();
            return;
        }

        transport.close();

        LogUtils.LOGE("response before"+outputStream.output_len);

        responseResult(0,outputStream.getOutput_stream(),outputStream.output_len,"");

    }

    private void processInHttp(byte[] data,int length){

    }


    /**
     * Builds a JSON body with the gzip-compressed, Base64-encoded image plus the camera size and
     * intrinsics, and POSTs it to address with device query parameters and signature headers. A
     * 200 reply goes to responseResultLVO; every other status, and any exception, ends in
     * responseResult(-1, null, 0, null).
     */
    private void processInHttp(byte[] data,int width,int height,float fx,float fy,float cx, float cy){

        JSONObject global = new JSONObject();
        try {
            String imageData = Base64.encodeToString( NetworkUtils.gZip(data), Base64.DEFAULT);
            global.put("image",imageData);

            JSONObject config = new JSONObject();
            config.put("width", width);
            config.put("height", height);
            config.put("fx", fx);
            config.put("fy", fy);
            config.put("cx", cx);
            config.put("cy", cy);

            global.put("cameraConfig", config);
            global.put("zipType","gzip");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String content = global.toString();
        HttpURLConnection conn = null;
        try {
            String query = "OS=Android&deviceId=" + NetworkUtils.escapeURL(NetworkUtils.getDeviceID())
                    + "&phoneModel=" + NetworkUtils.escapeURL(NetworkUtils.getModel())
                    + "&phoneName=" + NetworkUtils.escapeURL(NetworkUtils.getName());
            String url = address + "?" + query;

            // The MD5 is taken over the UTF-8 body bytes and used both as the Content-MD5 header
            // and as an input to the signature, so the body must not change after this point.
            String contentMD5 = NetworkUtils.getContentMD5(content.getBytes(StandardCharsets.UTF_8));
            // The same URL with unescaped parameter values; it serves only as input to
            // generateSignature and is never opened.
            String obfuscatedUrl = address + "?" + "OS=Android&deviceId=" + NetworkUtils.getDeviceID()
                    + "&phoneModel=" + NetworkUtils.getModel()
                    + "&phoneName=" + NetworkUtils.getName();

            URL obj = new URL(url);

            conn = (HttpURLConnection) obj.openConnection();
            conn.setRequestMethod("POST");
            // Connect and read each give up after 10000 ms; a timeout surfaces as an exception and
            // ends in the -1 callback.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);

            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty ("Content-Type", "application/json");
            conn.setRequestProperty ("Request-Origin", "Android");
            conn.setRequestProperty ("App-Key", NetworkUtils.appKey);
            conn.setRequestProperty("Request-Timestamp", System.currentTimeMillis() +"");
            conn.setRequestProperty("Request-Uuid", UUID.randomUUID().toString());
            conn.setRequestProperty ("Accept", "application/json");
            conn.setRequestProperty ("Signature-Headers", "");
            conn.setRequestProperty ("Content-MD5", contentMD5);
            conn.setRequestProperty ("Request-Signature", NetworkUtils.generateSignature(
                    "POST", contentMD5, obfuscatedUrl,  NetworkUtils.appSecret));
            conn.setRequestProperty ("Package-Name", NetworkUtils.packageName);
            conn.setRequestProperty ("Debug-Mode", "true");
            conn.setUseCaches(false);

            OutputStream os = conn.getOutputStream();
            os.flush();
            os.write(content.getBytes());

            int responseCode = conn.getResponseCode();
            LogUtils.LOGI( "response: " + responseCode + "," + conn.getResponseMessage());

            // getInputStream throws for statuses of 400 and above, so a 400 reply is read from the
            // error stream. Any other status of 400 or above lands in the catch block.
            InputStream is = responseCode == 400 ? conn.getErrorStream() : conn.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, ENCODING);
            BufferedReader br = new BufferedReader(isr);
            if(responseCode == 200){
                // parse response data
                JSONObject json = new JSONObject(br.readLine());
                byte[] result = json.toString().getBytes(Charset.forName(ENCODING));

                // After delivering the reply, everything is closed and the method returns,
                // skipping the -1 callback; finally still disconnects.
                responseResultLVO(result, result.length);
                br.close();
                isr.close();
                is.close();
                os.close();
                conn.disconnect();
                // A 400 body is only logged, and execution then falls through to the -1 callback
                // below.
                return;
            }else if(responseCode == 400){
                JSONObject json = new JSONObject(br.readLine());
                LogUtils.LOGE("error:"+json.toString());
                br.close();
                isr.close();
            }

            is.close();
            os.close();
            conn.disconnect();

        } catch (Exception e) {
            LogUtils.LOGE("Error: service unavaliable:"+e.getMessage());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached after a 400, after any other non-200 status that did not throw, or after an
        // exception.
        responseResult(-1,null,0,null);
    }

    /**
     * Copies the first length bytes into a fresh array, so the caller may reuse its buffer at
     * once. A length greater than data.length throws here, on the caller's thread.
     */
    public void localization(byte[] data,int length){
        LogUtils.LOGE("localization in java");
        Bundle dataBundle = new Bundle();
        dataBundle.putInt("length", length);
        byte[] tmp = new byte[length];
        System.arraycopy(data,0,tmp,0,length);
        dataBundle.putByteArray("array",tmp);
        Message message = new Message();
        message.setData(dataBundle);
        message.what = mode;
        mHandler.sendMessage(message);
    }

    public void localizationByImage(byte[] array, int width,int height,float fx,float fy,float cx,float cy){
        LogUtils.LOGI("localizationByImage in java");

        Bundle dataBundle = new Bundle();
        // Assumes one byte per pixel: a 640x480 frame copies 640*480 = 307200 bytes, so array must
        // hold at least width*height bytes.
        int length = width * height;
        dataBundle.putInt("length", length);
        byte[] tmp = new byte[length];
        System.arraycopy(array,0,tmp,0,length);
        dataBundle.putByteArray("array",tmp);

        dataBundle.putInt("width", width);
        dataBundle.putInt("height", height);
        dataBundle.putFloat("fx", fx);
        dataBundle.putFloat("fy", fy);
        dataBundle.putFloat("cx", cx);
        dataBundle.putFloat("cy", cy);

        Message message = new Message();
        message.setData(dataBundle);
        message.what = mode;
        mHandler.sendMessage(message);
    }

    /**
     * Accepts any int, but only 1, 2 and 3 match a Handler case; a message with any other code is
     * dropped by the switch.
     */
    public static void setMode(int mode) {
        LVOCloudClient.mode = mode;
    }

    /**
     * When the native getNetworkMode() is non-zero, url is ignored and getCloudIp() is used
     * instead. A "##" suffix selects Thrift: "host##9090" leaves address "host", port 9090 and
     * mode MSG_THRIFT. A non-numeric suffix throws NumberFormatException. Without "##", mode and
     * port keep their earlier values, and address must not be null.
     */
    public static void setUrl(String url) {
        if(getNetworkMode()!=0){
            address = getCloudIp();
        }else {
            address = url;
        }

        int port_index = address.indexOf("##");
        if(port_index!=-1){
            mode = MSG_THRIFT;
            port = Integer.parseInt(address.substring(address.indexOf("##")+2,address.length()));
            address = address.substring(0,address.indexOf("##"));
        }
        LogUtils.LOGI("set address:"+address+" port: "+port);
    }
}
