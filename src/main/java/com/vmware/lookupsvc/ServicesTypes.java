/*
 * Defines seven data structures of the lookup services API as Java beans that convert to the vAPI
 * StructValue form. Each class keeps its typed static fields in plain properties and any extra
 * fields in an optional dynamic StructValue. _getDataValue merges the two: it copies the dynamic
 * holder, or starts from an empty value, then writes every static field over it through
 * _updateDataValue. Validation and type-name checks run on that merged value, against the
 * StructType each class takes from a static field of ServicesDefinitions. Info, CreateSpec,
 * UpdateSpec and Summary hold lists of the endpoint structures, which _updateDataValue hands to
 * BindingsUtil with the rest.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data structures exchanged with the services service. Each structure keeps typed static fields
 * and, optionally, extra dynamic fields held in a StructValue; the field names are those of the
 * structures in ServicesDefinitions.
 */
public interface ServicesTypes {

    /**
     * Interface identifier of the services service.
     */
    public final static String _VAPI_SERVICE_ID = "com.vmware.lookupsvc.services";

    /**
     * One endpoint of a service: type, protocol, URL, trust anchor and further attributes.
     */
    public static final class EndpointInfo implements Serializable, StaticStructure {

        /**
         * Fixed serial version for Java serialization. Changing it makes previously serialized
         * instances of this class fail to deserialize.
         */
        private final static long serialVersionUID = 1L;
        /**
         * The five properties map one to one onto the wire fields written in _updateDataValue; for
         * example, sslTrustAnchor becomes "ssl_trust_anchor".
         */
        private String type;
        private String protocol;
        private URI url;
        private String sslTrustAnchor;
        /**
         * The map is stored and returned as the same reference, with no copy. Later changes the
         * caller makes to it show through this object and its data value.
         */
        private Map<String, String> attributes;
        // Dynamic fields start here
        protected StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public EndpointInfo() {
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public URI getUrl() {
            return url;
        }

        public void setUrl(URI url) {
            this.url = url;
        }

        public String getSslTrustAnchor() {
            return sslTrustAnchor;
        }

        public void setSslTrustAnchor(String sslTrustAnchor) {
            this.sslTrustAnchor = sslTrustAnchor;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }

        public void setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
        }

        /**
         * Returns the shared descriptor, so every instance converts and validates against the same
         * definition.
         */
        public StructType _getType() {
            return ServicesDefinitions.endpointInfo;
        }

        /**
         * Builds a new StructValue on each call. Changes to the result never reach this object,
         * and every call pays for a full conversion.
         */
        public StructValue _getDataValue() {
            StructValue _dataValue;
            if (__dynamicStructureFields != null) {
                // Make a copy to prevent modification of the internal representation.
                _dataValue = __dynamicStructureFields.copy();
            } else {
                _dataValue = createEmptyStructValue();
            }
            // Static fields are written after the dynamic copy, so for any name present in both,
            // the Java property wins.
            _updateDataValue(_dataValue);
            return _dataValue;
        }

        /**
         * Each wire name is used both as the StructValue key and to look up that field's type in
         * the definition. Renaming or adding a field means changing both places and the definition
         * together.
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("type", BindingsUtil.toDataValue(type, _getType().getField("type")));
            _dataValue.setField("protocol", BindingsUtil.toDataValue(protocol, _getType().getField("protocol")));
            _dataValue.setField("url", BindingsUtil.toDataValue(url, _getType().getField("url")));
            // The Java name sslTrustAnchor and the wire name "ssl_trust_anchor" differ; only the
            // wire name is used in the data value.
            _dataValue.setField("ssl_trust_anchor", BindingsUtil.toDataValue(sslTrustAnchor, _getType().getField("ssl_trust_anchor")));
            _dataValue.setField("attributes", BindingsUtil.toDataValue(attributes, _getType().getField("attributes")));
        }

        /**
         * Validates the merged value from _getDataValue, so dynamic fields are present in what the
         * definition checks.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Equality and hash code are both delegated to BindingsUtil instead of comparing fields
         * here. Keep the two overrides together.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Passes the dynamic holder so extra fields appear in the text alongside the static ones.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Converts the whole object before comparing type names, so each call costs one full
         * _getDataValue.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> definedType) {
            return BindingsUtil.hasTypeNameOf(this._getDataValue(), definedType);
        }

        /**
         * Delegates to BindingsUtil to turn this structure into an instance of the requested
         * structure class.
         */
        public <T extends Structure> T _convertTo(Class<T> definedType) {
            return BindingsUtil.convertTo(this, definedType);
        }

