package com.vmware.lookupsvc.impl;

import com.vmware.lookupsvc.OdataServiceSyncApiInterface;
import com.vmware.lookupsvc.ServicesSyncApiInterface;
import com.vmware.lookupsvc.lsadapter.ILsAdapter;
import com.vmware.lookupsvc.lsadapter.LsAggregatorAdapter;
import com.vmware.lookupsvc.lsadapter.LsException;
import com.vmware.lookupsvc.lsadapter.utils.ConfigFileUtils;
import com.vmware.provider.VecsProvider;
import com.vmware.vapi.protocol.http.HttpApiServer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Start of the lookup node: reads the properties file given as the argument (NodeId, SiteId,
 * ls_config, vcdb_config, dc_port, listen_port), initializes LsAggregatorAdapter with them and serves
 * the services and OData interfaces on listen_port.
 */
public class LookupNode {

    private static final Logger logger = LoggerFactory.getLogger(LookupNode.class);

    public static final String PROPERTY_LISTEN_PORT = "listen_port";

    public static void main(String[] args) throws Exception {
        HttpApiServer server = start(args[0]);
        logger.info("Lookup node serving on port {}", server.getPort());
    }

    public static HttpApiServer start(String propertiesFile) throws LsException, IOException {
        // the certificate store (KeyStore type VKS) the remote lookup client reads its trust from
        VecsProvider.install();
        Properties props = ConfigFileUtils.loadProperties(new File(propertiesFile));
        Map<String, String> config = new HashMap<>();
        for (String name : props.stringPropertyNames()) {
            config.put(name, props.getProperty(name));
        }
        LsAggregatorAdapter adapter = new LsAggregatorAdapter();
        if (!adapter.initialize(config)) {
            throw new LsException("The lookup adapters failed to initialize");
        }
        return serve(adapter, Integer.parseInt(config.get(PROPERTY_LISTEN_PORT)));
    }

    public static HttpApiServer serve(ILsAdapter adapter, int port) throws IOException {
        return HttpApiServer.start(port, new ServicesSyncApiInterface(new ServicesImpl(adapter)),
                new OdataServiceSyncApiInterface(new OdataServiceImpl(adapter)));
    }
}
