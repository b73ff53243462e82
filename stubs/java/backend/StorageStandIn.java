// Stands in for the app's S3 document storage (the vault buckets that the AWS SDK's AmazonS3Client and TransferUtility
// upload to and download from), which can't be had: objects are kept in memory by bucket and key. The app's S3 clients
// are pointed at it by the system property storage.url (see VaultBaseActivity, VaultUploadBaseActivity and
// VaultGridAdapter). It starts with the documents under stubs/storage (bucket/key), or the folder -Dstorage.data names.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

public final class StorageStandIn {
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final HttpServer server;

    public StorageStandIn(int port) throws IOException {
        this(port, System.getProperty("storage.data", "stubs/storage"));
    }

    /** Seeded with the files under the folder given (if it exists): each one an object, its path there bucket/key. */
    public StorageStandIn(int port, String seedFolder) throws IOException {
        Path seed = Paths.get(seedFolder);
        if (Files.isDirectory(seed)) try (Stream<Path> files = Files.walk(seed)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
                objects.put(seed.relativize(f).toString(), Files.readAllBytes(f));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    public StorageStandIn start() {
        server.start();
        return this;
    }

    /** The endpoint to give the app (system property storage.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The object stored under bucket/key, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public static void main(String[] args) throws IOException {
        StorageStandIn s = new StorageStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8090).start();
        System.out.println("storage stand-in at " + s.url() + "  (start the app with -Dstorage.url=" + s.url() + ")");
    }

    /** Path-style requests: /bucket/key. PUT stores the object (its ETag is its MD5), GET and HEAD read it. */
    private void serve(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceFirst("^/+", "");
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String method = ex.getRequestMethod();
        if (path.indexOf('/') <= 0) {
            reply(ex, 400, error("InvalidRequest", "bucket and key are required"), method);
        } else if (method.equals("PUT")) {
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            byte[] content = sha != null && sha.startsWith("STREAMING-") ? unchunk(body) : body;
            objects.put(path, content);
            ex.getResponseHeaders().set("ETag", "\"" + md5(content) + "\"");
            reply(ex, 200, new byte[0], method);
        } else if (method.equals("GET") || method.equals("HEAD")) {
            byte[] content = objects.get(path);
            if (content == null) {
                reply(ex, 404, error("NoSuchKey", "The specified key does not exist."), method);
            } else {
                ex.getResponseHeaders().set("ETag", "\"" + md5(content) + "\"");
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                reply(ex, 200, content, method);
            }
        } else if (method.equals("DELETE")) {
            objects.remove(path);
            reply(ex, 204, new byte[0], method);
        } else {
            reply(ex, 405, error("MethodNotAllowed", method + " is not allowed"), method);
        }
    }

    /** Decodes an aws-chunked body: chunks of "hex-size;chunk-signature=...\r\n" + data + "\r\n", ending with size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int eol = i;
            while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) eol++;
            String header = new String(body, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";", 2)[0].trim(), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] content) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, byte[] body, String method) throws IOException {
        if (status >= 400) ex.getResponseHeaders().set("Content-Type", "application/xml");
        boolean empty = body.length == 0 || method.equals("HEAD");
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!empty) os.write(body);
        }
    }
}