        /**
         * Refuses any name the definition lists as a static field, because those belong to the
         * typed properties. For example, if the definition lists "url", as _updateDataValue relies
         * on, _setDynamicField("url", v) throws BindingsException and stores nothing.
         */
        public void _setDynamicField(String name, DataValue value) {
            if (this._getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            // The holder is created lazily, on the first dynamic field, so an instance with no
            // extra fields carries no dynamic StructValue at all.
            if (__dynamicStructureFields == null) {
                __dynamicStructureFields = createEmptyStructValue();
            }
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Throws, rather than returning null, both when no holder exists and when the name is
         * absent. Check _getDynamicFieldNames first to test whether a field exists.
         */
        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields != null && __dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        /**
         * Returns an empty set while no dynamic field has been set; otherwise returns the holder's
         * own name set.
         */
        public Set<String> _getDynamicFieldNames() {
            if (__dynamicStructureFields == null) {
                return Collections.emptySet();
            } else {
                return __dynamicStructureFields.getFieldNames();
            }
        }

        /**
         * Static counterpart of _getType, usable without an instance. createEmptyStructValue
         * relies on it for the name.
         */
        public static StructType _getClassType() {
            return ServicesDefinitions.endpointInfo;
        }

        /**
         * A holder made by createEmptyStructValue carries the canonical type name, so both
         * branches then return the same name.
         */
        public String _getCanonicalName() {
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return ServicesDefinitions.endpointInfo.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Every empty value is named after the descriptor's struct name, which _getCanonicalName
         * later reads back from the holder.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }
    }

    /**
     * A registered service with its endpoints.
     */
    public static final class Info implements Serializable, StaticStructure {

        /**
         * Same serialization rule as EndpointInfo: changing this value breaks reading back earlier
         * serialized instances.
         */
        private final static long serialVersionUID = 1L;
        private String serviceId;
        private String domainId;
        private String product;
        private String type;
        private String version;
        private String owner;
        /**
         * The list is stored as given. _updateDataValue passes it whole to BindingsUtil with the
         * type of the "endpoints" field.
         */
        private List<EndpointInfo> endpoints;
        private String node;
        private Map<String, String> attributes;
        // Dynamic fields start here
        protected StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public Info() {
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getDomainId() {
            return domainId;
        }

        public void setDomainId(String domainId) {
            this.domainId = domainId;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public List<EndpointInfo> getEndpoints() {
            return endpoints;
        }

        public void setEndpoints(List<EndpointInfo> endpoints) {
            this.endpoints = endpoints;
        }

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }

        public void setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
        }

        /**
         * The ServicesDefinitions.info descriptor must describe all nine wire fields written in
         * _updateDataValue.
         */
        public StructType _getType() {
            return ServicesDefinitions.info;
        }

        /**
         * Same merge as in EndpointInfo: copy the dynamic holder or start empty, then write the
         * nine static fields over the result.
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
         * serviceId and domainId go out as "service_id" and "domain_id"; every other property
         * keeps its name on the wire.
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("service_id", BindingsUtil.toDataValue(serviceId, _getType().getField("service_id")));
            _dataValue.setField("domain_id", BindingsUtil.toDataValue(domainId, _getType().getField("domain_id")));
            _dataValue.setField("product", BindingsUtil.toDataValue(product, _getType().getField("product")));
            _dataValue.setField("type", BindingsUtil.toDataValue(type, _getType().getField("type")));
            _dataValue.setField("version", BindingsUtil.toDataValue(version, _getType().getField("version")));
            _dataValue.setField("owner", BindingsUtil.toDataValue(owner, _getType().getField("owner")));
            // The nested EndpointInfo list is converted as part of this call, so each
            // _getDataValue on an Info also converts its endpoints.
            _dataValue.setField("endpoints", BindingsUtil.toDataValue(endpoints, _getType().getField("endpoints")));
            _dataValue.setField("node", BindingsUtil.toDataValue(node, _getType().getField("node")));
            _dataValue.setField("attributes", BindingsUtil.toDataValue(attributes, _getType().getField("attributes")));
        }

        /**
         * Because validation runs on a freshly merged value, a failure reflects the properties as
         * they are at the time of the call.
         */
        public void _validate() {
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
            return BindingsUtil.convertTo(this, definedType);
        }

        /**
         * Same guard as in the other structures: a name the definition lists among its fields,
         * such as "service_id", is refused before the holder is created.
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
         * A name set through _setDynamicField is returned here; a static name such as "owner" is
         * never found, because it cannot be stored as dynamic.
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
            return ServicesDefinitions.info;
        }

        /**
         * Reports the dynamic holder's name when one exists; otherwise reports the info
         * descriptor's name.
         */
        public String _getCanonicalName() {
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return ServicesDefinitions.info.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates the holder that _setDynamicField fills and that _getDataValue starts from when
         * no dynamic field exists.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }
    }

    /**
     * An endpoint of a service to create; trust anchor and attributes may be left null.
     */
    public static final class EndpointCreateSpec implements Serializable, StaticStructure {

        /**
         * Each structure keeps its own serial version, so changing this one affects only
         * serialized EndpointCreateSpec instances.
         */
        private final static long serialVersionUID = 1L;
        private String type;
        private String protocol;
        /**
         * Same field set as EndpointInfo, but this class is bound to its own descriptor, so equal
         * values in the two classes still carry different struct names.
         */
        private URI url;
        private String sslTrustAnchor;
        private Map<String, String> attributes;
        // Dynamic fields start here
        protected StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public EndpointCreateSpec() {
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public URI getUrl() {
            return url;
        }

        public void setUrl(URI url) {
            this.url = url;
        }

        public String getSslTrustAnchor() {
            return sslTrustAnchor;
        }

        public void setSslTrustAnchor(String sslTrustAnchor) {
            this.sslTrustAnchor = sslTrustAnchor;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }

        public void setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
        }

        /**
         * Returns ServicesDefinitions.endpointCreateSpec, not the endpointInfo descriptor, even
         * though the two classes write the same five wire names.
         */
        public StructType _getType() {
            return ServicesDefinitions.endpointCreateSpec;
        }

        /**
         * Built the same way as the other structures, so the dynamic copy goes first and the five
         * properties are written over it.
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
         * The wire names match those of EndpointInfo, which keeps the two classes field for field
         * alike on the wire.
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("type", BindingsUtil.toDataValue(type, _getType().getField("type")));
            _dataValue.setField("protocol", BindingsUtil.toDataValue(protocol, _getType().getField("protocol")));
            _dataValue.setField("url", BindingsUtil.toDataValue(url, _getType().getField("url")));
            _dataValue.setField("ssl_trust_anchor", BindingsUtil.toDataValue(sslTrustAnchor, _getType().getField("ssl_trust_anchor")));
            _dataValue.setField("attributes", BindingsUtil.toDataValue(attributes, _getType().getField("attributes")));
        }

        /**
         * Checks the merged value against the endpointCreateSpec definition; the rules for null
         * trust anchor and attributes come from that definition.
         */
        public void _validate() {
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
            return BindingsUtil.convertTo(this, definedType);
        }

        /**
         * Dynamic names cannot shadow the five typed fields; an unknown name is added to the
         * lazily created holder.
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
         * Throws BindingsException when the name was never set dynamically, including when no
         * holder exists yet.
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
            return ServicesDefinitions.endpointCreateSpec;
        }

        /**
         * Falls back to the endpointCreateSpec descriptor's name when no holder has been created.
         */
        public String _getCanonicalName() {
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return ServicesDefinitions.endpointCreateSpec.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * The holder is named after the descriptor, which keeps the two branches of
         * _getCanonicalName in agreement.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }
    }

    /**
     * Specification of a new service; service id, domain id, owner, node and attributes may be left null.
     */
    public static final class CreateSpec implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;
        private String serviceId;
        private String domainId;
        private String product;
        private String type;
        private String version;
        private String owner;
        /**
         * Endpoints here are EndpointCreateSpec objects, whereas Info holds EndpointInfo; moving
         * endpoints between the two needs a conversion, such as through _convertTo.
         */
        private List<EndpointCreateSpec> endpoints;
        private String node;
        private Map<String, String> attributes;
        // Dynamic fields start here
        protected StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public CreateSpec() {
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getDomainId() {
            return domainId;
        }

        public void setDomainId(String domainId) {
            this.domainId = domainId;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public List<EndpointCreateSpec> getEndpoints() {
            return endpoints;
        }

        public void setEndpoints(List<EndpointCreateSpec> endpoints) {
            this.endpoints = endpoints;
        }

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }

        public void setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
        }

        /**
         * Bound to the createSpec descriptor, which must list the same nine wire names that
         * _updateDataValue writes.
         */
        public StructType _getType() {
            return ServicesDefinitions.createSpec;
        }

        /**
         * Each call returns a new merged value; the dynamic holder itself is only copied, never
         * handed out.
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
         * Writes the same nine wire names as Info, in the same order, with the endpoints typed by
         * this descriptor's field.
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("service_id", BindingsUtil.toDataValue(serviceId, _getType().getField("service_id")));
            _dataValue.setField("domain_id", BindingsUtil.toDataValue(domainId, _getType().getField("domain_id")));
            _dataValue.setField("product", BindingsUtil.toDataValue(product, _getType().getField("product")));
            _dataValue.setField("type", BindingsUtil.toDataValue(type, _getType().getField("type")));
            _dataValue.setField("version", BindingsUtil.toDataValue(version, _getType().getField("version")));
            _dataValue.setField("owner", BindingsUtil.toDataValue(owner, _getType().getField("owner")));
            _dataValue.setField("endpoints", BindingsUtil.toDataValue(endpoints, _getType().getField("endpoints")));
            _dataValue.setField("node", BindingsUtil.toDataValue(node, _getType().getField("node")));
            _dataValue.setField("attributes", BindingsUtil.toDataValue(attributes, _getType().getField("attributes")));
        }

        /**
         * Validation sees the null optional fields as they stand, since _updateDataValue writes
         * every property, null or not.
         */
        public void _validate() {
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
            return BindingsUtil.convertTo(this, definedType);
        }

        /**
         * The guard runs before the holder is created, so a refused name leaves an instance
         * without dynamic fields still without a holder.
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
         * Looks the name up only in the dynamic holder; static values are read through their
         * getters instead.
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
            return ServicesDefinitions.createSpec;
        }

        /**
         * Gives the dynamic holder's name, or the createSpec descriptor's name while no holder
         * exists.
         */
        public String _getCanonicalName() {
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return ServicesDefinitions.createSpec.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Shared by _setDynamicField and _getDataValue, so both start from a value with the same
         * struct name.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }
    }

