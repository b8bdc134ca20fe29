/*
 * Stand-in for the API runtime (com.vmware.vapi): the API server. It hosts API interface skeletons
 * on an HTTP port of the loopback address; each call is a POST of
 * {"service":..,"operation":..,"input":<data value>,"security":{properties}} answered with
 * {"output":<data value>} or {"error":<error value>}.
 */
package com.vmware.vapi.protocol.http;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HttpApiServer {
    private static final Logger logger = LoggerFactory.getLogger(HttpApiServer.class);
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Map<String, ApiInterfaceSkeleton> interfaces = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private HttpApiServer(int port, ApiInterfaceSkeleton... skeletons) throws IOException {
        for (ApiInterfaceSkeleton skeleton : skeletons) {
            interfaces.put(skeleton.getIdentifier().getName(), skeleton);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        logger.info("API server on port {} serving {}", getPort(), interfaces.keySet());
    }

    /** Serves the skeletons on the port (0: any free port) of the loopback address. */
    public static HttpApiServer start(int port, ApiInterfaceSkeleton... skeletons) throws IOException {
        return new HttpApiServer(port, skeletons);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        ObjectNode response = MAPPER.createObjectNode();
        int status = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new IllegalArgumentException("Only POST is served");
            }
            JsonNode request = MAPPER.readTree(exchange.getRequestBody());
            MethodResult result = call(request);
            if (result.success()) {
                response.set("output", DataValueJson.toJson(result.getOutput()));
            } else {
                response.set("error", DataValueJson.toJson(result.getError()));
            }
        } catch (Exception e) {
            logger.warn("Bad API request: {}", e.toString());
            status = 400;
            response.put("failure", e.toString());
        }
        byte[] body = MAPPER.writeValueAsBytes(response);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The request layout read here belongs to this stub's transport. The vAPI runtime carries
     * calls as JSON-RPC 2.0 messages instead, so a client speaking that protocol gets no answer it
     * can read.
     */
    private MethodResult call(JsonNode request) throws Exception {
        String service = request.path("service").asText();
        String operation = request.path("operation").asText();
        ApiInterfaceSkeleton skeleton = interfaces.get(service);
        if (skeleton == null) {
            throw new IllegalArgumentException("No interface " + service + " on this server");
        }
        DataValue input = DataValueJson.fromJson(request.get("input"));
        if (!(input instanceof StructValue)) {
            throw new IllegalArgumentException("The input of " + service + "." + operation + " is not a struct");
        }
        Map<String, Object> security = new LinkedHashMap<>();
        request.path("security").fields().forEachRemaining(f -> security.put(f.getKey(), f.getValue().asText()));
        ExecutionContext ctx = new ExecutionContext(security.isEmpty() ? null : new ExecutionContext.SecurityContext() {
            @Override
            public Object getProperty(String key) {
                return security.get(key);
            }

            @Override
            public Map<String, Object> getAllProperties() {
                return security;
            }
        });
        CompletableFuture<MethodResult> result = new CompletableFuture<>();
        skeleton.invoke(operation, (StructValue) input, ctx, new AsyncHandle<MethodResult>() {
            @Override
            public void setResult(MethodResult methodResult) {
                result.complete(methodResult);
            }

            @Override
            public void setError(RuntimeException error) {
                result.completeExceptionally(error);
            }
        });
        return result.get();
    }
}
