/*
 * Stand-in for the API runtime (com.vmware.vapi): converts between binding (Java) values and data
 * values according to a bindings type.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.data.DataValue;

public interface TypeConverter {
    DataValue convertToVapi(Object value, Type type);

    DataValue convertToVapi(Object value, Type type, ConversionContext context);

    <T> T convertToJava(DataValue value, Type type);

    <T> T convertToJava(DataValue value, Type type, ConversionContext context);

    /** The call a conversion belongs to (not read by this converter). */
    class ConversionContext {
        public ConversionContext(ExecutionContext executionContext) {
        }
    }
}
