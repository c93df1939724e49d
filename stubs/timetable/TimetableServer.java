/*
 * Stand-in for the timetable servers (stop search, departure/arrival board, train run) and the
 * error-log upload server, which cannot be had here. It answers the app's real requests on
 * 127.0.0.1, reached through http.proxyHost/http.proxyPort, and computes every answer from its
 * timetable file, re-read at each request, and from the request's date and time. Uploaded error
 * logs are stored in its upload folder.
 *
 * Run: java -cp target/classes timetable.TimetableServer stubs/timetable.txt 8089 target/uploads
 */
package timetable;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimetableServer {

    private final File timetableFile;
    private final File uploadDir;
    private final AtomicInteger uploads = new AtomicInteger();
    private HttpServer server;

    public TimetableServer(File timetableFile, File uploadDir) {
        this.timetableFile = timetableFile;
        this.uploadDir = uploadDir;
    }

    public static void main(String[] args) throws IOException {
        TimetableServer s = new TimetableServer(new File(args[0]), new File(args.length > 2 ? args[2] : "target/uploads"));
        System.out.println("timetable server on 127.0.0.1:" + s.start(args.length > 1 ? Integer.parseInt(args[1]) : 8089));
    }

    /** Starts on the port (0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- timetable
    static class Stop {
        String id, arr, dep, platform;
    }

    static class Train {
        String name, product, delay, reason, message;
        List<Stop> stops = new ArrayList<>();
    }

    private final Map<String, String[]> stations = new LinkedHashMap<>();
    private final List<Train> trains = new ArrayList<>();

    private synchronized void load() throws IOException {
        stations.clear();
        trains.clear();
        for (String line : Files.readAllLines(timetableFile.toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("station")) {
                stations.put(f[1], f);
            } else if (f[0].equals("train")) {
                Train t = new Train();
                t.name = f[1];
                t.product = f[2];
                t.delay = f[3];
                t.reason = f[4];
                t.message = f[5];
                for (String s : f[6].split(";")) {
                    String[] p = s.split(",", -1);
                    Stop stop = new Stop();
                    stop.id = p[0];
                    stop.arr = p[1];
                    stop.dep = p[2];
                    stop.platform = p[3];
                    t.stops.add(stop);
                }
                trains.add(t);
            }
        }
    }

    private String name(String stationId) {
        return stations.get(stationId)[2];
    }

    // ---- requests
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.endsWith("/query.exe/dn")) {
                load();
                reply(ex, stopSearch(new String(body, StandardCharsets.ISO_8859_1)));
            } else if (path.endsWith("/bhftafel.exe/dn")) {
                load();
                Map<String, String> form = form(new String(body, StandardCharsets.US_ASCII));
                reply(ex, form.containsKey("REQTrain_name") ? trainRun(form) : board(form));
            } else if (path.endsWith("/traces/upload")) {
                ex.getResponseHeaders().add("uploadUri", "http://" + ex.getRequestHeaders().getFirst("Host")
                        + "/traces/store/" + uploads.incrementAndGet());
                reply(ex, "");
            } else if (path.startsWith("/traces/store/")) {
                store(path.substring(path.lastIndexOf('/') + 1), ex, body);
                reply(ex, "stored");
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        ex.getResponseHeaders().add("Content-Type", "text/xml; charset=ISO-8859-1");
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String attr(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** R1: the stations whose name holds the typed text, ignoring case. */
    private String stopSearch(String xml) {
        Matcher m = Pattern.compile("<MLc[^>]* n=\"([^\"]*)\"").matcher(xml);
        String query = m.find() ? m.group(1).replace("&amp;", "&").toLowerCase() : "";
        StringBuilder res = new StringBuilder("<ResC><MLcRes flag=\"FINAL\">");
        for (String[] s : stations.values()) {
            if (!query.isEmpty() && s[2].toLowerCase().contains(query)) {
                res.append("<MLc t=\"ST\" n=\"").append(attr(s[2])).append("\" i=\"A=1@O=").append(attr(s[2])).append("@L=")
                        .append(s[1]).append("@\" x=\"").append(s[3]).append("\" y=\"").append(s[4]).append("\"/>");
            }
        }
        return res.append("</MLcRes></ResC>").toString();
    }

    private static String stationId(Map<String, String> form) {
        Matcher m = Pattern.compile("L=(\\d+)").matcher(form.getOrDefault("inputTripelId", ""));
        return m.find() ? m.group(1) : "";
    }

    private static Calendar at(String date, String time) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(date.length() > 8 ? "dd.MM.yyyy HH:mm" : "dd.MM.yy HH:mm").parse(date + " " + time));
            return c;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    private static String delayAttrs(String delay) {
        if (delay.isEmpty()) {
            return " delay=\"-\"";
        }
        if (delay.equals("cancel")) {
            return " delay=\"cancel\"";
        }
        return delay.equals("0") ? " delay=\"0\"" : " delay=\"+ " + delay + "\" e_delay=\"" + delay + "\"";
    }

    /** R2/R3: the trains leaving (or reaching) the station in the 24 hours from the requested time. */
    private String board(Map<String, String> form) {
        String id = stationId(form);
        boolean arrivals = "arr".equals(form.get("boardType"));
        Calendar from = at(form.get("date"), form.get("time"));
        int start = from.get(Calendar.HOUR_OF_DAY) * 60 + from.get(Calendar.MINUTE);
        TreeMap<Integer, String> journeys = new TreeMap<>();
        for (Train t : trains) {
            for (Stop s : t.stops) {
                String time = arrivals ? s.arr : s.dep;
                if (!s.id.equals(id) || time.isEmpty()) {
                    continue;
                }
                // The date only shifts the printed fpDate: every train of the file runs each day
                // at the same times, whereas the real departure board lists the trains running on
                // that date.
                int offset = (minutes(time) - start + 24 * 60) % (24 * 60);
                Calendar day = (Calendar) from.clone();
                day.add(Calendar.MINUTE, offset);
                Stop end = arrivals ? t.stops.get(0) : t.stops.get(t.stops.size() - 1);
                StringBuilder j = new StringBuilder("<Journey fpTime=\"").append(time).append("\" fpDate=\"")
                        .append(new SimpleDateFormat("dd.MM.yy").format(day.getTime())).append("\" prod=\"").append(attr(t.name))
                        .append('#').append(t.product).append("\" targetLoc=\"").append(attr(name(end.id))).append("\" dirnr=\"")
                        .append(end.id).append("\" platform=\"").append(s.platform).append('"').append(delayAttrs(t.delay))
                        .append(" delayReason=\"").append(attr(t.reason)).append("\" depStation=\"").append(attr(name(id))).append("\">");
                if (!t.message.isEmpty()) {
                    j.append("<HIMMessage header=\"").append(attr(t.message)).append("\" lead=\"\"/>");
                }
                journeys.put(offset * 1000 + journeys.size(), j.append("</Journey>").toString());
            }
        }
        StringBuilder res = new StringBuilder();
        journeys.values().stream().limit(50).forEach(res::append);
        return res.toString();
    }

    /** R4: the stops of the named train, in order. */
    private String trainRun(Map<String, String> form) {
        StringBuilder res = new StringBuilder();
        for (Train t : trains) {
            // The train is found by its name alone, and every train of that name is listed, with
            // no date taken into account.
            if (t.name.equals(form.get("REQTrain_name"))) {
                // The train's single delay is set on every stop's arrival and departure, whereas a
                // live train run reports each stop's own delay.
                String delay = t.delay;
                for (Stop s : t.stops) {
                    String[] st = stations.get(s.id);
                    String a = s.arr.isEmpty() ? "" : delay;
                    String d = s.dep.isEmpty() ? "" : delay;
                    res.append("<St name=\"").append(attr(st[2])).append("\" evaId=\"").append(s.id).append("\" arrTime=\"").append(s.arr)
                            .append("\" depTime=\"").append(s.dep).append("\" adelay=\"").append(a).append("\" arrDelay=\"").append(a)
                            .append("\" ddelay=\"").append(d).append("\" depDelay=\"").append(d).append("\" platform=\"").append(s.platform)
                            .append("\" x=\"").append(st[3]).append("\" y=\"").append(st[4]).append("\" realinfo=\"\"/>");
                }
            }
        }
        return res.toString();
    }

    /** R5b: keeps the uploaded file part and the trace description. */
    private void store(String n, HttpExchange ex, byte[] body) throws IOException {
        uploadDir.mkdirs();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"[^\\n]*\\n(?:[^\\n]+\\n)*\\r?\\n").matcher(text);
        String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll(".*boundary=", "");
        if (m.find()) {
            int end = text.indexOf("\r\n--" + boundary, m.end());
            try (FileOutputStream out = new FileOutputStream(new File(uploadDir, n + "_" + m.group(1)))) {
                out.write(body, m.end(), end - m.end());
            }
        }
        Files.writeString(new File(uploadDir, n + ".json").toPath(), String.valueOf(ex.getRequestHeaders().getFirst("traceInfo")));
    }
}
