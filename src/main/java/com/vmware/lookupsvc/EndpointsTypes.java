/*
 * Defines the two data structures used by the lookup service's endpoints interface: Summary
 * describes one endpoint, and FilterSpec narrows a listing by sets of values. Each keeps typed
 * Java fields for its declared members plus an optional StructValue of extra dynamic fields.
 * _getDataValue merges the two into a fresh StructValue keyed by the snake_case wire names.
 * Validation, type-name checks and conversion work on that merged value or on this object through
 * BindingsUtil. Instances come from the no-argument constructor plus setters, from a Builder, or
 * from _newInstance wrapping an existing StructValue.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.net.URI;
import java.util.Collections;
import java.util.Set;

public interface EndpointsTypes {

    /**
     * Identifier string of the endpoints service that these types belong to.
     */
    public final static String _VAPI_SERVICE_ID = "com.vmware.lookupsvc.endpoints";

    /**
     * One endpoint record with six members: service_type, service, node, type and protocol are
     * strings, and url is a java.net.URI.
     */
    public static final class Summary implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;



        /**
         * Static members; each maps to a wire field of the same name in snake_case, for example
         * serviceType to service_type, as _updateDataValue spells out.
         */
        private String serviceType;
        private String service;
        private String node;
        private String type;
        private String protocol;
        private URI url;
        // Dynamic fields start here
        protected StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public Summary() {
        }

        /**
         * Constructor for internal usage only.
         *
         * @param dynamicFields dynamic fields
         */
        protected Summary(StructValue dynamicFields) {
            // The given StructValue is held by reference as the dynamic part and no static field
            // is filled from it, so the getters return null until the setters run.
            this.__dynamicStructureFields = dynamicFields;
        }


        /**
         * @return returns {@link String} serviceType
         */
        public String getServiceType() {
            return serviceType;
        }

        /**
         * @param serviceType set for {@link String} serviceType
         */
        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
        /**
         * @return returns {@link String} service
         */
        public String getService() {
            return service;
        }

        /**
         * @param service set for {@link String} service
         */
        public void setService(String service) {
            this.service = service;
        }
        /**
         * @return returns {@link String} node
         */
        public String getNode() {
            return node;
        }

        /**
         * @param node set for {@link String} node
         */
        public void setNode(String node) {
            this.node = node;
        }
        /**
         * @return returns {@link String} type
         */
        public String getType() {
            return type;
        }

        /**
         * @param type set for {@link String} type
         */
        public void setType(String type) {
            this.type = type;
        }
        /**
         * @return returns {@link String} protocol
         */
        public String getProtocol() {
            return protocol;
        }

        /**
         * @param protocol set for {@link String} protocol
         */
        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }
        /**
         * @return returns {@link URI} url
         */
        public URI getUrl() {
            return url;
        }

        /**
         * @param url set for {@link URI} url
         */
        public void setUrl(URI url) {
            this.url = url;
        }

        /**
         * Instance form of _getClassType; both return the same EndpointsDefinitions.summary
         * descriptor, which drives validation and field conversion.
         */
        public StructType _getType() {
            return EndpointsDefinitions.summary;
        }

        /**
         * Builds the wire form again on every call. It starts from a copy of the dynamic fields,
         * or from an empty struct named after this type, and then writes every static member over
         * it. Because the static writes come last, a same-named entry in the dynamic struct, which
         * can occur after _newInstance, is replaced by the Java field's value.
         */
        public StructValue _getDataValue() {
            StructValue _dataValue;
            if (__dynamicStructureFields != null) {
                // Make a copy to prevent modification of the internal representation.
                _dataValue = __dynamicStructureFields.copy();
            } else {
                _dataValue = createEmptyStructValue();
            }
            _updateDataValue(_dataValue);
            return _dataValue;
        }
 
        /**
         * Writes the six static members into the given struct, each converted by BindingsUtil
         * against that field's declared type in the Summary descriptor. A new member needs a line
         * here as well as a field, accessors and a builder argument.
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("service_type", BindingsUtil.toDataValue(serviceType, _getType().getField("service_type")));
            _dataValue.setField("service", BindingsUtil.toDataValue(service, _getType().getField("service")));
            _dataValue.setField("node", BindingsUtil.toDataValue(node, _getType().getField("node")));
            _dataValue.setField("type", BindingsUtil.toDataValue(type, _getType().getField("type")));
            _dataValue.setField("protocol", BindingsUtil.toDataValue(protocol, _getType().getField("protocol")));
            _dataValue.setField("url", BindingsUtil.toDataValue(url, _getType().getField("url")));
        }

        /**
         * Validation works on the merged struct, so each call pays for a full _getDataValue copy.
         * The descriptor, not this class, holds the rules the value is checked against.
         */
        public void _validate() {
            // Perform the validation using the type information
            _getType().validate(_getDataValue());
        }

        /**
         * equals and hashCode both delegate to BindingsUtil; replace them only as a pair so that
         * equal objects keep equal hashes.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Builds the full merged data value on each call before checking its type name.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> definedType) {
            return BindingsUtil.hasTypeNameOf(this._getDataValue(), definedType);
        }

        public <T extends Structure> T _convertTo(Class<T> definedType) {
            // The cast is unchecked because of generic erasure, so if the conversion produced
            // another class, the ClassCastException would arise at the caller's use of T, not
            // here.
            return (T) BindingsUtil.convertTo(this, definedType);
        }

        /**
         * Names already declared as static members are refused: "service_type" throws
         * BindingsException, while a name such as "extra" is stored. The dynamic struct is created
         * on first use.
         */
        public void _setDynamicField(String name, DataValue value) {
            if (this._getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            if (__dynamicStructureFields == null) {
                __dynamicStructureFields = createEmptyStructValue();
            }
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Throws instead of returning null when there are no dynamic fields at all or the name is
         * absent.
         */
        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields != null && __dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        /**
         * After _newInstance the names returned are every field of the supplied struct, the static
         * names included.
         */
        public Set<String> _getDynamicFieldNames() {
            if (__dynamicStructureFields == null) {
                return Collections.emptySet();
            } else {
                return __dynamicStructureFields.getFieldNames();
            }
        }

        /**
         * Static access to the descriptor, usable without an instance, for example by
         * _getCanonicalTypeName.
         */
        public static StructType _getClassType() {
            return EndpointsDefinitions.summary;
        }

        /**
         * Prefers the name carried by the dynamic struct, which after _newInstance is the name of
         * whatever StructValue was supplied, and otherwise uses the Summary descriptor's name.
         */
        public String _getCanonicalName() {
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return EndpointsDefinitions.summary.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * New structs carry the descriptor's canonical name, so _getCanonicalName reports the same
         * name whether or not dynamic fields were added.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }

        /**
         * Wraps the given StructValue as dynamic fields only, through the protected constructor;
         * static members start as null.
         */
        public static Summary _newInstance(StructValue _dataValue) {
            return new Summary(_dataValue);
        }

        /**
         * Behaves exactly like _newInstance.
         */
        public static Summary _newInstance2(StructValue _dataValue) {
            return new Summary(_dataValue);
        }




        /**
         * Builder class for Summary.
         */
        public static final class Builder {

            private String serviceType;
            private String service;
            private String node;
            private String type;
            private String protocol;
            private URI url;
            /**
             * All six members must be supplied here, because this builder has no per-member
             * setters.
             */
            public Builder(
                String serviceType,
                String service,
                String node,
                String type,
                String protocol,
                URI url
            ) {
                this.serviceType = serviceType;
                this.service = service;
                this.node = node;
                this.type = type;
                this.protocol = protocol;
                this.url = url;
            }

            /**
             * Each build returns a new Summary holding the builder's references; String and URI
             * are immutable, so later builds cannot change an earlier result.
             */
            public Summary build() {
                Summary result = new Summary();

                result.setServiceType(this.serviceType);
                result.setService(this.service);
                result.setNode(this.node);
                result.setType(this.type);
                result.setProtocol(this.protocol);
                result.setUrl(this.url);
                return result;
            }
        }

    }

    /**
     * Filter for endpoint listings with five Set<String> members matching Summary's string
     * members; url has no counterpart.
     */
    public static final class FilterSpec implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;



        /**
         * Sets are stored by reference by the setters and by the builder, so changing a set
         * afterwards changes this spec and its next _getDataValue result.
         */
        private Set<String> serviceTypes;
        private Set<String> services;
        private Set<String> nodes;
        private Set<String> types;
        private Set<String> protocols;
        // Dynamic fields start here
        protected StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public FilterSpec() {
        }

        /**
         * Constructor for internal usage only.
         *
         * @param dynamicFields dynamic fields
         */
        protected FilterSpec(StructValue dynamicFields) {
            this.__dynamicStructureFields = dynamicFields;
        }


        /**
         * @return returns {@link Set<String>} serviceTypes
         */
        public Set<String> getServiceTypes() {
            return serviceTypes;
        }

        /**
         * @param serviceTypes set for {@link Set<String>} serviceTypes
         */
        public void setServiceTypes(Set<String> serviceTypes) {
            this.serviceTypes = serviceTypes;
        }
        /**
         * @return returns {@link Set<String>} services
         */
        public Set<String> getServices() {
            return services;
        }

        /**
         * @param services set for {@link Set<String>} services
         */
        public void setServices(Set<String> services) {
            this.services = services;
        }
        /**
         * @return returns {@link Set<String>} nodes
         */
        public Set<String> getNodes() {
            return nodes;
        }

        /**
         * @param nodes set for {@link Set<String>} nodes
         */
        public void setNodes(Set<String> nodes) {
            this.nodes = nodes;
        }
        /**
         * @return returns {@link Set<String>} types
         */
        public Set<String> getTypes() {
            return types;
        }

        /**
         * @param types set for {@link Set<String>} types
         */
        public void setTypes(Set<String> types) {
            this.types = types;
        }
        /**
         * @return returns {@link Set<String>} protocols
         */
        public Set<String> getProtocols() {
            return protocols;
        }

        /**
         * @param protocols set for {@link Set<String>} protocols
         */
        public void setProtocols(Set<String> protocols) {
            this.protocols = protocols;
        }

        public StructType _getType() {
            return EndpointsDefinitions.filterSpec;
        }

        /**
         * Same merge as in Summary: a copy of the dynamic fields or an empty struct, then the five
         * sets written over it.
         */
        public StructValue _getDataValue() {
            StructValue _dataValue;
            if (__dynamicStructureFields != null) {
                // Make a copy to prevent modification of the internal representation.
                _dataValue = __dynamicStructureFields.copy();
            } else {
                _dataValue = createEmptyStructValue();
            }
            _updateDataValue(_dataValue);
            return _dataValue;
        }
 
        /**
         * Maps each set to its snake_case wire name, for example serviceTypes to service_types,
         * with conversion following each field's type in the filterSpec descriptor.
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("service_types", BindingsUtil.toDataValue(serviceTypes, _getType().getField("service_types")));
            _dataValue.setField("services", BindingsUtil.toDataValue(services, _getType().getField("services")));
            _dataValue.setField("nodes", BindingsUtil.toDataValue(nodes, _getType().getField("nodes")));
            _dataValue.setField("types", BindingsUtil.toDataValue(types, _getType().getField("types")));
            _dataValue.setField("protocols", BindingsUtil.toDataValue(protocols, _getType().getField("protocols")));
        }

        public void _validate() {
            // Perform the validation using the type information
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> definedType) {
            return BindingsUtil.hasTypeNameOf(this._getDataValue(), definedType);
        }

        public <T extends Structure> T _convertTo(Class<T> definedType) {
            return (T) BindingsUtil.convertTo(this, definedType);
        }

        /**
         * Refuses the five declared names such as "nodes"; any other name goes into a dynamic
         * struct created on first use.
         */
        public void _setDynamicField(String name, DataValue value) {
            if (this._getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            if (__dynamicStructureFields == null) {
                __dynamicStructureFields = createEmptyStructValue();
            }
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Throws when no dynamic fields exist or the name is not among them.
         */
        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields != null && __dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        public Set<String> _getDynamicFieldNames() {
            if (__dynamicStructureFields == null) {
                return Collections.emptySet();
            } else {
                return __dynamicStructureFields.getFieldNames();
            }
        }

        public static StructType _getClassType() {
            return EndpointsDefinitions.filterSpec;
        }

        /**
         * Uses the dynamic struct's own name when one is held, otherwise the filterSpec
         * descriptor's name.
         */
        public String _getCanonicalName() {
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return EndpointsDefinitions.filterSpec.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }

        /**
         * Stores the StructValue as dynamic fields only; the five sets stay null until set.
         */
        public static FilterSpec _newInstance(StructValue _dataValue) {
            return new FilterSpec(_dataValue);
        }

        public static FilterSpec _newInstance2(StructValue _dataValue) {
            return new FilterSpec(_dataValue);
        }




        /**
         * Builder class for FilterSpec.
         */
        public static final class Builder {

            private Set<String> serviceTypes;
            private Set<String> services;
            private Set<String> nodes;
            private Set<String> types;
            private Set<String> protocols;
            /**
             * Takes no arguments, and members left unset stay null in the built spec.
             */
            public Builder(

            ) {
            }

            /**
             * Each setter returns this so calls can be chained, for example new
             * Builder().setNodes(n).setProtocols(p).build().
             */
            public Builder setServiceTypes(final Set<String> serviceTypes){
                this.serviceTypes = serviceTypes;
                return this;
            }

            public Builder setServices(final Set<String> services){
                this.services = services;
                return this;
            }

            public Builder setNodes(final Set<String> nodes){
                this.nodes = nodes;
                return this;
            }

            public Builder setTypes(final Set<String> types){
                this.types = types;
                return this;
            }

            public Builder setProtocols(final Set<String> protocols){
                this.protocols = protocols;
                return this;
            }

            /**
             * The result shares the builder's Set instances, so one builder reused for two builds
             * yields specs backed by the same sets.
             */
            public FilterSpec build() {
                FilterSpec result = new FilterSpec();

                result.setServiceTypes(this.serviceTypes);
                result.setServices(this.services);
                result.setNodes(this.nodes);
                result.setTypes(this.types);
                result.setProtocols(this.protocols);
                return result;
            }
        }

    }

}