    /**
     * Update of a service; each field left null keeps its current value.
     */
    public static final class UpdateSpec implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;
        private String version;
        /**
         * Endpoints in an update are EndpointInfo objects, not the EndpointCreateSpec type used
         * when creating a service.
         */
        private List<EndpointInfo> endpoints;
        private Map<String, String> attributes;
        // Dynamic fields start here
        protected StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public UpdateSpec() {
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public List<EndpointInfo> getEndpoints() {
            return endpoints;
        }

        public void setEndpoints(List<EndpointInfo> endpoints) {
            this.endpoints = endpoints;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }

        public void setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
        }

        /**
         * Bound to the updateSpec descriptor, which covers only the three fields below.
         */
        public StructType _getType() {
            return ServicesDefinitions.updateSpec;
        }

        /**
         * With no dynamic fields, the result holds exactly the three wire fields "version",
         * "endpoints" and "attributes".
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
         * Writes all three properties each time, including null ones, so the data value always
         * carries an entry for each.
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("version", BindingsUtil.toDataValue(version, _getType().getField("version")));
            _dataValue.setField("endpoints", BindingsUtil.toDataValue(endpoints, _getType().getField("endpoints")));
            _dataValue.setField("attributes", BindingsUtil.toDataValue(attributes, _getType().getField("attributes")));
        }

        /**
         * Runs the updateSpec definition against the merged value, so dynamic fields are included
         * in what it checks.
         */
        public void _validate() {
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
            return BindingsUtil.convertTo(this, definedType);
        }

