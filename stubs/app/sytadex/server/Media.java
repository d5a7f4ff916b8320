// Stand-in for the backend's file storage (part of the backend stand-in, see TravelServer): makes the placeholder
// images (solid-colour PNG) and the short audio guides (WAV tone) that the seed data points to.
package app.sytadex.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Derives each generated file from its name alone, so a given name gives the same colour or pitch
 * each time: png and wav take their colour or pitch from the name's hash. typeOf checks the
 * leading bytes first, then falls back to a declared image or video type, then to the file
 * extension. extFor maps a type back to a URL extension, keeping an unknown one only if it is one
 * to five lowercase letters or digits.
 */
final class Media {
    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.png$");

    private Media() {
    }

    /** A PNG of one colour (chosen from the name); size from a "_WxH" name suffix, else 160x120. */
    static byte[] png(String name) {
        int w = 160, h = 120;
        Matcher m = SIZE.matcher(name);
        if (m.find()) {
            w = Math.max(1, Math.min(2048, Integer.parseInt(m.group(1))));
            h = Math.max(1, Math.min(2048, Integer.parseInt(m.group(2))));
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.35f, 0.85f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A 2-second mono 16-bit WAV tone (pitch chosen from the name) with a short fade in and out. */
    static byte[] wav(String name) {
        float rate = 8000f;
        int n = (int) (rate * 2);
        double freq = 330 + (name.hashCode() & 0xff) * 2;
        byte[] pcm = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            double fade = Math.min(1.0, Math.min(i, n - 1 - i) / (rate * 0.1));
            short s = (short) (Math.sin(2 * Math.PI * freq * i / rate) * 12000 * fade);
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        AudioFormat format = new AudioFormat(rate, 16, 1, true, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (AudioInputStream in = new AudioInputStream(new ByteArrayInputStream(pcm), format, n)) {
            AudioSystem.write(in, AudioFileFormat.Type.WAVE, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The media type of uploaded bytes, from their leading bytes, else from the declared type and file name. */
    static String typeOf(byte[] b, String declared, String filename) {
        if (starts(b, 0, 0x89, 'P', 'N', 'G')) return "image/png";
        if (starts(b, 0, 0xff, 0xd8, 0xff)) return "image/jpeg";
        if (starts(b, 0, 'G', 'I', 'F', '8')) return "image/gif";
        if (starts(b, 0, 'R', 'I', 'F', 'F') && starts(b, 8, 'W', 'E', 'B', 'P')) return "image/webp";
        if (starts(b, 4, 'f', 't', 'y', 'p')) {
            String brand = b.length >= 11 ? new String(b, 8, 3, java.nio.charset.StandardCharsets.ISO_8859_1) : "";
            return brand.startsWith("qt") ? "video/quicktime" : brand.startsWith("3g") ? "video/3gpp" : "video/mp4";
        }
        if (starts(b, 0, 0x1a, 0x45, 0xdf, 0xa3)) return "video/webm";
        if (declared != null && (declared.startsWith("image/") || declared.startsWith("video/"))) {
            return declared;
        }
        String ext = extOf(filename);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "mov": return "video/quicktime";
            case "webm": return "video/webm";
            default: return "application/octet-stream";
        }
    }

    /** The file extension used in URLs for a media type. */
    static String extFor(String type, String filename) {
        switch (type) {
            case "image/png": return "png";
            case "image/jpeg": return "jpg";
            case "image/gif": return "gif";
            case "image/webp": return "webp";
            case "video/mp4": return "mp4";
            case "video/3gpp": return "3gp";
            case "video/quicktime": return "mov";
            case "video/webm": return "webm";
            default:
                String ext = extOf(filename);
                return ext.matches("[a-z0-9]{1,5}") ? ext : "bin";
        }
    }

    private static String extOf(String filename) {
        if (filename == null) return "";
        int dot = filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }

    private static boolean starts(byte[] b, int off, int... sig) {
        if (b.length < off + sig.length) return false;
        for (int i = 0; i < sig.length; i++) {
            if ((b[off + i] & 0xff) != sig[i]) return false;
        }
        return true;
    }
}
