/*
 * Sends signed HTTP POST requests that host or resolve anchors at the cloud endpoint built from
 * NetworkUtils constants, and reads or writes raw map bytes in local files. Each request method
 * sets identity headers from a HeaderStruct and has NetworkUtils build the string to sign from the
 * body, the URL and the headers named in Signature-Headers. It signs that string with the app
 * secret, writes the body, and turns only the HTTP status into an AnchorResponse code. No response
 * body is parsed, so a returned response carries just a code. The file helpers swallow
 * IOException, so a failed save shows only as a printed stack trace.
 */
package com.lanlefen.service.network;

import com.lanlefen.service.common.util.LogUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class CloudAncHelper {

    /**
     * Caller-supplied identity for a request: appKey, packageName and apkSignature are sent as
     * headers, while appSecret is used only as the HMAC key and is never sent itself.
     */
    public static class HeaderStruct {
        public String packageName;
        public String apkSignature;
        public String appKey;
        public String appSecret;
        public HeaderStruct(String packageName, String apkSignature, String appKey, String appSecret) {
            this.packageName = packageName;
            this.apkSignature = apkSignature;
            this.appKey = appKey;
            this.appSecret = appSecret;
        }

        public HeaderStruct() {
        }
    }

    /**
     * Result of a request; the network methods below set only code, so anchorId, mapId, pose and
     * mode stay null in what they return.
     */
    public static class AnchorResponse {

        public String anchorId;
        public String mapId;
        public float[] pose;
        /**
         * Besides the values noted, the request methods also return -2, -5 and -7; see their
         * status mappings.
         */
        public int code; // -1:error -3:no_service -4:429
        public String mode;
        public AnchorResponse(String anchorId, String mapId, int code, String mode) {
            this.anchorId = anchorId;
            this.mapId = mapId;
            this.code = code;
            this.mode = mode;
        }
        /**
         * Copies exactly the first 7 floats of pose into a fresh array; a shorter array throws
         * ArrayIndexOutOfBoundsException and longer input is cut to 7.
         */
        public AnchorResponse(float[] pose, int code, String mode) {
            this.pose = new float[7];
            System.arraycopy(pose, 0, this.pose, 0, 7);
            this.code = code;
            this.mode = mode;
        }
        public AnchorResponse(int code) {
            this.code = code;
        }
    }

    /**
     * Defaults are zero coordinates and empty strings, so the no-argument constructor still yields
     * non-null params.
     */
    public static class ExtensionField {
        public double longitude = 0;
        public double latitude = 0;
        public String param1 = "";
        public String param2 = "";
        public ExtensionField(double longitude, double latitude, String param1, String param2) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.param1 = param1;
            this.param2 = param2;
        }

        public ExtensionField() {}
    }

    /**
     * Posts requestBody to the resolver URL with 10-second connect and read timeouts and maps the
     * status to a code: 200, 400 and 401 give -2, 429 gives -4, 500 gives -7, and anything else
     * gives -1. Any exception, such as a timeout or a null header field reaching the signer, gives
     * -3.
     */
    public static AnchorResponse sendResolveAnchorRequest(byte[] requestBody, HeaderStruct header) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(NetworkUtils.getArCloudUrl() + NetworkUtils.RESOLVE_ANCHOR_PATH);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("App-Key", header.appKey);
            conn.setRequestProperty("Request-Timestamp", Long.toString(System.currentTimeMillis()));
            UUID uuid = UUID.randomUUID();
            conn.setRequestProperty("Request-Uuid", uuid.toString());
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            // App-Key is listed here but is in NetworkUtils.HEADER_WHITELIST, which
            // getHeadersToSign skips, so the string to sign has no header lines: just POST, the
            // Content-MD5 value and the URL on three lines.
            conn.setRequestProperty("Signature-Headers", "App-Key");
            // This must run before the connection opens, because getHeadersToSign reads
            // getRequestProperties, which HttpURLConnection rejects once connected; it must also
            // follow the Signature-Headers line, whose absence makes getHeadersToSign throw
            // NullPointerException.
            conn.setRequestProperty("Request-Signature", NetworkUtils.generateSignature(NetworkUtils.getStringToSign(requestBody, NetworkUtils.getArCloudUrl() + NetworkUtils.RESOLVE_ANCHOR_PATH, conn), header.appSecret));
            conn.setRequestProperty("Content-MD5", NetworkUtils.getContentMD5(requestBody));
            conn.setRequestProperty("Request-Origin", NetworkUtils.REQUEST_ORIGIN);
            conn.setRequestProperty("Package-Name", header.packageName);
            conn.setRequestProperty("Apk-Fingerprint", header.apkSignature);
            conn.setUseCaches(false);
            // getOutputStream opens the connection, so no request property can be added after this
            // point.
            OutputStream outStream = conn.getOutputStream();
            outStream.flush();
            outStream.write(requestBody);
            outStream.close();
            // getResponseCode sends the written body and waits for the status, bounded by the read
            // timeout.
            int code = conn.getResponseCode();
            switch (code) {
                case 200:
                case 400:
                case 401:
                    LogUtils.LOGW("receive responce code" + code);
                    return new AnchorResponse(-2);
                case 429:
                    LogUtils.LOGW("receive responce code" + code);
                    return new AnchorResponse(-4);
                case 500:
                    LogUtils.LOGW("receive responce code" + code);
                    return new AnchorResponse(-7);
                default:
                    LogUtils.LOGW("receive responce code" + code);
                    return new AnchorResponse(-1);
            }

        } catch (Exception e) {
            LogUtils.LOGE("Error: serivice unavaliable");
            e.printStackTrace();
            return new AnchorResponse(-3);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Same flow as sendResolveAnchorRequest but to the anchors path, with 60-second timeouts and a
     * different status map: 201 and 400 give -5, 429 gives -4, 401 gives -2, 500 and any unlisted
     * status give -1, and any exception gives -3.
     */
    public static AnchorResponse sendHostAnchorRequest(byte[] requestBody, HeaderStruct header) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(NetworkUtils.getArCloudUrl() + NetworkUtils.HOST_ANCHOR_PATH);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(60000);
            conn.setConnectTimeout(60000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("App-Key", header.appKey);
            conn.setRequestProperty("Request-Timestamp", Long.toString(System.currentTimeMillis()));
            UUID uuid = UUID.randomUUID();
            conn.setRequestProperty("Request-Uuid", uuid.toString());
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Foo", "ABC");
            // Foo is not in HEADER_WHITELIST, so getHeadersToSign adds the line Foo:[ABC] between
            // the Content-MD5 line and the URL; the value is signed as List.toString formats it,
            // with brackets.
            conn.setRequestProperty("Signature-Headers", "Foo");
            conn.setRequestProperty("Request-Signature", NetworkUtils.generateSignature(NetworkUtils.getStringToSign(requestBody, NetworkUtils.getArCloudUrl() + NetworkUtils.HOST_ANCHOR_PATH, conn), header.appSecret));
            conn.setRequestProperty("Content-MD5", NetworkUtils.getContentMD5(requestBody));
            conn.setRequestProperty("Request-Origin", NetworkUtils.REQUEST_ORIGIN);
            conn.setRequestProperty("Package-Name", header.packageName);
            conn.setRequestProperty("Apk-Fingerprint", header.apkSignature);
            conn.setUseCaches(false);

            // DataOutputStream.write passes the bytes through unchanged, so the body on the wire
            // is exactly requestBody.
            DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
            outStream.flush();

            // send body data
            outStream.write(requestBody);
            outStream.close();
            int code = conn.getResponseCode();
            if (code != 201 && code != 400) {
                if (code == 429) {
                    LogUtils.LOGW("receive responce code" + code);
                    return new AnchorResponse(-4);
                } else if(code == 500) {
                    LogUtils.LOGW("receive responce code" + code);
                    return new AnchorResponse(-1);
                } else if (code == 401) {
                    LogUtils.LOGW("receive responce code" + code);
                    return new AnchorResponse(-2);
                } else {
                    LogUtils.LOGW("receive responce code" + code);
                    return new AnchorResponse(-1);
                }
            } else {
                LogUtils.LOGW("receive responce code" + code);
                return new AnchorResponse(-5);
            }
        } catch (Exception e) {
            LogUtils.LOGE("Error: serivice unavaliable");
            e.printStackTrace();
            return new AnchorResponse(-3);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * FileOutputStream both creates a missing file and truncates an existing one, so
     * path/filename.map ends up holding only data; a missing parent directory raises IOException,
     * which is printed and dropped.
     */
    public static void saveMapToFile(String path, String filename, byte[] data) {
        try{
            File file = new File(path + "/" + filename + ".map");

            if(!file.exists()) {
                file.createNewFile();
            }

            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                out.flush();
                out.close();
            }
        } catch(IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Appends an underscore and the current epoch milliseconds to the name, with no extension, so
     * repeated calls normally make separate files; two calls in the same millisecond share a name
     * and the second overwrites the first.
     */
    public static void saveDataToFile(String path, String filename, byte[] data) {
        try{
            File file = new File(path + "/" + filename + "_" + Long.toString(System.currentTimeMillis()));

            if(!file.exists()) {
                file.createNewFile();
            }

            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                out.flush();
                out.close();
            }
        } catch(IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Writes the same path/filename.map file as saveMapToFile and adds an info log line; the
     * logged path omits the .map suffix.
     */
    public static void saveMapToFileNew(String path, String filename, byte[] data) {
        try{
            File file = new File(path + "/" + filename + ".map");
            LogUtils.LOGI("save data to: " + path + "/" + filename);
            if(!file.exists()) {
                file.createNewFile();
            }

            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                out.flush();
                out.close();
            }
        } catch(IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Reads path/filename.map fully into a new buffer sized to the file length and returns it.
     * Returns null when the file is missing or on IOException.
     */
    public static byte[] loadMapToFileNew(String path, String filename) {
        try{
            File file = new File(path + "/" + filename + ".map");
            LogUtils.LOGI("load data from: " + path + "/" + filename);
            if(!file.exists()) {
                LogUtils.LOGI("file not found");
                return null;
            }

            FileInputStream in = new FileInputStream(file);
            byte[] mapData = new byte[(int) file.length()];
            new DataInputStream(in).readFully(mapData);
            in.close();
            return mapData;
        } catch(IOException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always returns null; none of its arguments are read.
     */
    public static byte[] getHostAnchorData(boolean isLocal, String filename, byte[] roomData, float[] pose, ExtensionField field) {
        return null;
    }

    /**
     * Always returns null; featureData and mapId are not read.
     */
    public static byte[] getResolveAnchorData(FeatureData featureData, String mapId) {
        return null;
    }
}