        /**
         * Only the names "version", "endpoints" and "attributes" are expected to be static here,
         * so most other names can become dynamic fields.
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
         * Throws BindingsException for a missing dynamic field, even when the name matches one of
         * the three typed properties.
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
            return ServicesDefinitions.updateSpec;
        }

        /**
         * Reports the holder's name once a dynamic field exists; until then, reports the
         * updateSpec descriptor's name.
         */
        public String _getCanonicalName() {
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return ServicesDefinitions.updateSpec.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * The holder takes the updateSpec struct name, so a merged value and a holder made here
         * share one name.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }
    }

    /**
     * Filter for listing services. Every field is a set, and each may be left null.
     */
    public static final class FilterSpec implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;
        /**
         * Each set is stored as given, with no copy; editing it afterwards changes the filter this
         * object describes.
         */
        private Set<String> services;
        private Set<String> domains;
        private Set<String> products;
        private Set<String> types;
        private Set<String> nodes;
        /**
         * endpointTypes and endpointProtocols go out as "endpoint_types" and "endpoint_protocols";
         * the other five sets keep their names.
         */
        private Set<String> endpointTypes;
        private Set<String> endpointProtocols;
        // Dynamic fields start here
        protected StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public FilterSpec() {
        }

        public Set<String> getServices() {
            return services;
        }

