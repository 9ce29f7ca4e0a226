package com.valmerix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valmerix.retrofit2.RestClient;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine, on
 * the port of {@link RestClient#BASE_URL}. Each endpoint answers with JSON computed from the
 * request: it keeps the blocked pairs (token, "RecieverId"), derives a coupon code from the token,
 * counts the bytes of an uploaded picture, makes course-detail items from "courseId", and echoes
 * the received params otherwise. It remembers the last params each endpoint received.
 */
public final class ApiServer {
    private static final Pattern PART_NAME = Pattern.compile("; name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("; filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final Map<String, JsonObject> received = new ConcurrentHashMap<>();
    private final Set<List<String>> blocked = ConcurrentHashMap.newKeySet();
    private volatile byte[] upload;

    public ApiServer() throws IOException {
        int port = URI.create(RestClient.BASE_URL).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The params that {@code endpoint} last received, or null. */
    public JsonObject received(String endpoint) {
        return received.get(endpoint);
    }

    public boolean isBlocked(String token, String receiverId) {
        return blocked.contains(Arrays.asList(token, receiverId));
    }

    /** The bytes of the last uploaded picture, or null. */
    public byte[] upload() {
        return upload;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(1);
        JsonObject params = endpoint.equals("uploadProfileImage")
                ? readMultipart(exchange)
                : JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                        .getAsJsonObject();
        received.put(endpoint, params);
        byte[] body = answer(endpoint, params).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String endpoint, JsonObject params) {
        JsonObject answer = new JsonObject();
        String token = text(params, "token");
        switch (endpoint) {
            case "blockUser":
                blocked.add(Arrays.asList(token, text(params, "RecieverId")));
                answer.addProperty("message", "User blocked");
                break;
            case "unblockUser":
                blocked.remove(Arrays.asList(token, text(params, "RecieverId")));
                answer.addProperty("message", "User unblocked");
                break;
            case "getUserSpecificCouponCode":
                String code = token.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
                if (code.isEmpty()) {
                    answer.addProperty("message", "No coupon without a signed-in user");
                } else {
                    answer.addProperty("couponCode", "VX" + code);
                }
                break;
            case "uploadProfileImage":
                answer.addProperty("message", "Saved " + text(params, "fileName") + " ("
                        + params.get("bytes").getAsInt() + " bytes)");
                break;
            case "getAllCourseDetails":
            case "getCourseDetailsLogout":
                String courseId = text(params, "courseId");
                JsonArray items = new JsonArray();
                for (int chapter = 1; chapter <= 2; chapter++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", courseId + "0" + chapter);
                    item.addProperty("title", "Chapter " + chapter + " of course " + courseId);
                    items.add(item);
                }
                answer.add("items", items);
                break;
            default:
                answer.add("received", params);
        }
        return answer;
    }

    /** The text parts as params, and the file part's name and byte count as "fileName" and "bytes". */
    private JsonObject readMultipart(HttpExchange exchange) throws IOException {
        String boundary = MediaType.get(exchange.getRequestHeaders().getFirst("Content-Type")).parameter("boundary");
        JsonObject params = new JsonObject();
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                Matcher fileName = FILE_NAME.matcher(disposition);
                if (fileName.find()) {
                    upload = part.body().readByteArray();
                    params.addProperty("fileName", fileName.group(1));
                    params.addProperty("bytes", upload.length);
                } else {
                    Matcher name = PART_NAME.matcher(disposition);
                    name.find();
                    params.addProperty(name.group(1), part.body().readUtf8());
                }
            }
        }
        return params;
    }

    private static String text(JsonObject params, String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
