/*
 * Stand-in for the API runtime (com.vmware.vapi): the JSON form of data values on the stand-in HTTP
 * transport. Strings, booleans and lists are plain JSON; the other values are one-key objects:
 * {"struct":{"name":..,"fields":{..}}}, {"error":{..}}, {"optional":v|null}, {"secret":".."},
 * {"void":true}. A JSON null is an absent value.
 */
package com.vmware.vapi.protocol.http;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;

import java.util.Iterator;
import java.util.Map;

final class DataValueJson {
    private static final JsonNodeFactory NODES = JsonNodeFactory.instance;

    private DataValueJson() {
    }

    static JsonNode toJson(DataValue value) {
        if (value == null) {
            return NODES.nullNode();
        }
        if (value instanceof StringValue) {
            return NODES.textNode(((StringValue) value).getValue());
        }
        if (value instanceof BooleanValue) {
            return NODES.booleanNode(((BooleanValue) value).getValue());
        }
        if (value instanceof ListValue) {
            ArrayNode array = NODES.arrayNode();
            for (DataValue item : ((ListValue) value).getList()) {
                array.add(toJson(item));
            }
            return array;
        }
        ObjectNode node = NODES.objectNode();
        if (value instanceof StructValue) {
            StructValue struct = (StructValue) value;
            ObjectNode body = node.putObject(value instanceof ErrorValue ? "error" : "struct");
            body.put("name", struct.getName());
            ObjectNode fields = body.putObject("fields");
            for (String field : struct.getFieldNames()) {
                fields.set(field, toJson(struct.getField(field)));
            }
        } else if (value instanceof OptionalValue) {
            node.set("optional", toJson(((OptionalValue) value).getValue()));
        } else if (value instanceof SecretValue) {
            node.put("secret", new String(((SecretValue) value).getValue()));
        } else if (value instanceof VoidValue) {
            node.put("void", true);
        } else {
            // Data values beyond string, boolean, list, struct, error, optional, secret and void
            // have no JSON form here, so values such as integers, doubles or blobs of the vAPI
            // data model throw. A JSON number coming back is likewise rejected by fromJson's
            // malformed-value check.
            throw new BindingsException("Cannot send value " + value);
        }
        return node;
    }

    static DataValue fromJson(JsonNode node) {
        if (node == null || node.isNull()) {
            return null;
        }
        if (node.isTextual()) {
            return new StringValue(node.asText());
        }
        if (node.isBoolean()) {
            return new BooleanValue(node.asBoolean());
        }
        if (node.isArray()) {
            ListValue list = new ListValue();
            for (JsonNode item : node) {
                list.add(fromJson(item));
            }
            return list;
        }
        Iterator<Map.Entry<String, JsonNode>> entries = node.fields();
        if (!node.isObject() || node.size() != 1) {
            throw new BindingsException("Malformed data value " + node);
        }
        Map.Entry<String, JsonNode> entry = entries.next();
        JsonNode body = entry.getValue();
        switch (entry.getKey()) {
        case "struct":
        case "error":
            String name = body.path("name").asText();
            StructValue struct = entry.getKey().equals("error") ? new ErrorValue(name) : new StructValue(name);
            Iterator<Map.Entry<String, JsonNode>> fields = body.path("fields").fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                struct.setField(field.getKey(), fromJson(field.getValue()));
            }
            return struct;
        case "optional":
            return new OptionalValue(fromJson(body));
        case "secret":
            return new SecretValue(body.asText().toCharArray());
        case "void":
            return VoidValue.getInstance();
        default:
            throw new BindingsException("Malformed data value " + node);
        }
    }
}
