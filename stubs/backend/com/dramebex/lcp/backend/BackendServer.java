/*
 * Stand-in for the LCP back end that Constants.API_BASE_URL names (the dy-communication REST
 * service), which was not given. It is a small in-memory HTTP server on 127.0.0.1 (JDK HttpServer
 * and Gson) that answers the calls in LCPRetrofitClient: LoginToken, GetGenericMaster,
 * CommunicationFilesData, CommunicationAllFilesData and LCPReceiver. Users come from the classpath
 * resource users.json; files and messages are made only by what clients send and live as long as
 * the instance, so each new instance starts empty. Every call but
 * LoginToken needs the token from a login in the "Authorization" header. Dates are written as
 * "yyyy-MM-dd'T'HH:mm:ss.SSSZ", the format ServiceGenerator uses. The "data" of a saved record is
 * read with a plain Gson and its dates are ignored: the server stamps what it makes with its own
 * clock, and gives its own file ids ("F1", "F2"...) and message ids (one counter from 1).
 */
package com.dramebex.lcp.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String PREFIX = "/dy-communication/REST/";
    private static final int PAGE_SIZE = 10;
    private static final int TYPE_EMPLOYEE = 13;

    private final Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
    private final Gson plainGson = new Gson();
    private final List<User> users;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, FileRecord> files = new LinkedHashMap<>();
    private long nextMessageId = 1;
    private int nextFileNumber = 1;
    private final HttpServer server;
    private final ExecutorService executor;

    static class User {
        long id;
        String login;
        String password;
        String org;
        String name;
    }

    // Field names as in the app's MessagesModel; a sent photo only sets imagePresent.
    static class Message {
        String fileId;
        String messageUserName;
        long messageUserId;
        String message;
        long assignedTo;
        int messageType;
        Date createdDate;
        boolean serverCreatedMessage;
        boolean imagePresent;
        boolean audioPresent;
        long messageId;
    }

    // Field names as in the app's LCPCommunicationFileModel; "messages" is added when written.
    static class FileRecord {
        String file_name;
        Date created_date;
        int status;
        String file_id;
        String created_user_name;
        long created_user;
        long assigned_to;
        String assigned_to_name;
        Date updated_date;
        transient int number;
        transient List<Message> messages = new ArrayList<>();
        transient Set<Long> cc = new HashSet<>();
        transient Set<Long> followers = new HashSet<>();
    }

    private BackendServer(int port) throws IOException {
        users = loadUsers();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } catch (NumberFormatException | com.google.gson.JsonParseException | IllegalStateException e) {
                    send(exchange, 400, null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, null);
                } finally {
                    exchange.close();
                }
            }
        });
    }

    /** Starts a server with empty state on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer backend = start(port);
        System.out.println(backend.baseUrl());
    }

    private static List<User> loadUsers() throws IOException {
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("users.json");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Arrays.asList(new Gson().fromJson(reader, User[].class));
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        boolean post = "POST".equals(exchange.getRequestMethod());

        if (call.equals("LoginToken") && !post) {
            JsonObject answer = login(query.get("userName"), query.get("password"), query.get("org"));
            send(exchange, answer == null ? 401 : 200, answer);
            return;
        }
        User caller = caller(exchange.getRequestHeaders().getFirst("Authorization"));
        if (caller == null) {
            send(exchange, 401, null);
            return;
        }
        if (call.equals("GetGenericMaster") && !post) {
            send(exchange, 200, master(caller, (int) number(query.get("type"), 0)));
        } else if (call.equals("CommunicationFilesData") && !post) {
            send(exchange, 200, filesOf(caller, number(query.get("id"), 0)));
        } else if (call.equals("CommunicationAllFilesData") && !post) {
            send(exchange, 200, page((int) number(query.get("page"), 0)));
        } else if (call.equals("LCPReceiver") && post) {
            JsonObject record;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                record = gson.fromJson(reader, JsonObject.class);
            }
            if (record == null || !record.has("id")) {
                send(exchange, 400, null);
                return;
            }
            long id = record.get("id").getAsLong();
            int type = record.has("type") ? record.get("type").getAsInt() : -1;
            String data = record.has("data") && !record.get("data").isJsonNull() ? record.get("data").getAsString() : null;
            String problem;
            try {
                problem = apply(caller, type, data);
            } catch (RuntimeException e) {
                problem = "unreadable data (" + e + ")";
            }
            if (problem != null) {
                System.err.println("BackendServer: record " + id + " of type " + type + " from user " + caller.id + " not applied: " + problem);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            send(exchange, 200, answer);
        } else {
            send(exchange, 404, null);
        }
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static long number(String value, long fallback) {
        return value == null || value.isEmpty() ? fallback : Long.parseLong(value.trim());
    }

    private User user(long id, String org) {
        for (User u : users) {
            if (u.id == id && u.org.equals(org)) {
                return u;
            }
        }
        return null;
    }

    private synchronized JsonObject login(String login, String password, String org) {
        for (User u : users) {
            if (u.login.equals(login) && u.password.equals(password) && u.org.equals(org)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                answer.addProperty("user_name", u.name);
                answer.addProperty("user_id", u.id);
                return answer;
            }
        }
        return null;
    }

    private synchronized User caller(String header) {
        if (header == null) {
            return null;
        }
        return tokens.get(header.trim());
    }

    private JsonObject master(User caller, int type) {
        JsonArray data = new JsonArray();
        if (type == TYPE_EMPLOYEE) {
            for (User u : users) {
                if (u.org.equals(caller.org)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", String.valueOf(u.id));
                    item.addProperty("text", u.name);
                    item.addProperty("pid", u.org);
                    data.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private synchronized JsonObject filesOf(User caller, long afterMessageId) {
        List<FileRecord> list = new ArrayList<>();
        for (FileRecord f : files.values()) {
            if (f.created_user == caller.id || f.assigned_to == caller.id || f.cc.contains(caller.id) || f.followers.contains(caller.id)) {
                list.add(f);
            }
        }
        list.sort(Comparator.comparing((FileRecord f) -> f.updated_date).thenComparingInt(f -> f.number).reversed());
        return fileList(list, afterMessageId);
    }

    private synchronized JsonObject page(int page) {
        List<FileRecord> list = new ArrayList<>(files.values());
        Collections.reverse(list);
        int from = page * PAGE_SIZE;
        if (page < 0 || from >= list.size()) {
            list = new ArrayList<>();
        } else {
            list = list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
        }
        return fileList(list, Long.MAX_VALUE);
    }

    private JsonObject fileList(List<FileRecord> list, long afterMessageId) {
        JsonArray array = new JsonArray();
        for (FileRecord f : list) {
            JsonObject file = gson.toJsonTree(f).getAsJsonObject();
            JsonArray messages = new JsonArray();
            for (Message m : f.messages) {
                if (m.messageId > afterMessageId) {
                    messages.add(gson.toJsonTree(m));
                }
            }
            file.add("messages", messages);
            array.add(file);
        }
        JsonObject answer = new JsonObject();
        answer.add("files_list", array);
        return answer;
    }

    /** Applies one saved record; gives null when applied, else the reason it was not. */
    private synchronized String apply(User caller, int type, String data) {
        JsonObject d = data == null ? null : plainGson.fromJson(data, JsonObject.class);
        if (d == null) {
            return "no data";
        }
        FileRecord file;
        switch (type) {
            case 10:
                file = files.get(text(d, "fileId"));
                if (file == null) {
                    return "unknown file " + text(d, "fileId");
                }
                int messageType = d.has("messageType") ? d.get("messageType").getAsInt() : 0;
                long assignedTo = d.has("assignedTo") ? d.get("assignedTo").getAsLong() : 0;
                User assignee = null;
                if (messageType == 1) {
                    assignee = user(assignedTo, caller.org);
                    if (assignee == null) {
                        return "unknown assignee " + assignedTo;
                    }
                }
                addMessage(file, caller, text(d, "message"), messageType, assignedTo, hasPhoto(d), false);
                if (assignee != null) {
                    file.assigned_to = assignee.id;
                    file.assigned_to_name = assignee.name;
                    addMessage(file, caller, "File forwarded to " + assignee.name, messageType, assignee.id, false, true);
                }
                return null;
            case 11:
                String name = text(d, "file_name");
                if (name == null || name.trim().isEmpty()) {
                    return "no file name";
                }
                long assignedId = d.has("assigned_to") ? d.get("assigned_to").getAsLong() : 0;
                User to = user(assignedId, caller.org);
                if (to == null) {
                    return "unknown assignee " + assignedId;
                }
                file = new FileRecord();
                file.number = nextFileNumber++;
                file.file_id = "F" + file.number;
                file.file_name = name;
                file.status = 1;
                file.created_user = caller.id;
                file.created_user_name = caller.name;
                file.assigned_to = to.id;
                file.assigned_to_name = to.name;
                file.created_date = new Date();
                file.updated_date = file.created_date;
                files.put(file.file_id, file);
                JsonArray messages = d.has("messages") && d.get("messages").isJsonArray() ? d.getAsJsonArray("messages") : new JsonArray();
                if (messages.size() > 0) {
                    JsonObject first = messages.get(0).getAsJsonObject();
                    int firstType = first.has("messageType") ? first.get("messageType").getAsInt() : 0;
                    addMessage(file, caller, text(first, "message"), firstType, to.id, hasPhoto(first), false);
                }
                return null;
            case 12:
            case 13:
            case 14:
            case 17:
                file = files.get(text(d, "file_id"));
                if (file == null) {
                    return "unknown file " + text(d, "file_id");
                }
                if (type == 12) {
                    file.followers.add(caller.id);
                } else if (type == 13) {
                    file.followers.remove(caller.id);
                } else if (type == 14) {
                    if (file.created_user != caller.id) {
                        return "not the owner of " + file.file_id;
                    }
                    files.remove(file.file_id);
                } else {
                    List<String> names = new ArrayList<>();
                    JsonArray selected = d.has("selectedCC") && d.get("selectedCC").isJsonArray() ? d.getAsJsonArray("selectedCC") : new JsonArray();
                    for (JsonElement id : selected) {
                        User u = user(Long.parseLong(id.getAsString().trim()), caller.org);
                        if (u != null && file.cc.add(u.id)) {
                            names.add(u.name);
                        }
                    }
                    if (names.isEmpty()) {
                        return "no new known users to add as CC";
                    }
                    addMessage(file, caller, caller.name + " added " + String.join(", ", names) + " to CC", 0, 0, false, true);
                }
                return null;
            default:
                return "unknown type";
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean hasPhoto(JsonObject message) {
        JsonElement e = message.get("photo");
        return e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0;
    }

    private void addMessage(FileRecord file, User author, String text, int type, long assignedTo, boolean imagePresent, boolean serverMade) {
        Message m = new Message();
        m.messageId = nextMessageId++;
        m.fileId = file.file_id;
        m.messageUserName = author.name;
        m.messageUserId = author.id;
        m.message = text;
        m.messageType = type;
        m.assignedTo = assignedTo;
        m.createdDate = new Date();
        m.serverCreatedMessage = serverMade;
        m.imagePresent = imagePresent;
        file.messages.add(m);
        file.updated_date = m.createdDate;
    }
}
