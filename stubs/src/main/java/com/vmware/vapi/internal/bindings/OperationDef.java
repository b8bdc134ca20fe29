/*
 * Stand-in for the API runtime (com.vmware.vapi): the REST form of an operation (path, HTTP method,
 * path variables); the stand-in transport does not route by it.
 */
package com.vmware.vapi.internal.bindings;

import java.util.LinkedHashMap;
import java.util.Map;

public class OperationDef {
    private final String operationName;
    private final String url;
    private final String httpMethod;
    private final Map<String, String> pathVariables = new LinkedHashMap<>();

    public OperationDef(String operationName, String url, String httpMethod, String contentType, String acceptType) {
        this.operationName = operationName;
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void registerPathVariable(String fieldName, String pathVariable) {
        pathVariables.put(fieldName, pathVariable);
    }

    @Override
    public String toString() {
        return operationName + ": " + httpMethod + " " + url + " " + pathVariables;
    }
}
