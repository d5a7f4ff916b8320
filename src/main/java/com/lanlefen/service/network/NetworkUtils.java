/*
 * Supplies the request-signing pieces CloudAncHelper uses, plus gzip compression, a persisted
 * per-device identifier and small device-info helpers. Signing starts in getStringToSign, which
 * joins the method, getContentMD5 of the body, the headers serialized by getHeadersToSign and the
 * URL. generateSignature then takes the HMAC-SHA256 of that text with the app secret and
 * Base64-encodes it. The device identifier lives in the static OpenUDID, filled once by
 * setDeviceID from a file in external storage or the app files directory, or freshly generated and
 * written to both.
 */
package com.lanlefen.service.network;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class NetworkUtils {
    public static String resultJson = "";
    public static String userJson = "";
    /**
     * Cached device identifier; once setDeviceID stores a non-empty value, later calls keep it for
     * the rest of the process.
     */
    private static String OpenUDID;
    private static final String HMAC_SHA256 = "HmacSha256";
    /**
     * Headers named in Signature-Headers that are in this set are left out of the string to sign,
     * not added to it.
     */
    private static final Set<String> HEADER_WHITELIST = new HashSet(Arrays.asList(
            new String[]{"App-Key", "Request-Signature", "Content-MD5", "User-Agent"}));

    public static final String ENCODING = "UTF-8";
    public static final String AR_CLOUD_URL = "https://arcloud.example/api/ar-services/anchor/v1/";
    /**
     * Appended to AR_CLOUD_URL, which already ends with a slash, so no separator is added between
     * them.
     */
    public static final String RESOLVE_ANCHOR_PATH = "anchors/resolver";
    public static final String HOST_ANCHOR_PATH = "anchors";
    public static final String REQUEST_ORIGIN = "Android";
    public static String packageName, apkSignature, appKey, appSecret;

    /**
     * The cloud base URL requests go to: the system property lanlefen.arCloudUrl when it is set
     * (e.g. a stand-in service on this machine), else AR_CLOUD_URL.
     */
    public static String getArCloudUrl() {
        return System.getProperty("lanlefen.arCloudUrl", AR_CLOUD_URL);
    }

    /**
     * Builds a string to sign from the request and the given HTTP request
     *
     * @param requestBody       - request body to hash, base64 encode and add to the string to sign
     * @param url               - HTTP url to include in the string
     * @param urlConnection - the HTTP request object being signed
     * @return the string to sign
     */
    public static String getStringToSign(byte[] requestBody, String url, HttpURLConnection urlConnection) {
        StringBuilder sb = new StringBuilder();
        // The method line is always POST, whatever request method the connection has.
        sb.append("POST");
        sb.append("\n");
        String requestHashEncoded = NetworkUtils.getContentMD5(requestBody);
        sb.append(requestHashEncoded);
        sb.append("\n");
        // Add signed headers to the string to sign.
        sb.append(NetworkUtils.getHeadersToSign(urlConnection));
        // getHeadersToSign ends each header line with a newline but the URL gets none, so with no
        // signed headers the result is POST, the body hash and the URL on three lines.
        sb.append(url);
        return sb.toString();
    }

    /**
     * Hex-encodes the 16-byte MD5 digest as 32 lowercase characters, then Base64-encodes that
     * ASCII text rather than the raw digest bytes. Returns an empty string only if MD5 is
     * unavailable.
     */
    public static String getContentMD5(byte[] content) {
        String md5Ret = "";
        try {
            byte[] data = MessageDigest.getInstance("MD5").digest(content);
            StringBuilder buf = new StringBuilder();
            byte[] digest = data;
            int length = data.length;

            for (int i = 0; i < length; ++i) {
                byte b = digest[i];
                // A negative byte still yields two digits, since %02x formats a byte as its
                // unsigned value: -1 gives ff and 10 gives 0a.
                buf.append(String.format("%02x", b));
            }
            String md5base64 = buf.toString();
            return new String(Base64.encodeBase64(md5base64.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return md5Ret;
        }
    }

    /**
     * Returns the Base64 of the HMAC-SHA256 of stringtoSign's UTF-8 bytes, keyed by privateKey's
     * bytes in the platform default charset; a key or algorithm error is printed and gives an
     * empty string. A null privateKey throws NullPointerException, which CloudAncHelper turns into
     * code -3.
     */
    public static String generateSignature(String stringtoSign, String privateKey) {
        String signature = "";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(privateKey.getBytes(), "HmacSHA256"));
            byte[] rawHmac = mac.doFinal(stringtoSign.getBytes(StandardCharsets.UTF_8));
            return new String(Base64.encodeBase64(rawHmac));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return signature;
    }

    /**
     * Builds the signed text itself: a method line only for POST, GET, PUT or DELETE (any other
     * method adds no line), then the content hash or an empty line, then canonicalURL with no
     * trailing newline. For example, GET with a null hash and /a signs GET, an empty line, then
     * /a.
     */
    public static String generateSignature(String httpMethod, String contentHash, String canonicalURL, String privateKey) {
        StringBuilder stringToSign = new StringBuilder();
        if(httpMethod.equals("POST")) {
            stringToSign.append("POST");
            stringToSign.append("\n");
        }
        if(httpMethod.equals("GET")) {
            stringToSign.append("GET");
            stringToSign.append("\n");
        }
        if(httpMethod.equals("PUT")) {
            stringToSign.append("PUT");
            stringToSign.append("\n");
        }
        if(httpMethod.equals("DELETE")) {
            stringToSign.append("DELETE");
            stringToSign.append("\n");
        }
        if(contentHash != null && contentHash.length() > 0) {
            stringToSign.append(contentHash);
            stringToSign.append("\n");
        } else {
            stringToSign.append("");
            stringToSign.append("\n");
        }
        stringToSign.append(canonicalURL);
        byte[] bytesToSign = stringToSign.toString().getBytes(StandardCharsets.UTF_8);
        String signature = "";

        // Same HMAC-SHA256 and Base64 step as the two-argument overload, returning an empty string
        // on failure.
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(privateKey.getBytes(), "HmacSHA256"));
            byte[] rawHmac = mac.doFinal(bytesToSign);
            return new String(Base64.encodeBase64(rawHmac));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return signature;
    }

    /**
     * Returns http header string in a serialized format.
     *
     * @param conn - http connection used to extract the list of signed headers
     * @return String of headers
     */
    private static String getHeadersToSign(HttpURLConnection conn) {
        // TreeMap orders the serialized headers by name, case-sensitively, not in the order they
        // are listed.
        Map<String, List<String>> headersToSign = new TreeMap<>();
        // Splits the first Signature-Headers value on commas without trimming, so a space after a
        // comma becomes part of the next name; if Signature-Headers was never set, this line
        // throws NullPointerException.
        List<String> allheaders = Arrays.asList(conn.getRequestProperties().get("Signature-Headers").get(0).split(","));
        if(conn != null) {
            for (String header : allheaders) {
                if (!HEADER_WHITELIST.contains(header)) {
                    // Every listed header must already be set on the connection; one that isn't
                    // maps to null, and the serialization loop below then throws
                    // NullPointerException.
                    headersToSign.put(header, conn.getRequestProperties().get(header));
                }
            }
        }

        String headerAsString = "";

        for (Map.Entry<String, List<String>> entry : headersToSign.entrySet()) {
            String key = entry.getKey();
            // Each line is the name, a colon and the List.toString of its values, for example
            // Foo:[ABC], followed by a newline.
            headerAsString = headerAsString + key + ":" + entry.getValue().toString() + "\n";
        }

        return headerAsString;
    }

    /**
     * Writes data to sdcard/test/filename.txt, a path relative to the working directory, replacing
     * earlier contents; errors such as a missing test directory are printed and dropped.
     */
    public static void saveFile(String filename, byte[] data) {
        try{

            File file = new File("sdcard/test/" + filename + ".txt");

            if(!file.exists()) {
                file.createNewFile();
            }

            try (FileOutputStream out = new FileOutputStream(file)) {

                out.write(data);


                out.flush();
            }

        } catch(IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the gzip-compressed bytes of data, or an empty array if writing fails.
     */
    public static byte[] gZip(byte[] data) {
        GZIPOutputStream gos = null;
        ByteArrayOutputStream baos = null;
        byte[] output = new byte[0];

        try {
            baos = new ByteArrayOutputStream(data.length);
            gos = new GZIPOutputStream(baos);
            gos.write(data);
            // close finishes the deflater and writes the gzip trailer into baos, so it must run
            // before toByteArray or the output would be incomplete.
            gos.close();
            output = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            output = new byte[0];
        } finally {
            // A second close after a successful one has no effect; any exception here, including
            // NullPointerException when gos was never created, is ignored.
            try {
                gos.close();
                gos = null;
                baos.close();
                baos = null;
            } catch (Exception ignored) {
            }

        }

        return output;
    }

    /**
     * Synchronized so that concurrent first calls don't each generate and save a different
     * identifier. It tries the external-storage file first, then the app files directory; only if
     * both yield nothing does it make a random UUID and write it to both places, internal first.
     */
    public synchronized static void setDeviceID(Context context) {
        if(OpenUDID != null && !OpenUDID.isEmpty()) {
            return;
        }

        try {
            // java.io.File drops the trailing slash when it normalizes the path, so this names the
            // device_id file that saveDeviceId writes in the arvendor/device directory.
            OpenUDID = NetworkUtils.readDeviceId(Environment.getExternalStorageDirectory().getAbsolutePath() + "/arvendor/device/device_id/");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if((OpenUDID == null || OpenUDID.isEmpty()) && context.getFilesDir() != null) {
                OpenUDID = NetworkUtils.readDeviceId(context.getFilesDir().getAbsolutePath() + "/arvendor/device/device_id/");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(OpenUDID == null || OpenUDID.isEmpty()) {
            OpenUDID = UUID.randomUUID().toString();
            if (context.getFilesDir() != null) {
                NetworkUtils.saveDeviceId(OpenUDID, context.getFilesDir().getAbsolutePath() + "/arvendor/device/");
            }
            // saveDeviceId's false result is ignored, so if both writes fail the identifier lives
            // only in memory and the next process generates a new one.
            NetworkUtils.saveDeviceId(OpenUDID, Environment.getExternalStorageDirectory().getAbsolutePath() + "/arvendor/device/");
        }
    }

    /**
     * Returns null until setDeviceID has completed.
     */
    public static String getDeviceID() {
        return OpenUDID;
    }

    /**
     * Returns the whole file decoded in the default charset, or null if the file is missing or the
     * read fails; an empty file gives an empty string.
     */
    private static String readDeviceId(String filepath) {
        FileInputStream inputStream = null;
        String retDeviceId = null;
        try {
            String deviceID = null;
            File deviceFile = new File(filepath);

            if (!deviceFile.exists()) {
                return null;
            }

            byte[] bytes = new byte[(int) deviceFile.length()];
            inputStream = new FileInputStream(filepath);
            deviceID = new String(bytes, 0, inputStream.read(bytes));
            return deviceID;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                    inputStream = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

        return retDeviceId;
    }

    /**
     * Creates the directory filepath and the file filepath plus device_id when they are missing,
     * then overwrites the file with deviceId because FileWriter is opened with append false.
     * filepath must end with a separator, since the file name is appended to it directly. Returns
     * false on a null id or an exception, true otherwise.
     */
    private static boolean saveDeviceId(String deviceId, String filepath) {
        if(deviceId == null) {
            return false;
        }

        File sdCardFile = null;
        FileWriter fw = null;

        try {
            sdCardFile = new File(filepath);
            if(!sdCardFile.exists()) {
                try {
                    sdCardFile.mkdirs();
                } catch (Exception e) {
                    return false;
                }
            }
            sdCardFile = new File(filepath + "device_id");
            if(!sdCardFile.exists()) {
                try {
                    sdCardFile.createNewFile();
                } catch (Exception e) {
                    return false;
                }
            }
            fw = new FileWriter(filepath + "device_id", false);
            fw.write(deviceId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if(fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /**
     * Applies form encoding, not path encoding: a space becomes + and a slash becomes %2F, so a
     * b/c yields a+b%2Fc. Returns an empty string if UTF-8 is reported unsupported.
     */
    public static String escapeURL(String urlString) {
        String escapedURL = "";
        try {
            escapedURL = URLEncoder.encode(urlString, StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return escapedURL;
    }

    /**
     * Returns Build.MODEL with all whitespace removed, or an empty string when it is null; for
     * example, AB 12 C becomes AB12C.
     */
    public static String getModel() {
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        model = model.trim().replaceAll("\\s*", "");
        return model;
    }

    /**
     * Returns the name of the default Bluetooth adapter.
     */
    public static String getName() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String name = adapter != null ? adapter.getName() : null;
        return name;
    }
}
