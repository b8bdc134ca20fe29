/*
 * Stand-in for the API runtime (com.vmware.vapi): the type converter. Structures are read and written
 * through the accessors their StructType names (binding classes, standard errors); operation inputs
 * stay StructValues; maps travel as lists of key/value entries. A missing required value converts to
 * null, and validation (StructType.validate) reports it.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.bindings.type.VoidType;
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

import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class TypeConverterImpl implements TypeConverter {
    private static final String MAP_ENTRY = "map-entry";

    @Override
    public DataValue convertToVapi(Object value, Type type) {
        return convertToVapi(value, type, null);
    }

    @Override
    public DataValue convertToVapi(Object value, Type type, ConversionContext context) {
        type = TypeReference.resolveType(type);
        if (type instanceof OptionalType) {
            return value == null ? new OptionalValue()
                    : new OptionalValue(convertToVapi(value, ((OptionalType) type).getElementType(), context));
        }
        if (type instanceof VoidType) {
            return VoidValue.getInstance();
        }
        if (value == null) {
            return null;
        }
        try {
            if (type instanceof StringType || type instanceof IdType) {
                return new StringValue((String) value);
            }
            if (type instanceof UriType) {
                return new StringValue(value.toString());
            }
            if (type instanceof BooleanType) {
                return new BooleanValue((Boolean) value);
            }
            if (type instanceof SecretType) {
                return new SecretValue((char[]) value);
            }
        } catch (ClassCastException e) {
            throw new BindingsException("Value " + value + " does not fit type " + type.getClass().getSimpleName());
        }
        if (type instanceof ListType || type instanceof SetType) {
            Type element = type instanceof ListType ? ((ListType) type).getElementType()
                    : ((SetType) type).getElementType();
            ListValue list = new ListValue();
            for (Object item : (Collection<?>) value) {
                list.add(convertToVapi(item, element, context));
            }
            return list;
        }
        if (type instanceof MapType) {
            MapType mapType = (MapType) type;
            ListValue entries = new ListValue();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                StructValue struct = new StructValue(MAP_ENTRY);
                struct.setField("key", convertToVapi(entry.getKey(), mapType.getKeyType(), context));
                struct.setField("value", convertToVapi(entry.getValue(), mapType.getValueType(), context));
                entries.add(struct);
            }
            return entries;
        }
        if (type instanceof StructType) {
            return structToVapi(value, (StructType) type, context);
        }
        // Only optional, void, string, id, URI, boolean, secret, list, set, map and structure
        // types convert in this stub. The vAPI runtime also converts other binding types, such as
        // integer, double, binary, date-time and enumeration types, but any of those ends here
        // with a BindingsException.
        throw new BindingsException("Unsupported type " + type);
    }

    private DataValue structToVapi(Object value, StructType type, ConversionContext context) {
        if (value instanceof StructValue) {
            return (StructValue) value;
        }
        if (value instanceof Structure) {
            return ((Structure) value)._getDataValue();
        }
        StructValue struct = value instanceof RuntimeException ? new ErrorValue(type.getName())
                : new StructValue(type.getName());
        for (String field : type.getFieldNames()) {
            String getter = type.getFieldNameDetails(field).getGetterName();
            try {
                Object fieldValue = value.getClass().getMethod(getter).invoke(value);
                struct.setField(field, convertToVapi(fieldValue, type.getField(field), context));
            } catch (ReflectiveOperationException e) {
                throw new BindingsException("Cannot read field " + field + " of " + value.getClass().getName(), e);
            }
        }
        return struct;
    }

    @Override
    public <T> T convertToJava(DataValue value, Type type) {
        return convertToJava(value, type, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T convertToJava(DataValue value, Type type, ConversionContext context) {
        return (T) toJava(value, type, context);
    }

    private Object toJava(DataValue value, Type type, ConversionContext context) {
        type = TypeReference.resolveType(type);
        if (type instanceof OptionalType) {
            if (value instanceof OptionalValue) {
                value = ((OptionalValue) value).getValue();
            }
            return value == null ? null : toJava(value, ((OptionalType) type).getElementType(), context);
        }
        if (value == null || type instanceof VoidType) {
            return null;
        }
        try {
            if (type instanceof StringType || type instanceof IdType) {
                return ((StringValue) value).getValue();
            }
            if (type instanceof UriType) {
                return URI.create(((StringValue) value).getValue());
            }
            if (type instanceof BooleanType) {
                return ((BooleanValue) value).getValue();
            }
            if (type instanceof SecretType) {
                return ((SecretValue) value).getValue();
            }
            if (type instanceof ListType || type instanceof SetType) {
                Type element = type instanceof ListType ? ((ListType) type).getElementType()
                        : ((SetType) type).getElementType();
                Collection<Object> result = type instanceof ListType ? new ArrayList<>() : new LinkedHashSet<>();
                for (DataValue item : ((ListValue) value).getList()) {
                    result.add(toJava(item, element, context));
                }
                return result;
            }
            if (type instanceof MapType) {
                MapType mapType = (MapType) type;
                Map<Object, Object> result = new LinkedHashMap<>();
                for (DataValue item : ((ListValue) value).getList()) {
                    StructValue entry = (StructValue) item;
                    result.put(toJava(entry.getField("key"), mapType.getKeyType(), context),
                            toJava(entry.getField("value"), mapType.getValueType(), context));
                }
                return result;
            }
            if (type instanceof StructType) {
                return structToJava((StructValue) value, (StructType) type, context);
            }
        } catch (ClassCastException e) {
            throw new BindingsException("Value " + value + " does not fit type " + type.getClass().getSimpleName());
        }
        // The types that convert back are the same limited set as in convertToVapi, so any binding
        // type outside it, such as an integer, double or enumeration type, fails here rather than
        // converting as it does in the vAPI runtime.
        throw new BindingsException("Unsupported type " + type);
    }

    private Object structToJava(StructValue value, StructType type, ConversionContext context) {
        Class<?> bindingClass = type.getBindingClass();
        if (bindingClass == null || StructValue.class.isAssignableFrom(bindingClass)) {
            return value;
        }
        try {
            Object result = bindingClass.getDeclaredConstructor().newInstance();
            for (String field : type.getFieldNames()) {
                if (!value.hasField(field)) {
                    continue;
                }
                Method setter = setter(bindingClass, type.getFieldNameDetails(field).getSetterName());
                setter.invoke(result, toJava(value.getField(field), type.getField(field), context));
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new BindingsException("Cannot build " + bindingClass.getName() + ": " + e, e);
        }
    }

    private static Method setter(Class<?> bindingClass, String name) throws NoSuchMethodException {
        for (Method method : bindingClass.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1) {
                return method;
            }
        }
        throw new NoSuchMethodException(bindingClass.getName() + "." + name);
    }
}
