/*
 * Stand-in for the API runtime (com.vmware.vapi): the client connection of the stand-in HTTP
 * transport (see HttpApiServer). Its ApiProvider posts each call to the server URL, sending the
 * properties of the call's security context, and hands the answer to the call's handle.
 */
package com.vmware.vapi.protocol.http;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import javax.net.ssl.SSLContext;

/**
 * Each call goes out as a plain JSON object holding service, operation, input and the security
 * properties as strings, and a status other than 200 fails the call; the runtime's own HTTP
 * connection instead carries calls as JSON-RPC 2.0 requests.
 */
public class HttpProtocolConnection implements ProtocolConnection {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final URI url;
    private final HttpClient client;

    /** @param url the server address, e.g. http://localhost:PORT/api */
    public HttpProtocolConnection(String url) {
        this(url, null);
    }

    /** An https server is trusted through the given TLS context. */
    public HttpProtocolConnection(String url, javax.net.ssl.SSLContext sslContext) {
        this.url = URI.create(url);
        HttpClient.Builder builder = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1);
        this.client = (sslContext == null ? builder : builder.sslContext(sslContext)).build();
    }

    @Override
    public ApiProvider getApiProvider() {
        return this::invoke;
    }

    @Override
    public void disconnect() {
        // HTTP/1.1 connections of the client close when idle; nothing is held open.
    }

    private void invoke(String serviceId, String operationId, DataValue input, ExecutionContext ctx,
            AsyncHandle<MethodResult> asyncHandle) {
        ObjectNode request = MAPPER.createObjectNode();
        request.put("service", serviceId);
        request.put("operation", operationId);
        request.set("input", DataValueJson.toJson(input));
        ExecutionContext.SecurityContext security = ctx == null ? null : ctx.retrieveSecurityContext();
        if (security != null) {
            ObjectNode properties = request.putObject("security");
            for (Map.Entry<String, Object> property : security.getAllProperties().entrySet()) {
                Object value = property.getValue();
                properties.put(property.getKey(), value instanceof char[] ? new String((char[]) value)
                        : String.valueOf(value));
            }
        }
        HttpRequest httpRequest = HttpRequest.newBuilder(url).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(request.toString())).build();
        client.sendAsync(httpRequest, HttpResponse.BodyHandlers.ofString()).whenComplete((response, failure) -> {
            if (failure != null) {
                asyncHandle.setError(new BindingsException("Cannot reach " + url + ": " + failure, failure));
                return;
            }
            MethodResult result;
            try {
                JsonNode body = MAPPER.readTree(response.body());
                if (response.statusCode() != 200) {
                    throw new BindingsException("Server " + url + " refused the call: " + body.path("failure").asText());
                }
                result = body.has("error") ? MethodResult.newErrorResult((ErrorValue) DataValueJson.fromJson(body.get("error")))
                        : MethodResult.newResult(DataValueJson.fromJson(body.get("output")));
            } catch (Exception e) {
                asyncHandle.setError(e instanceof RuntimeException ? (RuntimeException) e
                        : new BindingsException("Bad answer from " + url + ": " + e, e));
                return;
            }
            asyncHandle.setResult(result);
        });
    }
}
