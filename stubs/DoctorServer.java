/*
 * Stand-in for the doctor API server of the demo (the real server cannot be had).
 * JDK only: run with `java stubs/DoctorServer.java <port>` from the repository root; it listens on
 * 127.0.0.1 and reads its doctors from stubs/doctors.tsv (hospitalId, workId, name, text).
 *
 * POST .../getDoctor4LevelDeptHomePage, JSON body {page, workId, hospitalId, ...}:
 *   the doctors of that hospital and work id, PAGE_SIZE a page, page 0 first:
 *   {"code":"1","message":"success","data":[{"name":..,"text":..},..]}
 *   a hospital the data file does not know: {"code":"0","message":"..."}
 *   a body without hospitalId: HTTP 400.
 * GET /files/<name>: a generated file of FILE_SIZE bytes (byte i = i % 251); "Range: bytes=N-"
 *   answers 206 with the rest from N. Unknown paths answer 404.
 * Every request is logged to stdout as "REQ <method> <path>" and then one "HDR <name>: <value>" a
 * header; doctor answers also set a cookie, so a client's cookie jar can be seen sending it back.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DoctorServer {

    static final int PAGE_SIZE = 5;
    static final int FILE_SIZE = 300_000;
    static final List<String[]> DOCTORS = new ArrayList<>();
    static final AtomicInteger SESSIONS = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/doctors.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            DOCTORS.add(line.split("\t"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", DoctorServer::handle);
        server.start();
        System.out.println("DoctorServer listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            StringBuilder log = new StringBuilder("REQ " + ex.getRequestMethod() + " " + path + "\n");
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                for (String v : h.getValue()) log.append("HDR ").append(h.getKey()).append(": ").append(v).append("\n");
            }
            System.out.print(log);
            System.out.flush();
            if (path.endsWith("/getDoctor4LevelDeptHomePage") && "POST".equals(ex.getRequestMethod())) {
                doctors(ex, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                file(ex);
            } else {
                send(ex, 404, "application/json", "{\"code\":\"404\",\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    static void doctors(HttpExchange ex, String body) throws IOException {
        String hospitalId = field(body, "hospitalId");
        String workId = field(body, "workId");
        String page = field(body, "page");
        if (hospitalId == null) {
            send(ex, 400, "application/json", "{\"code\":\"400\",\"message\":\"hospitalId missing\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean knownHospital = false;
        List<String[]> rows = new ArrayList<>();
        for (String[] d : DOCTORS) {
            if (!d[0].equals(hospitalId)) continue;
            knownHospital = true;
            if (d[1].equals(workId)) rows.add(d);
        }
        String json;
        if (!knownHospital) {
            json = "{\"code\":\"0\",\"message\":\"医院不存在：" + esc(hospitalId) + "\"}";
        } else {
            int p = page == null ? 0 : Integer.parseInt(page);
            StringBuilder sb = new StringBuilder("{\"code\":\"1\",\"message\":\"success\",\"data\":[");
            for (int i = p * PAGE_SIZE; i < Math.min(rows.size(), (p + 1) * PAGE_SIZE); i++) {
                if (i > p * PAGE_SIZE) sb.append(',');
                sb.append("{\"name\":\"").append(esc(rows.get(i)[2])).append("\",\"text\":\"").append(esc(rows.get(i)[3])).append("\"}");
            }
            json = sb.append("]}").toString();
        }
        ex.getResponseHeaders().add("Set-Cookie", "sid=s" + SESSIONS.incrementAndGet() + "; Path=/; Max-Age=3600");
        send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void file(HttpExchange ex) throws IOException {
        long from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (m != null && m.find()) from = Math.min(Long.parseLong(m.group(1)), FILE_SIZE);
        byte[] out = new byte[(int) (FILE_SIZE - from)];
        for (int i = 0; i < out.length; i++) out[i] = (byte) ((from + i) % 251);
        if (from > 0) {
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (FILE_SIZE - 1) + "/" + FILE_SIZE);
        }
        send(ex, from > 0 ? 206 : 200, "application/octet-stream", out);
    }

    /** A plain JSON value ("x" or a number) of the first field with this name. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|-?\\d+)").matcher(json);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
