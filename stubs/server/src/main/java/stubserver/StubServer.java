// Stand-in for the app's servers (the SOAP farming and title services, the geocoder and the web pages), written for this project.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One local server for every host name the app calls (stubs/hosts points them at this machine): HTTP on
 * port 80 and HTTPS on 443 with the keystore the build makes. A POST with a SOAPAction header is a
 * SOAP call, answered by the operation of that name; other requests get a page, built by a page
 * handler or read from data/pages/&lt;host&gt;&lt;path&gt;. State lives in memory, loaded from data/.
 */
public final class StubServer {

    /** A SOAP operation: returns the inner XML of its &lt;XResult&gt; element ("" for an empty one). */
    public interface Operation {
        String answer(Request request) throws Exception;
    }

    /** A page: returns the body, or null when it has none for that request. */
    public interface Page {
        Response answer(String host, String path, Map<String, String> query) throws Exception;
    }

    /** An e-mail the app asked the server to send. */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String body;

        Mail(String to, String subject, String body) {
            this.to = to;
            this.subject = subject;
            this.body = body;
        }
    }

    public static final List<Mail> OUTBOX = Collections.synchronizedList(new ArrayList<Mail>());

    /** The day the services count sales back from; null means the real today. Tests may fix it. */
    public static volatile java.util.Date today;

    static final File DATA = new File(System.getProperty("stubserver.data", "stubs/server/data"));
    static final Map<String, Operation> OPERATIONS = new HashMap<String, Operation>();
    static final Map<String, Page> PAGES = new HashMap<String, Page>();

    private static boolean started;

    private StubServer() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        reset();
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        };
        // Listens where stubs/hosts points the app's names (127.0.0.1 as committed).
        InetAddress address = InetAddress.getByName("ws.cards-portal.example");
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
            http.createContext("/", handler);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", handler);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        } catch (BindException e) {
            throw new IllegalStateException("ports 80 and 443 are taken: is another stand-in server running?", e);
        }
        started = true;
    }

    /** Puts the server back as its data files have it: no e-mails sent, today the real today. */
    public static synchronized void reset() throws Exception {
        OUTBOX.clear();
        today = null;
        Accounts.install();
        Farms.install();
        FarmCreation.install();
        Search.install();
        FarmEdits.install();
        Titles.install();
        RecordEdits.install();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/stub-server.p12"));
        try {
            store.load(in, password);
        } finally {
            in.close();
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String action = exchange.getRequestHeaders().getFirst("SOAPAction");
            if ("POST".equals(exchange.getRequestMethod()) && action != null) {
                response = soap(action, readAll(exchange.getRequestBody()));
            } else {
                response = page(exchange);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.status, response.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(response.body);
        out.close();
    }

    private static Response soap(String action, byte[] body) throws Exception {
        String name = action.replace("\"", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        Operation operation = OPERATIONS.get(name);
        String reply;
        int status = 200;
        if (operation == null) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown operation "
                    + escape(name) + "</faultstring></soap:Fault>";
        } else {
            String result = operation.answer(new Request(body));
            reply = "<" + name + "Response xmlns=\"http://tempuri.org/\">" + element(name + "Result", result, false)
                    + "</" + name + "Response>";
        }
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>";
        return new Response(status, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }

    private static Response page(HttpExchange exchange) throws Exception {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new LinkedHashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        Page page = PAGES.get(path);
        Response response = page == null ? null : page.answer(host, path, query);
        if (response != null) {
            return response;
        }
        File file = new File(DATA, "pages/" + host + path);
        if (file.isFile()) {
            String name = file.getName();
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".json") ? "application/json"
                    : "text/html; charset=utf-8";
            return new Response(200, type, Files.readAllBytes(file.toPath()));
        }
        return new Response(404, "text/plain", ("No page " + host + path).getBytes(StandardCharsets.UTF_8));
    }

    /** An HTTP answer. */
    public static final class Response {
        final int status;
        final String type;
        final byte[] body;

        public Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Response html(String html) {
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The parameters of a SOAP call, by element name. */
    public static final class Request {
        private final Map<String, Element> params = new LinkedHashMap<String, Element>();

        Request(byte[] body) throws Exception {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(body));
            Element bodyElement = (Element) document.getDocumentElement()
                    .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
            Element call = firstChild(bodyElement);
            for (Element param = firstChild(call); param != null; param = next(param)) {
                params.put(param.getLocalName(), param);
            }
        }

        /** The text of a parameter, "" when it is absent or nil. */
        public String text(String name) {
            Element param = params.get(name);
            return param == null ? "" : param.getTextContent();
        }

        /** The texts of a parameter's children (e.g. oUser), by name. */
        public Map<String, String> fields(String name) {
            Map<String, String> fields = new LinkedHashMap<String, String>();
            Element param = params.get(name);
            for (Element child = param == null ? null : firstChild(param); child != null; child = next(child)) {
                fields.put(child.getLocalName(), child.getTextContent());
            }
            return fields;
        }

        /** The children of a list parameter (e.g. lst), each as its fields by name. */
        public List<Map<String, String>> items(String name) {
            List<Map<String, String>> items = new ArrayList<Map<String, String>>();
            Element param = params.get(name);
            for (Element item = param == null ? null : firstChild(param); item != null; item = next(item)) {
                Map<String, String> fields = new LinkedHashMap<String, String>();
                for (Element child = firstChild(item); child != null; child = next(child)) {
                    fields.put(child.getLocalName(), child.getTextContent());
                }
                items.add(fields);
            }
            return items;
        }

        private static Element firstChild(Node node) {
            Node child = node.getFirstChild();
            while (child != null && !(child instanceof Element)) {
                child = child.getNextSibling();
            }
            return (Element) child;
        }

        private static Element next(Node node) {
            Node sibling = node.getNextSibling();
            while (sibling != null && !(sibling instanceof Element)) {
                sibling = sibling.getNextSibling();
            }
            return (Element) sibling;
        }
    }

    /** &lt;name&gt;content&lt;/name&gt;, or &lt;name /&gt; when content is empty; text content is escaped. */
    static String element(String name, String content, boolean escapeContent) {
        if (content == null || content.isEmpty()) {
            return "<" + name + " />";
        }
        return "<" + name + ">" + (escapeContent ? escape(content) : content) + "</" + name + ">";
    }

    static String text(String name, String value) {
        return element(name, value, true);
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads data/&lt;name&gt;: a tab-separated table whose first line names the columns. */
    static List<Map<String, String>> table(String name) throws IOException {
        List<String> lines = Files.readAllLines(new File(DATA, name).toPath(), StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split("\t", -1);
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<String, String>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], i < cells.length ? cells[i] : "");
            }
            rows.add(row);
        }
        return rows;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
