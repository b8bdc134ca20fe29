package com.vmware.sync;

import com.vmware.vsync.data.SerializationTypeEnum;
import com.vmware.vsync.interfaces.CachedChangeDataRetriever;
import com.vmware.vsync.sync.SyncSessionContext;

import java.net.URI;
import java.util.Map;

/**
 * Proxy that serves item data from an in-memory map supplied by the caller. Serialization defaults
 * to BYTE.
 */
public class ProxyProviderWithCachedData extends ProxyProviderBase implements CachedChangeDataRetriever {

    /**
     * Hides ProxyProviderBase.cachedData; every method in this class reads and writes this field,
     * not the base one.
     */
    protected Map<com.vmware.vsync.data.SyncId, Object> cachedData;
    protected SerializationTypeEnum serializationType;

    /**
     * Client Constructor. Takes the endpoint of the server; the routing id is also used as the instance name.
     *
     * @param routingId routing id information
     * @param url host url
     * @param cachedData cache data
     * @param keyStore keystore
     * @throws Exception
     */
    public ProxyProviderWithCachedData(String replicaId, URI url, String routingId, Map<com.vmware.vsync.data.SyncId, Object> cachedData, String keyStore) throws Exception {
        this(replicaId, url, routingId, cachedData, keyStore, SerializationTypeEnum.BYTE);
    }

    public ProxyProviderWithCachedData(String replicaId, URI url, String routingId, Map<com.vmware.vsync.data.SyncId, Object> cachedData, String keyStore, SerializationTypeEnum serializationType) throws Exception {
        // routingId is passed as both the routing id and the service name. If it is null or empty,
        // the base falls back to the local hostname.
        super(replicaId, url, routingId, routingId, keyStore);
        this.cachedData = cachedData;
        this.serializationType = serializationType;
    }

    /**
     * Client Constructor. Takes the endpoint of the server; the routing id is also used as the instance name.
     *
     * @param routingId routing id information
     * @param url host url
     * @param cachedData cache data
     * @param keyStore keystore
     * @param clientTimeout stream timeout in milliseconds
     * @throws Exception
     */
    public ProxyProviderWithCachedData(String replicaId, URI url, String routingId, Map<com.vmware.vsync.data.SyncId, Object> cachedData, String keyStore, long clientTimeout) throws Exception {
        super(replicaId, url, routingId, routingId, keyStore, clientTimeout);
        this.cachedData = cachedData;
        // This constructor always uses BYTE. Call setSerializationType to change it.
        this.serializationType = SerializationTypeEnum.BYTE;
    }


    @Override
    public Object getObjectFromId(com.vmware.vsync.data.SyncId id, String dataId)
            throws Exception {
        // Returns null for ids not in the map. dataId is not used.
        Object res = this.cachedData.get(id);
        return res;
    }

    @Override
    public Map<com.vmware.vsync.data.SyncId, Object> getCachedData() {
        return this.cachedData;
    }

    @Override
    public void setCachedData(Map<com.vmware.vsync.data.SyncId, Object> map) {
        // Replaces the map reference; later changes to the caller's map are visible here.
        this.cachedData = map;

    }

    @Override
    public void setSyncIdFormatGroup(com.vmware.vsync.data.SyncIdFormatGroup formatGroup) {
        // no-op
    }

    @Override
    public void setSerializationType(SerializationTypeEnum serializationType) {
        this.serializationType = serializationType;
    }

    @Override
    public SerializationTypeEnum getSerializationType() {
        return this.serializationType;
    }

    public Map<String, Integer> enumerateItems() {
        return null;
    }

    @Override
    public SyncSessionContext getSyncSessionContext() {
        return null;
    }

    public URI getEndPointUri() throws Exception {
        return this.url;
    }

}
