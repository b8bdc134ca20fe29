package com.vmware.lookupsvc.lsadapter.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON conversions for the adapters' string maps. Values that are not JSON strings (e.g. the
 * sslTrust array) are handed out as their JSON text; malformed JSON raises
 * IllegalArgumentException.
 */
public class JsonUtils {

   private static final ObjectMapper MAPPER = new ObjectMapper();

   public static String mapToJson(Map<String, ?> map) {
      return write(map);
   }

   public static String arrayToJson(Collection<?> array) {
      return write(array);
   }

   public static Map<String, String> jsonToMap(String json) {
      return toMap(read(json));
   }

   public static Collection<Map<String, String>> jsonToMapAray(String json) {
      List<Map<String, String>> result = new ArrayList<>();
      for (JsonNode node : read(json)) {
         result.add(toMap(node));
      }
      return result;
   }

   /**
    * A JSON array (nested arrays flattened) as a modifiable list of its values. Null or empty text
    * gives an empty list; text that is not a JSON array is one value.
    */
   public static List<String> jsonToFlatArray(String json) {
      List<String> result = new ArrayList<>();
      if (json == null || json.isEmpty()) {
         return result;
      }
      JsonNode node;
      try {
         node = MAPPER.readTree(json);
      } catch (JsonProcessingException e) {
         result.add(json);
         return result;
      }
      flatten(node, result);
      return result;
   }

   private static void flatten(JsonNode node, List<String> result) {
      if (node.isArray()) {
         for (JsonNode element : node) {
            flatten(element, result);
         }
      } else {
         result.add(toText(node));
      }
   }

   private static Map<String, String> toMap(JsonNode node) {
      Map<String, String> map = new HashMap<>();
      Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
      while (fields.hasNext()) {
         Map.Entry<String, JsonNode> field = fields.next();
         map.put(field.getKey(), toText(field.getValue()));
      }
      return map;
   }

   private static String toText(JsonNode node) {
      if (node.isNull()) {
         return null;
      }
      return node.isValueNode() ? node.asText() : node.toString();
   }

   private static JsonNode read(String json) {
      try {
         return MAPPER.readTree(json);
      } catch (JsonProcessingException e) {
         throw new IllegalArgumentException("Malformed JSON: " + json, e);
      }
   }

   private static String write(Object value) {
      try {
         return MAPPER.writeValueAsString(value);
      } catch (JsonProcessingException e) {
         throw new IllegalArgumentException("Cannot convert to JSON: " + value, e);
      }
   }
}