        public void setServices(Set<String> services) {
            this.services = services;
        }

        public Set<String> getDomains() {
            return domains;
        }

        public void setDomains(Set<String> domains) {
            this.domains = domains;
        }

        public Set<String> getProducts() {
            return products;
        }

        public void setProducts(Set<String> products) {
            this.products = products;
        }

        public Set<String> getTypes() {
            return types;
        }

        public void setTypes(Set<String> types) {
            this.types = types;
        }

        public Set<String> getNodes() {
            return nodes;
        }

        public void setNodes(Set<String> nodes) {
            this.nodes = nodes;
        }

        public Set<String> getEndpointTypes() {
            return endpointTypes;
        }

        public void setEndpointTypes(Set<String> endpointTypes) {
            this.endpointTypes = endpointTypes;
        }

        public Set<String> getEndpointProtocols() {
            return endpointProtocols;
        }

        public void setEndpointProtocols(Set<String> endpointProtocols) {
            this.endpointProtocols = endpointProtocols;
        }

        /**
         * Bound to the filterSpec descriptor of ServicesDefinitions, not to the filter spec
         * defined in EndpointsDefinitions.
         */
        public StructType _getType() {
            return ServicesDefinitions.filterSpec;
        }

        /**
         * Starts from the dynamic copy, then writes all seven sets over it, so a set left null is
         * still written under its name.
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
         * Seven wire fields are written in property order; each lookup in getField must match a
         * name in the filterSpec definition.
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("services", BindingsUtil.toDataValue(services, _getType().getField("services")));
            _dataValue.setField("domains", BindingsUtil.toDataValue(domains, _getType().getField("domains")));
            _dataValue.setField("products", BindingsUtil.toDataValue(products, _getType().getField("products")));
            _dataValue.setField("types", BindingsUtil.toDataValue(types, _getType().getField("types")));
            _dataValue.setField("nodes", BindingsUtil.toDataValue(nodes, _getType().getField("nodes")));
            // The two endpoint filters are written last; their wire names use underscores where
            // the Java names use camel case.
            _dataValue.setField("endpoint_types", BindingsUtil.toDataValue(endpointTypes, _getType().getField("endpoint_types")));
            _dataValue.setField("endpoint_protocols", BindingsUtil.toDataValue(endpointProtocols, _getType().getField("endpoint_protocols")));
        }

        /**
         * Checks the seven sets and any dynamic fields against the filterSpec definition in one
         * pass over the merged value.
         */
        public void _validate() {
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
            return BindingsUtil.convertTo(this, definedType);
        }

