/*
 * Service stand-in: one small HTTP server on 127.0.0.1 that plays every service the app talks to
 * (the SOAP .asmx services and the JSON .php/.aspx endpoints). It computes each answer from the
 * request and the sample data in stubs/data.json. Used by the tests and by StartApp; it is not
 * part of the app.
 */
package com.alsano.dhiraj.resocomni.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Runs one loopback HTTP server that answers every request from one handler, with sample data read
 * once from stubs/data.json. Paths under /files/ (and /uploads/slider/, mapped onto it) are served
 * from stubs/files, and anything else is dispatched by its last path segment to a Method in
 * METHODS. For .asmx paths, the method name and parameters come instead from the first element in
 * the SOAP Body, and the JSON answer is escaped into a Response/Result envelope; otherwise,
 * parameters come from the query string plus a JSON or form body. shared() starts one server per
 * process on a free port, and any exception gives a 500 reply.
 */
public class ServiceStub {

    /** One service method: its answer (JSON text) to the request's parameters. */
    public interface Method {
        String answer(Map<String, String> params, ServiceStub stub) throws Exception;
    }

    /** Every method served, by SOAP method name or by endpoint file name. */
    private static final Map<String, Method> METHODS = new HashMap<>();

    static {
        METHODS.put("Reso_APP_Login", StudentService::login);
        METHODS.put("Reso_APP_Attendance_Info", ReportService::attendance);
        METHODS.put("Reso_APP_Fee_Info", ReportService::feeInfo);
        METHODS.put("Online_Class_Schedule", OnlineClassService::schedule);
        METHODS.put("Online_Class_Redirect_With_Info", OnlineClassService::redirect);
        METHODS.put("Default3.aspx", ResultService::marksheet);
        METHODS.put("msg_app_category", MessageService::categories);
        METHODS.put("msg_app_info", MessageService::messages);
        METHODS.put("getlastweek.php", TimetableService::weeks);
        METHODS.put("viewactivitystd.php", TimetableService::timetable);
        METHODS.put("stdmaxdate.php", TimetableService::maxDate);
        METHODS.put("seatplaner.php", TimetableService::seatPlan);
    }

    private static ServiceStub shared;

    private final HttpServer server;
    private final JSONObject data;
    private final java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();

    private ServiceStub(int port) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(new File("stubs/data.json").toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "service-stub");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The stand-in of this process, started on a free port the first time. */
    public static synchronized ServiceStub shared() throws Exception {
        if (shared == null) {
            shared = new ServiceStub(0);
        }
        return shared;
    }

    /** Scheme and host to point the app at, such as "http://127.0.0.1:41234". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many service calls (not file downloads) have been answered so far. */
    public int calls() {
        return calls.get();
    }

    /** The sample data. */
    public JSONObject data() {
        return data;
    }

    /** The sample student with this roll number, or null. */
    public JSONObject student(String rollNo) {
        JSONArray students = data.optJSONArray("students");
        for (int i = 0; students != null && i < students.length(); i++) {
            if (students.optJSONObject(i).optString("rollno").equals(rollNo)) {
                return students.optJSONObject(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // The experiments home's slider images (ContactsFragment) are files of stubs/files too.
        path = path.replaceFirst("^/uploads/slider/", "/files/");
        byte[] body = read(exchange.getRequestBody());
        try {
            if (path.startsWith("/files/")) {
                File file = new File("stubs/files", path.substring("/files/".length()));
                if (file.isFile() && !path.contains("..")) {
                    send(exchange, 200, guessType(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            String name = path.substring(path.lastIndexOf('/') + 1);
            boolean soap = name.endsWith(".asmx");
            if (soap) {
                Element call = soapCall(body);
                name = call.getLocalName();
                NodeList children = call.getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                        params.put(children.item(i).getLocalName(), children.item(i).getTextContent());
                    }
                }
            } else {
                addQuery(params, exchange.getRequestURI().getRawQuery());
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    JSONObject json = new JSONObject(text);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, json.optString(key));
                    }
                } else {
                    addQuery(params, text);
                }
            }
            calls.incrementAndGet();
            Method method = METHODS.get(name);
            if (method == null) {
                send(exchange, 404, "text/plain", ("no method " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String answer = method.answer(params, this);
            if (soap) {
                String ns = "https://www.institute.example";
                String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                        + "<" + name + "Response xmlns=\"" + ns + "\"><" + name + "Result>" + escape(answer) + "</" + name + "Result></"
                        + name + "Response></soap:Body></soap:Envelope>";
                send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Element soapCall(byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        NodeList children = document.getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0).getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                return (Element) children.item(i);
            }
        }
        throw new IOException("empty SOAP body");
    }

    private static void addQuery(Map<String, String> params, String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String guessType(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
