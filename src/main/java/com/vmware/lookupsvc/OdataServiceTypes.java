/*
 * Defines the two structures used by the OData list call: FilterSpec carries a query string in,
 * and Response carries a response string out. Each keeps its one declared field in a Java property
 * and any extra fields in a separate StructValue. The two are merged on demand into one
 * StructValue, which is used for validation, type checks and conversion. _newInstance wraps an
 * existing StructValue as the holder of extra fields, while the public constructors and builders
 * start with none.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

public interface OdataServiceTypes {

    /**
     * Same identifier that OdataServiceSyncApiInterface passes to its skeleton.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.lookupsvc.odata_service";

    public final static class Response implements Serializable, StaticStructure {
        private final static long serialVersionUID = 1L;

        public Response() {
        }
        /**
         * Declared field, written into the merged value under the wire name odata_response.
         */
        private String odataResponse;

        /**
         * Holds fields the struct type does not declare. It stays null until _setDynamicField
         * first runs or a StructValue is supplied through the protected constructor.
         */
        protected StructValue __dynamicStructureFields;

        protected Response(StructValue __dynamicStructureFields) {
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        public String getOdataResponse() {
            return odataResponse;
        }

        public void setOdataResponse(String odataResponse) {
            this.odataResponse = odataResponse;
        }

        @Override
        public StructType _getType() {
            return OdataServiceDefinitions.response;
        }

        @Override
        public StructValue _getDataValue() {
            // Starts from a copy of the dynamic fields, or from an empty struct named by the
            // canonical type, then writes the declared field on top. For example, with a dynamic
            // field extra set, the result holds both extra and odata_response; with none, it holds
            // only odata_response.
            final StructValue dataValue;
            if (__dynamicStructureFields != null) {
                dataValue = __dynamicStructureFields.copy();
            } else {
                dataValue = createEmptyStructValue();
            }
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            // Converts the Java string using the field definition the struct type declares, then
            // stores it, replacing any earlier value under that name.
            structValue.setField("odata_response", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(odataResponse, _getType().getField("odata_response")));
        }

        @Override
        public void _validate() {
            // Validates the merged value, so dynamic fields are checked together with the declared
            // one.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Checks the merged value, not just the declared field, against the given class.
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(_getDataValue(), clazz); 
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Rejects any name the struct type declares, so a dynamic field never collides with
            // odata_response in the merged value. For example, passing odata_response throws
            // BindingsException, while a name such as extra is stored.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            // The holder is created on the first dynamic field, named by the canonical type name.
            if (__dynamicStructureFields == null) {
                __dynamicStructureFields = createEmptyStructValue();
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            // Throws instead of returning null for an unknown name, including when no dynamic
            // field has ever been set.
            if (__dynamicStructureFields == null || !__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            // No holder means no dynamic fields, so an empty set is returned rather than null.
            if (__dynamicStructureFields == null) {
                return Collections.emptySet();
            }
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return OdataServiceDefinitions.response;
        }

        @Override
        public String _getCanonicalName() {
            // When a holder exists, its own name is returned. A Response built by _newInstance
            // from a struct with a different name therefore reports that name, not the declared
            // type's.
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return OdataServiceDefinitions.response.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }

        /**
         * Stores the given StructValue itself as the dynamic-field holder; odataResponse stays
         * null until set.
         */
        public static Response _newInstance(StructValue structValue) {
            return new Response(structValue);
        }

        /**
         * Same body as _newInstance.
         */
        public static Response _newInstance2(StructValue structValue) {
            return new Response(structValue);
        }

        /**
         * Builds a Response with no dynamic fields, taking the value as a constructor argument
         * rather than a setter.
         */
        public final static class Builder {
            private String odataResponse;

            public Builder(
                String odataResponse) {
                this.odataResponse = odataResponse;
            }

            public Response build() {
                Response result = new Response();
                result.setOdataResponse(this.odataResponse);
                return result;
            }
        }
    }

    public final static class FilterSpec implements Serializable, StaticStructure {
        private final static long serialVersionUID = 1L;

        public FilterSpec() {
        }
        /**
         * Declared field, written into the merged value under the wire name query.
         */
        private String query;

        protected StructValue __dynamicStructureFields;

        protected FilterSpec(StructValue __dynamicStructureFields) {
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        @Override
        public StructType _getType() {
            return OdataServiceDefinitions.filterSpec;
        }

        @Override
        public StructValue _getDataValue() {
            // Merges the same way as in Response: query is written over a copy of the dynamic
            // fields, or over an empty struct when there are none.
            final StructValue dataValue;
            if (__dynamicStructureFields != null) {
                dataValue = __dynamicStructureFields.copy();
            } else {
                dataValue = createEmptyStructValue();
            }
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("query", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(query, _getType().getField("query")));
        }

        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(_getDataValue(), clazz); 
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Rejects query and any other declared name, so dynamic and declared fields never
            // overlap.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            if (__dynamicStructureFields == null) {
                __dynamicStructureFields = createEmptyStructValue();
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            if (__dynamicStructureFields == null || !__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            if (__dynamicStructureFields == null) {
                return Collections.emptySet();
            }
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return OdataServiceDefinitions.filterSpec;
        }

        @Override
        public String _getCanonicalName() {
            // A FilterSpec wrapping a StructValue reports that value's name instead of the
            // declared type's.
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return OdataServiceDefinitions.filterSpec.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }

        /**
         * Stores the given StructValue itself as the holder; query stays null until set.
         */
        public static FilterSpec _newInstance(StructValue structValue) {
            return new FilterSpec(structValue);
        }

        public static FilterSpec _newInstance2(StructValue structValue) {
            return new FilterSpec(structValue);
        }

        /**
         * Fluent builder. If setQuery is never called, the built FilterSpec has a null query and
         * no dynamic fields.
         */
        public final static class Builder {

            public Builder() {
            }
            private String query;

            public Builder setQuery(String query) {
                this.query = query;
                return this;
            }

            public FilterSpec build() {
                FilterSpec result = new FilterSpec();
                result.setQuery(this.query);
                return result;
            }
        }
    }

}
