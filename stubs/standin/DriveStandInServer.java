// Stands in for the Google Drive v3 REST service that the real google-api-services-drive client
// calls: files in the appDataFolder space kept in a folder, served on loopback. Handles list
// (id, createdTime, size, newest first), upload (resumable, as the client sends it, or multipart),
// download by id (alt=media) and delete; failUploads makes uploads fail. Point the client at
// rootUrl() through the system property "drive.root_url".
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class DriveStandInServer {
    public final File dir;
    /** When set, uploads are refused with a server error, as a failing Drive would. */
    public volatile boolean failUploads;
    private final HttpServer server;
    private long lastId;

    public DriveStandInServer(File dir) throws IOException {
        this.dir = dir;
        dir.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the folder and sets "drive.root_url" to it. */
    public static DriveStandInServer start(File dir) throws IOException {
        DriveStandInServer s = new DriveStandInServer(dir);
        System.setProperty("drive.root_url", s.rootUrl());
        return s;
    }

    public String rootUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = String.valueOf(ex.getRequestURI().getQuery());
        String method = ex.getRequestMethod();
        InputStream in = ex.getRequestBody();
        byte[] body = ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(in) : in).readAllBytes();
        if (failUploads && path.startsWith("/upload/")) {
            send(ex, 500, "{\"error\":{\"code\":500,\"message\":\"Upload failed\"}}".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
            // newest first; ids are the creation times in ms
            File[] files = dir.listFiles();
            Arrays.sort(files, Comparator.comparingLong((File f) -> Long.parseLong(f.getName())).reversed());
            int pageSize = query.matches(".*pageSize=\\d+.*") ? Integer.parseInt(query.replaceAll(".*pageSize=(\\d+).*", "$1")) : 100;
            StringBuilder json = new StringBuilder("{\"files\":[");
            for (int i = 0; i < Math.min(pageSize, files.length); i++) {
                json.append(i > 0 ? "," : "").append(entry(files[i]));
            }
            send(ex, 200, json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/upload/drive/v3/files") && method.equals("POST") && query.contains("uploadType=resumable")) {
            // the metadata comes first; the content follows with a PUT to the Location given here
            ex.getResponseHeaders().add("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + newId());
            send(ex, 200, new byte[0]);
        } else if (path.equals("/upload/drive/v3/files") && method.equals("PUT")) {
            store(ex, query.replaceAll(".*upload_id=(\\d+).*", "$1"), body);
        } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
            // multipart/related: metadata part, then the content part
            String boundary = "--" + ex.getRequestHeaders().getFirst("Content-Type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String part = new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary), -1)[2];
            String content = part.substring(part.indexOf("\r\n\r\n") + 4, part.length() - 2);
            store(ex, String.valueOf(newId()), content.getBytes(StandardCharsets.ISO_8859_1));
        } else if (path.startsWith("/drive/v3/files/") && new File(dir, path.substring(16)).isFile()) {
            File file = new File(dir, path.substring(16));
            if (method.equals("DELETE")) {
                file.delete();
                send(ex, 204, null);
            } else {
                send(ex, 200, query.contains("alt=media") ? Files.readAllBytes(file.toPath()) : entry(file).getBytes(StandardCharsets.UTF_8));
            }
        } else {
            send(ex, 404, "{\"error\":{\"code\":404,\"message\":\"File not found\"}}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private long newId() {
        return lastId = Math.max(lastId + 1, System.currentTimeMillis());
    }

    private void store(HttpExchange ex, String id, byte[] content) throws IOException {
        File file = new File(dir, id);
        Files.write(file.toPath(), content);
        send(ex, 200, entry(file).getBytes(StandardCharsets.UTF_8));
    }

    private static String entry(File f) {
        return "{\"id\":\"" + f.getName() + "\",\"createdTime\":\"" + Instant.ofEpochMilli(Long.parseLong(f.getName()))
                + "\",\"size\":\"" + f.length() + "\"}";
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }
}
