/*
 * Builds and authenticates VMOMI connections to the lookup service on the domain controller.
 * getVmomiClient resolves the endpoint from the local VMAFD domain controller name and the stored
 * port, loads the trust store and opens a client. getLsClient turns such a client into a
 * ServiceRegistration stub through the ServiceInstance content. authenticateLsClient attaches a
 * request context signed with the machine private key and a SAML token. getSamlToken obtains that
 * token after querying the lookup service for the identity service's admin and STS endpoints. The
 * machine key and both SSO URIs are cached per instance, while the VMODL context is shared
 * statically.
 */
package com.vmware.lookupsvc.lsadapter.lsclient;

import com.vmware.af.VmAfClient;
import com.vmware.lookupsvc.lsadapter.LsException;
import com.vmware.lookupsvc.lsadapter.utils.AuthUtil;
import com.vmware.vim.binding.server.lookup.ServiceContent;
import com.vmware.vim.binding.server.lookup.ServiceInstance;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;
import com.vmware.vim.vmomi.client.http.ThumbprintVerifier;
import com.vmware.vim.vmomi.core.Stub;
import com.vmware.vim.vmomi.core.impl.RequestContextImpl;
import com.vmware.vim.vmomi.core.security.impl.SignInfoImpl;
import com.vmware.vim.vmomi.core.types.VmodlContext;
import com.vmware.vim.vmomi.core.types.VmodlTypeMap;
import com.vmware.vim.vmomi.core.types.VmodlVersion;
import com.vmware.vim.vmomi.core.types.VmodlVersionMap;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LsVmomiClientFactory {

    private static final Logger logger = LoggerFactory.getLogger(LsVmomiClientFactory.class);

    /**
     * Together these select lookup VMODL version 4.0 from the context built over the lookup
     * binding package.
     */
    private static final String VMODL_TYPE = "lookup";
    private static final String DEFAULT_VMODL_VERSION = "4.0";
    private static final String VMODL_CONTEXT = "com.vmware.vim.binding.server.lookup";
    private static String LS_PATH = "/lookupservice/sdk";

    private URI ssoAdminUrl = null;

    private URI stsSsoUrl = null;

    private KeyStore.PrivateKeyEntry machineKey = null;

    private int dcPort;

    /**
     * Shared by all instances and created once in getLsVmodlContext.
     */
    private static VmodlContext _lsVmodlContext;


    /*
     * Creates a LS VMODL context for the LS VMODL type
     *   com.vmware.vim.binding.server.lookup.*
     */
    private static synchronized VmodlContext getLsVmodlContext() {
        // The method is synchronized on the class, so concurrent first calls still create a single
        // context.
        if (_lsVmodlContext == null) {
            _lsVmodlContext = VmodlContext.createContext(
                            new String[] { VMODL_CONTEXT });
        }
        return _lsVmodlContext;
    }

    /*
     * Creates a vlsi client with given LS URI, keystore & the client configuration used for ssl trust.
     */
    private static Client createVmomiClient(URI url,
                                            KeyStore trustedKeystore) {
        // LS version that this client should use
        VmodlContext ctx = getLsVmodlContext();
        // Finds the version class for lookup 4.0; the client below is created to speak that
        // version.
        final VmodlVersionMap versionMap = ctx.getVmodlVersionMap();
        final VmodlVersion version = versionMap.findVersion(VMODL_TYPE, DEFAULT_VMODL_VERSION);

        logger.info(String.format("Creating LS client; uri:%s, VMODL version:%s", url.toString(), version));

        final HttpClientConfiguration config = HttpClientConfiguration.Factory.newInstance();
        config.getHttpConfiguration().setThumbprintVerifier(new ThumbprintVerifier() {
            @Override
            public Result verify(String thumbprint) {
                return Result.UNKNOWN;
            }
            @Override
            public void onSuccess(X509Certificate[] chain, String thumbprint, Result verifyResult, boolean trustedChain, boolean verifiedAssertions) throws SSLException {
            }
        });
        // The key store loaded by AuthUtil.getTrustStore supplies the trusted certificates for the
        // TLS connection.
        config.getHttpConfiguration().setTrustStore(trustedKeystore);

        final Client client = Client.Factory.createClient(url, version.getVersionClass(), ctx, config);
        return client;
    }

    /**
     * Pairs the WSDL type name of the class with the given managed object id to address the
     * object; the cast to T is unchecked.
     */
    private static <T> T createStub(final Client client, Class<T> klass, String moid) {
        VmodlContext ctx = getLsVmodlContext();
        VmodlTypeMap typeMap = ctx.getVmodlTypeMap();

        return (T) client.createStub(klass, new ManagedObjectReference(
                typeMap.getVmodlType(klass).getWsdlName(), moid));
    }

    /**
     * Only stores the port; no network or key store access happens until a client is requested.
     */
    public LsVmomiClientFactory(int dcPort) throws LsException {
        this.dcPort = dcPort;
    }

    /**
     * Each call creates a new client that the caller owns. LsClientAdapter caches its own, while
     * updateSsoStsLocation shuts its client down in finally.
     */
    public Client getVmomiClient() throws LsException {
        URI remoteLsUrl = getLsLocation();


        KeyStore trustedKeystore;
        try {
            trustedKeystore = AuthUtil.getTrustStore();
        } catch (Exception e) {
            logger.error("Failed to load VECS trusted root key store", e);
            throw new LsException("Unable to connect to remote LS service due to authentication failure", e);
        }

        return getVmomiClient(remoteLsUrl, trustedKeystore);
    }

    public Client getVmomiClient(URI remoteLsUrl, KeyStore trustedKeystore) throws LsException {
        return createVmomiClient(remoteLsUrl, trustedKeystore);
    }

    public ServiceRegistration getLsClient(Client vlsiClient) throws LsException{
        // Fetches the service content through the well-known ServiceInstance object, then binds a
        // ServiceRegistration stub to the reference it returns; any remote failure becomes
        // LsException.
        ServiceInstance si = createStub(vlsiClient, ServiceInstance.class, "ServiceInstance");

        try {
            ServiceContent content = si.retrieveServiceContent();
            return (ServiceRegistration) vlsiClient.createStub(ServiceRegistration.class, content.getServiceRegistration());

        } catch (Exception ex) {
            logger.error("Failed to initialize ls client", ex);
            throw new LsException("Unable to initialize remote LS service", ex);
        }
    }

    public void authenticateLsClient(ServiceRegistration lsClient) throws LsException {
        // Every call acquires a fresh SAML token, which also re-queries the SSO endpoints, while
        // the private key comes from the cached machine entry.
        SignInfoImpl authInfo = new SignInfoImpl(getMachinePrivateKeyEntry().getPrivateKey(), getSamlToken());
        RequestContextImpl ctx = new RequestContextImpl();
        ctx.setSignInfo(authInfo);
        ((Stub) lsClient)._setRequestContext(ctx);
    }

    public SamlToken getSamlToken() throws LsException {

        // Must run before the token request, because ssoAdminUrl and stsSsoUrl start null and are
        // filled only here.
        updateSsoStsLocation();

        KeyStore.PrivateKeyEntry privateKeyEntry = getMachinePrivateKeyEntry();

        try {
            PrivateKey privateKey = privateKeyEntry.getPrivateKey();
            // The certificate stored with the machine key is presented as the solution certificate
            // when requesting the holder-of-key token.
            X509Certificate solutionCert = (X509Certificate) privateKeyEntry.getCertificate();

            return AuthUtil.acquireSamlTokenBySolutionCertificate(ssoAdminUrl, stsSsoUrl, privateKey, solutionCert);
        } catch (Exception e) {
            logger.error("Failed to aquire SAML Hok token from STS.", e);
            throw new LsException("Unable to connect to remote LS service due to authentication failure", e);
        }
    }

    private URI getLsLocation() throws LsException {
        // The host comes from the domain controller name reported by the local VMAFD. It is
        // combined with https, dcPort and LS_PATH, so with the default the URL targets port 443 at
        // /lookupservice/sdk.
        final VmAfClient localAfClient = new VmAfClient("localhost");
        String dcName = localAfClient.getDomainControllerEx("");
        logger.info(String.format("VMAFD domain controller name '%s'.", dcName));

        URI remoteLsUrl;
        try {
            remoteLsUrl = new URL("https", dcName, dcPort, LS_PATH).toURI();
        } catch (MalformedURLException | URISyntaxException e) {
            logger.error("Failed to build remote Ls URI.", e);
            throw new LsException("Unable to get remote LS service endpoint.", e);
        }
        logger.info(String.format("Got remote lookup service url '%s' from vmafd.", remoteLsUrl.toString()));

        return remoteLsUrl;
    }

    private KeyStore.PrivateKeyEntry getMachinePrivateKeyEntry() throws LsException {
        // The entry named machine is loaded once and then reused for every token request and
        // signature.
        if (machineKey == null) {
            try {
                machineKey = AuthUtil.getPrivateKeyEntry("machine");
            } catch (Exception e) {
                logger.error("Failed to aquire SAML Hok token from STS.", e);
                throw new LsException("Unable to connect to remote LS service due to authentication failure", e);
            }
        }
        return machineKey;
    }

    private void updateSsoStsLocation() throws LsException {
        ServiceRegistration.Info[] result = null;
        ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
        filter.setServiceType(new ServiceRegistration.ServiceType("com.vmware.cis", "cs.identity"));

        Client vlsiClient = null;
        // Opens a short-lived client only for this query and always shuts it down in finally, even
        // when list throws.
        try {
            vlsiClient = getVmomiClient();
            result = getLsClient(vlsiClient).list(filter);

        } catch (Exception ex) {
            logger.error("Failed to get list of services from remote ls service", ex);
            throw new LsException("Unable to retrieve SSO endpoint from LS service.", ex);
        } finally {
            if (vlsiClient != null) {
                vlsiClient.shutdown();
            }
        }

        URI adminUrl = null;
        URI stsUrl = null;
        // Only the first returned registration is examined; if it has no endpoints the method
        // throws even when later ones might have them.
        if ((result != null) && (result.length > 0) && (result[0].getServiceEndpoints() != null)) {
            ServiceRegistration.Info info = result[0];
            // Looks for the vmomi admin endpoint and the wsTrust STS endpoint; when several match,
            // the last of each kind wins.
            for (ServiceRegistration.Endpoint endpoint: info.getServiceEndpoints()) {
                if (endpoint.getEndpointType().getType().equals("com.vmware.cis.cs.identity.admin")
                        && endpoint.getEndpointType().getProtocol().equals("vmomi")) {
                    adminUrl = endpoint.getUrl();
                } else if (endpoint.getEndpointType().getType().equals("com.vmware.cis.cs.identity.sso")
                        && endpoint.getEndpointType().getProtocol().equals("wsTrust")) {
                    stsUrl = endpoint.getUrl();
                }
            }

            // Both URLs must be found before either field changes, so a partial match keeps any
            // previously cached URLs yet still throws.
            if (adminUrl != null && stsUrl != null) {
                ssoAdminUrl = adminUrl;
                stsSsoUrl = stsUrl;
            } else {
                logger.error("Unable to find SSO and STS endpoints from remote LS. Admin or STS url is null.");
                throw new LsException("Unable to retrieve SSO endpoint from LS service.");
            }
        } else {
            logger.error("Unable to find SSO and STS endpoints from remote LS. No result found.");
            throw new LsException("Unable to retrieve SSO endpoint from LS service.");
        }
    }

}