        /**
         * A name such as "nodes", which the definition lists, is refused; a new name goes into the
         * holder, which is created on first use.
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
         * Finds only names stored through _setDynamicField; the seven sets are read through their
         * getters.
         */
        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields != null && __dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        /**
         * Returns an empty set until the first dynamic field is added, then returns the holder's
         * name set.
         */
        public Set<String> _getDynamicFieldNames() {
            if (__dynamicStructureFields == null) {
                return Collections.emptySet();
            } else {
                return __dynamicStructureFields.getFieldNames();
            }
        }

        public static StructType _getClassType() {
            return ServicesDefinitions.filterSpec;
        }

        /**
         * Uses the holder's name when present, falling back to the filterSpec descriptor's name.
         */
        public String _getCanonicalName() {
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return ServicesDefinitions.filterSpec.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Names the holder after the filterSpec descriptor, like every other structure here with
         * its own descriptor.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }
    }

    /**
     * One entry of a service list.
     */
    public static final class Summary implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;
        /**
         * domain and domainName are separate properties and go out as "domain" and "domain_name".
         */
        private String domain;
        private String domainName;
        private String product;
        private String type;
        private String service;
        private String version;
        private String node;
        /**
         * The summary's endpoints are EndpointInfo objects, the same type Info uses, so one
         * endpoint object can appear in either structure.
         */
        private List<EndpointInfo> endpoints;
        // Dynamic fields start here
        protected StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public Summary() {
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getDomainName() {
            return domainName;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public List<EndpointInfo> getEndpoints() {
            return endpoints;
        }

        public void setEndpoints(List<EndpointInfo> endpoints) {
            this.endpoints = endpoints;
        }

        /**
         * Bound to ServicesDefinitions.summary, which must list the eight wire names written in
         * _updateDataValue.
         */
        public StructType _getType() {
            return ServicesDefinitions.summary;
        }

        /**
         * Same merge as the other structures: dynamic copy or empty value, with the eight
         * properties written last.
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
         * Writes eight fields; the summary has "service" where Info has "service_id", and it has
         * no owner or attributes.
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("domain", BindingsUtil.toDataValue(domain, _getType().getField("domain")));
            _dataValue.setField("domain_name", BindingsUtil.toDataValue(domainName, _getType().getField("domain_name")));
            _dataValue.setField("product", BindingsUtil.toDataValue(product, _getType().getField("product")));
            _dataValue.setField("type", BindingsUtil.toDataValue(type, _getType().getField("type")));
            _dataValue.setField("service", BindingsUtil.toDataValue(service, _getType().getField("service")));
            _dataValue.setField("version", BindingsUtil.toDataValue(version, _getType().getField("version")));
            _dataValue.setField("node", BindingsUtil.toDataValue(node, _getType().getField("node")));
            _dataValue.setField("endpoints", BindingsUtil.toDataValue(endpoints, _getType().getField("endpoints")));
        }

        /**
         * Validation converts the nested endpoint list too, so a large summary is costly to check.
         */
        public void _validate() {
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
            return BindingsUtil.convertTo(this, definedType);
        }

        /**
         * Dynamic names are checked against the summary definition's field names before the holder
         * is touched.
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
         * Throws BindingsException unless the name was earlier stored through _setDynamicField on
         * this object.
         */
        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields != null && __dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        /**
         * Returns an empty set when no holder exists; otherwise returns the holder's own name set.
         */
        public Set<String> _getDynamicFieldNames() {
            if (__dynamicStructureFields == null) {
                return Collections.emptySet();
            } else {
                return __dynamicStructureFields.getFieldNames();
            }
        }

        public static StructType _getClassType() {
            return ServicesDefinitions.summary;
        }

        /**
         * Reports the holder's name, or the summary descriptor's name until a dynamic field has
         * been set.
         */
        public String _getCanonicalName() {
            if (__dynamicStructureFields != null) {
                return __dynamicStructureFields.getName();
            } else {
                return ServicesDefinitions.summary.getName();
            }
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Makes the empty holder named after the summary descriptor; it is used by
         * _setDynamicField and _getDataValue.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }
    }

}
