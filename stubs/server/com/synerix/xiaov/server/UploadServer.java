// Stand-in for the Qiniu upload host (not the real service; tests and the start command only): takes the
// qiniu-android-sdk's form upload (multipart POST with token, optional key, crc32 and file), checks the
// token minted by the API stand-in, keeps the file in memory and answers {"key", "hash"}; GET /<key> serves it back.
package com.synerix.xiaov.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UploadServer {
    private final byte[] secret;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;
    /** The first start's port, kept for the JVM: the app reads its picture hosts once, when it loads Constant. */
    private static int port;

    UploadServer(byte[] secret) {
        this.secret = secret;
    }

    /** An upload token as Qiniu shapes it: accessKey:sign:encodedPolicy, the policy naming scope and deadline. */
    static String token(byte[] secret, String bucket, long deadline) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", deadline);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return "standin:" + sign(secret, encoded) + ":" + encoded;
    }

    private static String sign(byte[] secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        port = http.getAddress().getPort();
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The file stored under this key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    private void serve(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        if ("GET".equals(ex.getRequestMethod())) {
            // Serving a stored file back by key from the upload host itself is extra here; Qiniu's
            // upload host only takes uploads, and files are read from a bucket's download domain.
            byte[] f = files.get(ex.getRequestURI().getPath().substring(1));
            if (f == null) Http.json(ex, 404, error("no such file or directory"));
            else Http.send(ex, 200, "application/octet-stream", f);
            return;
        }
        Map<String, Http.Part> parts = new HashMap<>();
        Map<String, String> p = Http.params(ex, parts);
        Http.Part file = parts.get("file");
        String bucket = bucket(p.get("token"));
        if (bucket == null) {
            Http.json(ex, 401, error("bad token"));
        } else if (file == null) {
            Http.json(ex, 400, error("file is empty"));
        } else if (p.containsKey("crc32") && !p.get("crc32").equals(crc32(file.bytes))) {
            Http.json(ex, 406, error("crc32 not match"));
        } else {
            String hash = etag(file.bytes);
            String key = p.containsKey("key") ? p.get("key") : hash;
            // An existing key is overwritten here without complaint, whereas Qiniu refuses an
            // upload to a taken key with a file-exists error unless the token's scope names that
            // key.
            files.put(key, file.bytes);
            JsonObject r = new JsonObject();
            r.addProperty("key", key);
            r.addProperty("hash", hash);
            Http.json(ex, 200, r.toString());
        }
    }

    /** The bucket the token grants when it is this stand-in's, signed and not expired; else null. */
    private String bucket(String token) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !sign(secret, t[2]).equals(t[1])) return null;
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? null : policy.get("scope").getAsString();
    }

    private static String crc32(byte[] b) {
        CRC32 c = new CRC32();
        c.update(b);
        return String.valueOf(c.getValue());
    }

    /** Qiniu's etag of a file up to 4 MB: url-safe base64 of 0x16 followed by its SHA-1. */
    private static String etag(byte[] b) {
        try {
            // Files over 4 MB get this same single-hash etag here; Qiniu instead prefixes 0x96 and
            // hashes the SHA-1s of each 4 MB block.
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(b);
            byte[] r = new byte[21];
            r[0] = 0x16;
            System.arraycopy(sha, 0, r, 1, 20);
            return b64(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String error(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("error", message);
        return r.toString();
    }
}
