/*
 * Discovers SSO, STS and authorization endpoints through the lookup service and obtains SAML
 * tokens, vAPI sessions and JWTs for them, with key material read from VECS stores. Endpoint
 * lookups open a short-lived lookup service client per query and return SSO admin and STS
 * endpoints as a two-element array (admin first, STS second); the token and exchange methods then
 * take these URLs. Certificate-based tokens feed the token-exchange path. Those tokens back the
 * vAPI sessions that carry authz calls and SAML-to-JWT exchanges, and the retry wrappers rerun
 * whole flows through UnauthRetryImpl. Nothing is cached between calls apart from the static VMODL
 * context.
 */
package com.vmware.sync.interceptors;

import com.vmware.af.VmAfClient;
import com.vmware.cis.Session;
import com.vmware.cis.authz.Privilege;
import com.vmware.cis.authz.Role;
import com.vmware.cis.authz.sessions.SessionManager;
import com.vmware.globalutils.EnvoyEndpointUtil;
import com.vmware.globalutils.FssUtil;
import com.vmware.hvc.notification.grpc.NotificationGrpc;
import com.vmware.provider.VecsException;
import com.vmware.provider.VecsLoadStoreParameter;
import com.vmware.sync.Constants;
import com.vmware.sync.SubscribeGrpc;
import com.vmware.sync.SyncableGrpc;
import com.vmware.sync.utils.retry.UnauthRetryImpl;
import com.vmware.vapi.bindings.StubConfiguration;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.cis.authn.ProtocolFactory;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.security.SessionSecurityContext;
import com.vmware.vcenter.tokenservice.TokenExchange;
import com.vmware.vcenter.tokenservice.TokenExchangeTypes;
import com.vmware.vim.binding.server.lookup.ServiceInstance;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import com.vmware.vim.binding.server.lookup.version.internal.version4_0;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.lookup.client.LookupUtil;
import com.vmware.vim.lookup.client.constants.EndpointTypes;
import com.vmware.vim.lookup.client.constants.ServiceTypes;
import com.vmware.vim.sso.admin.client.AdminClient;
import com.vmware.vim.sso.admin.client.AdminClientFactory;
import com.vmware.vim.sso.admin.client.vmomi.VmomiClientConfiguration;
import com.vmware.vim.sso.admin.client.vmomi.VmomiClientFactory;
import com.vmware.vim.sso.client.DefaultSecurityTokenServiceFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenService;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig;
import com.vmware.vim.sso.client.SecurityTokenServiceEx;
import com.vmware.vim.sso.client.TokenSpec;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;

import com.vmware.vim.vmomi.core.types.VmodlContext;
import com.vmware.vsync.telemetry.AuthDataItem;

import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.StatusRuntimeException;
import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtParser;
import io.jsonwebtoken.Jwts;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helper class; every network resource it opens (lookup clients, admin clients, vAPI
 * connections and sessions) is closed by the same method, except those handed back inside
 * AuthzSessionInformation or as an AdminClient.
 */
public class AuthnUtils {
    private static final Log _log = LogFactory.getLog(AuthnUtils.class);

    /**
     * Used as the requested lifetime for both the certificate-based token and the externally
     * exchanged token.
     */
    private static final int TOKEN_LIFETIME = 86400; // 24 hours
    /**
     * KeyStore type name passed to KeyStore.getInstance, so a provider registering this type must
     * be installed before any store is loaded.
     */
    private static final String VECS_STORE = "VKS";
    /**
     * Sleep duration handed to UnauthRetryImpl by the four-argument acquireTokenByExternalToken
     * overload.
     */
    private static final int DEFAULT_SSO_REFRESH_SECONDS = 20;

    /**
     * Name of the VECS store used as trust source for the lookup service client, the SSO admin
     * client, STS connections and the local authz connection.
     */
    public static String VECS_TRUSTED_ROOTS_STORE = "TRUSTED_ROOTS";
    public static String LOCALHOST = "localhost";
    public static String SSO_SERVICE_TYPE = "cs.identity";
    public static String SSO_PRODUCT_TYPE = "com.vmware.cis";

    // Audience requested from the token exchange service
    public static String TES_AUDIENCE = "vmware-tes:vapi";

    // Static constants and context for VMODL endpoints
    private static final String LOOKUP_SERVICE_CTX = ServiceRegistration.class.getPackage().getName();

    /**
     * Built during static initialisation, which runs in textual order, so it must stay below
     * LOOKUP_SERVICE_CTX or the package name passed in would still be null.
     */
    private static final VmodlContext vmodlContext = createVmodlContextForLS();

    /**
     * Thrown only when the session or stubs cannot be created after SAML authentication succeeded;
     * the underlying cause is logged rather than chained.
     */
    public static class AuthzSessionException extends Exception {
        public AuthzSessionException(String message) {
            super(message);
        }
    }

    /**
     * Pairs the stub factory with the connection it was built on so the owner can later disconnect
     * the connection that all stubs share.
     */
    public static class VapiConnectionData {
        private StubFactory stubFactory;
        private ProtocolConnection connection;

        public StubFactory getStubFactory() {
            return stubFactory;
        }

        public ProtocolConnection getConnection() {
            return connection;
        }

        public VapiConnectionData(StubFactory stubFactory, ProtocolConnection connection) {
            this.stubFactory = stubFactory;
            this.connection = connection;
        }
    }

    /**
     * Returned by createVapiAuthzSession and owned by the caller, who must pass it to
     * logoutAuthzVapiSession to delete the session and close the connection.
     */
    public static class AuthzSessionInformation {
        private Privilege privilegeStub;
        private char[] vapiSessionId;
        private VapiConnectionData connectionData;
        private com.vmware.cis.authz.Role roleStub;

        public Role getRoleStub() {
            return roleStub;
        }

        public void setRoleStub(Role roleStub) {
            this.roleStub = roleStub;
        }

        public Privilege getPrivilegeStub() {
            return privilegeStub;
        }

        public char[] getVapiSessionId() {
            return vapiSessionId;
        }

        public VapiConnectionData getConnectionData() {
            return connectionData;
        }

        public AuthzSessionInformation(Privilege privilegeStub, char[] vapiSessionId, VapiConnectionData connectionData) {
            this.privilegeStub = privilegeStub;
            this.vapiSessionId = vapiSessionId;
            this.connectionData = connectionData;
        }
    }

    /**
     * Opens a VmAfClient against the given host and returns that host's domain id; any lookup
     * failure propagates to the caller.
     */
    public static String getDomainId(String fqdn) throws Exception {
        VmAfClient vmafClient = new VmAfClient(fqdn);
        return vmafClient.getDomainID();
    }

    public static String getLocalDomainId() throws Exception {
        VmAfClient vmafClient = new VmAfClient(LOCALHOST);
        return vmafClient.getDomainID();
    }

    public static String getLocalMachineId() throws Exception {
        VmAfClient vmafClient = new VmAfClient(LOCALHOST);
        return vmafClient.getMachineID();
    }

    /**
     * Builds the solution user name from the constant prefix, a dash and the local machine id, so
     * it fails whenever the machine id lookup fails.
     */
    public static String getDefaultSolutionUser() throws Exception {
        return Constants.DEFAULT_SOLUTION_USER_PREFIX + "-" + getLocalMachineId();
    }

    /**
     * Builds an authz session in two phases: SAML authentication with the HVC key store's
     * certificate and key, then a vAPI session whose id secures the Privilege and Role stubs; on
     * failure in either phase the connection is closed before the exception leaves.
     */
    public static AuthzSessionInformation createVapiAuthzSession() throws Exception {
        Privilege authzPrivilege = null;
        ServiceRegistration.Endpoint authzEndpoint = getLocalAuthzEndpoint();
        _log.info("******VAPI connection to authZ endpoint " + authzEndpoint.getUrl());

        // 1. Create stub factory for the authz endpoint
        VapiConnectionData vapiConnectionData = createApiStubFactory(authzEndpoint.getUrl().toString(),
                AuthnUtils.loadKeyStore(VECS_TRUSTED_ROOTS_STORE));
        // The connection is not yet guarded here; if createApiStubFactory itself throws there is
        // no connection to close.
        StubFactory vapiStubFactory = vapiConnectionData.getStubFactory();

        //2. authenticate using saml with SSO
        ExecutionContext.SecurityContext securityContext;
        try {
            // Index 0 is the SSO admin endpoint and index 1 the STS endpoint, matching the order
            // built in getLocalSSOEndpoints.
            ServiceRegistration.Endpoint[] endpoints = getLocalSSOEndpoints();

            SamlToken token = acquireTokenByCertificate(endpoints[0].url, endpoints[1].url, Constants.HVC_KEYSTORE_NAME);
            PrivateKey pk = getPrivateKey(Constants.HVC_KEYSTORE_NAME);

            securityContext = SecurityContextFactory.createSamlSecurityContext(token, pk);
        } catch (Exception ex) {
            if (vapiConnectionData.getConnection() != null) {
                vapiConnectionData.getConnection().disconnect();
            }
            // The original exception is rethrown so callers can see SSO or key store errors
            // unchanged.
            throw ex;
        }
        char[] vapiSessionId;
        AuthzSessionInformation authzSessionInformation;
        try {
            StubConfiguration stubConfiguration = new StubConfiguration(securityContext);

            //3. Acquire vapi session with authz using the SAML
            SessionManager sessionManager = (SessionManager) vapiStubFactory.createStub(SessionManager.class, stubConfiguration);
            // The session id is obtained while the stub configuration still carries the SAML
            // context.
            vapiSessionId = sessionManager.create();

            //4. create the privilege and role stubs with the vapi session
            // The sessionId created from authn can be used as an input for authz to create an session
            SessionSecurityContext sessionSecurityContext = new SessionSecurityContext(vapiSessionId);
            // The same configuration object is switched to the session context, so both stubs
            // created below authenticate by session id rather than by SAML.
            stubConfiguration.setSecurityContext(sessionSecurityContext);
            authzPrivilege = (Privilege)vapiStubFactory.createStub(Privilege.class, stubConfiguration);
            authzSessionInformation = new AuthzSessionInformation(authzPrivilege, vapiSessionId, vapiConnectionData);
            authzSessionInformation.setRoleStub((Role)vapiStubFactory.createStub(Role.class, stubConfiguration));
        } catch (Exception ex) {
            _log.error("Failed to create AuthZ connection", ex);
            if (vapiConnectionData.getConnection() != null) {
                vapiConnectionData.getConnection().disconnect();
            }
            // Replaces the cause with a fixed message after logging it, so callers distinguish
            // this phase by exception type.
            throw new AuthzSessionException("Failed to create AuthZ connection");
        }

        if (_log.isInfoEnabled()) {
            _log.info("Returning new authz vapi session: " + vapiSessionId);
        }
        return authzSessionInformation;
    }

    /**
     * Tears down an AuthzSessionInformation: deletes the vAPI session when an id is present, then
     * disconnects; a null argument is a no-op.
     */
    public static void logoutAuthzVapiSession(AuthzSessionInformation authzSessionInfo) {
        if (authzSessionInfo == null) {
            return;
        }

        char[] sessionId = authzSessionInfo.getVapiSessionId();
        ProtocolConnection connection = authzSessionInfo.getConnectionData().getConnection();
        StubFactory stubFactory = authzSessionInfo.getConnectionData().getStubFactory();

        // A fresh configuration with a session security context is built, so deletion targets
        // exactly the stored session id.
        if (sessionId != null) {
            StubConfiguration stubConfiguration = new StubConfiguration();
            stubConfiguration.setSecurityContext(SecurityContextFactory.createSessionSecurityContext(
                    authzSessionInfo.vapiSessionId));
            SessionManager sessionManager = (SessionManager) stubFactory.createStub(SessionManager.class, stubConfiguration);
            try {
                sessionManager.delete();
            } catch (Exception ex) {
                // A failed delete is only logged, so the connection below is still disconnected.
                _log.warn("Unable to logout of authz session: ");
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
        _log.debug("Logged out of AuthZ vapi session");
    }

    /**
     * Opens a vAPI connection to apiUrl with the given trust store and wraps its API provider in a
     * StubFactory; the caller owns the returned connection and must disconnect it.
     */
    public static VapiConnectionData createApiStubFactory(String apiUrl, KeyStore trustStore) throws Exception {
        //1. Get connection using the endpoint url
        ProtocolFactory pf = new ProtocolFactory();
        ProtocolConnection connection = pf.getConnection("http", apiUrl, trustStore);

        //2. Create ApiProvider for the VAPI connection
        ApiProvider provider = connection.getApiProvider();

        //3. createStub factory for the provider in order to call the api
        StubFactory stubFactory = new StubFactory(provider);
        VapiConnectionData vapiConnectionData = new VapiConnectionData(stubFactory, connection);
        return vapiConnectionData;
    }

    public static ServiceRegistration.Endpoint[] getLocalSSOEndpoints() throws Exception {
        // Defaults to Envoy-formatted URLs, which is what the token methods expect.
        return getLocalSSOEndpoints(true);
    }

    /**
     * Queries the lookup service for the identity service and scans only the first registration
     * returned; an empty result throws ArrayIndexOutOfBoundsException from info[0].
     */
    public static ServiceRegistration.Endpoint[] getLocalSSOEndpoints(boolean applyEnvoyFormat) throws Exception {
        ServiceRegistration.Info[] info;
        info = getServiceRegistration(getIdentityServiceTypeFilter());
        ServiceRegistration.Endpoint[] allEndpoints = info[0].getServiceEndpoints();
        ServiceRegistration.Endpoint ssoEndpoint = null;
        ServiceRegistration.Endpoint stsEndpoint = null;
        // The first endpoint of each type wins; later duplicates are ignored, and a type never
        // found leaves its slot null.
        for (int i = 0; i < allEndpoints.length; i++) {
            if (ssoEndpoint == null &&
                    allEndpoints[i].getEndpointType().getType().equals(EndpointTypes.SSO_ADMIN.getType())) {
                ssoEndpoint = allEndpoints[i];
            }
            if (stsEndpoint == null &&
                    allEndpoints[i].getEndpointType().getType().equals(EndpointTypes.SSO_STS.getType())) {
                stsEndpoint = allEndpoints[i];
            }
        }
        // apply envoy port and localhost
        ServiceRegistration.Endpoint result[] = new ServiceRegistration.Endpoint[]{ssoEndpoint, stsEndpoint};
        // When false the raw registered URLs are returned unchanged.
        if(applyEnvoyFormat){
            EnvoyEndpointUtil.applyEnvoyUrls(result);
        }
        return result;
    }

    // Discover SSO endpoints for the specified target domain
    public static ServiceRegistration.Endpoint[] getTargetSSOEndpoints(String targetDomain) throws Exception {
        ServiceRegistration.Info[] info;
        ServiceRegistration.Filter ssoServiceTypeFilter = getIdentityServiceTypeFilter();
        // The filter is a fresh object from getIdentityServiceTypeFilter, so changing it here
        // cannot affect other lookups.
        ssoServiceTypeFilter.setSearchAllSsoDomains(true);
        _log.info("setting site id to domain " + targetDomain);
        ssoServiceTypeFilter.setSiteId(targetDomain);

        info = getServiceRegistration(ssoServiceTypeFilter);
        ServiceRegistration.Endpoint ssoEndpoint = null;
        ServiceRegistration.Endpoint stsEndpoint = null;
        if (info != null && info.length > 0) {
            _log.debug("Size of target endpoints  " + info.length);
            ServiceRegistration.Endpoint[] allEndpoints = info[0].getServiceEndpoints();
            for (int i = 0; i < allEndpoints.length; i++) {
                if (ssoEndpoint == null &&
                        allEndpoints[i].getEndpointType().getType().equals(EndpointTypes.SSO_ADMIN.getType())) {
                    ssoEndpoint = allEndpoints[i];
                }
                if (stsEndpoint == null &&
                        allEndpoints[i].getEndpointType().getType().equals(EndpointTypes.SSO_STS.getType())) {
                    stsEndpoint = allEndpoints[i];
                }
            }
        } else {
            // Both slots stay null in this case, yet the two-element array is still returned and
            // passed to applyEnvoyUrls.
            _log.warn("getTargetSSOEndpoints for domain " + targetDomain + " returned no results");
        }
        // apply envoy urls to the discovered endpoints
        ServiceRegistration.Endpoint result[] = new ServiceRegistration.Endpoint[]{ssoEndpoint, stsEndpoint};
        EnvoyEndpointUtil.applyEnvoyUrls(result);
        return result;
    }

    /**
     * Finds the local authz vAPI endpoint by filtering the IS service registrations for the
     * inventory vAPI endpoint type over vapi.json.https, then rewrites it to its local URL.
     */
    public static ServiceRegistration.Endpoint getLocalAuthzEndpoint()  throws Exception {
        ServiceRegistration.Filter ISfilter = LookupUtil.typeFilter(ServiceTypes.IS);
        List<String> type = new ArrayList<>();
        type.add("com.vmware.cis.inventory.vapi");
        ServiceRegistration.Info[] info = getServiceRegistration(ISfilter);

        ServiceRegistration.Endpoint[] endpoints = getAllEndpoints(info, type, "vapi.json.https");
        // getAllEndpoints already throws on no match, so this check only adds a clearer message
        // for a null or empty array.
        if (endpoints == null || endpoints.length == 0) {
            throw new Exception("Could not get IS endpoint.");
        }
        // Only the first match is used; getAllEndpoints has already applied Envoy URLs, and
        // applyLocalUrl may replace that URL.
        ServiceRegistration.Endpoint authzEndPoint = endpoints[0];
        applyLocalUrl(authzEndPoint);
        return authzEndPoint;
    }

    /**
     * Collects endpoints across all registrations whose endpoint type is in the given list; a null
     * protocol accepts any protocol, otherwise the protocol must match exactly.
     */
    public static ServiceRegistration.Endpoint[] getAllEndpoints(
            ServiceRegistration.Info[] services,
            List<String> type, String protocol) throws Exception{
        // An empty registration array and an empty match list both throw the same message, so
        // callers cannot tell them apart.
        if (services.length == 0) {
            throw new Exception("No valid service end points found.");
        }
        List<ServiceRegistration.Endpoint> endpoints = new ArrayList<>();
        for (ServiceRegistration.Info svcInfo : services) {
            ServiceRegistration.Endpoint[] serviceEndpoints = svcInfo.getServiceEndpoints();
            for (ServiceRegistration.Endpoint ep : serviceEndpoints) {
                if (type.contains(ep.endpointType.getType())) {
                    if (protocol != null && ep.getEndpointType().getProtocol().equals(protocol)) {
                        endpoints.add(ep);
                    } else if (protocol == null) {
                        endpoints.add(ep);
                    }
                }
            }
        }
        if (endpoints.isEmpty()) {
            throw new Exception("No valid service end points found.");
        }
        // Envoy URLs are applied to the list in place before it is copied into the returned array.
        EnvoyEndpointUtil.applyEnvoyUrls(endpoints);
        return endpoints.toArray(new ServiceRegistration.Endpoint[endpoints.size()]);
    }

    /**
     * Scans the endpoint attributes for the local URL key and, when found, overwrites the endpoint
     * URL with that value; endpoints without attributes or without that key are left as they are.
     */
    public static void applyLocalUrl(ServiceRegistration.Endpoint ep) {
        ServiceRegistration.Attribute data[] = ep.getEndpointAttributes();
        if (data != null) {
            for (ServiceRegistration.Attribute datum : data) {
                if ("cis.common.ep.localurl".equals(datum.getKey())) {
                    ep.setUrl(URI.create(datum.getValue()));

                    //Need to override the local host protocol to be used locally
                    ServiceRegistration.EndpointType type = ep.getEndpointType();
                    // Only an endpoint whose protocol is vapi.json.https has its type field set to
                    // vapi.json.http.
                    if ("vapi.json.https".equals(type.getProtocol())) {
                        type.setType("vapi.json.http");
                    }
                }
            }
        }
    }

    /**
     * Returns a new filter each call so callers may set domain or site options on it freely.
     */
    private static ServiceRegistration.Filter getIdentityServiceTypeFilter() {
        ServiceRegistration.ServiceType ssoServiceType = new ServiceRegistration.ServiceType();
        ssoServiceType.setProduct(SSO_PRODUCT_TYPE);
        ssoServiceType.setType(SSO_SERVICE_TYPE);
        ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
        filter.setServiceType(ssoServiceType);
        return filter;
    }

    /**
     * Opens a lookup service client for one list call and shuts it down in the finally block, so
     * the client is released even when list throws.
     */
    private static ServiceRegistration.Info[] getServiceRegistration(ServiceRegistration.Filter f) throws Exception {
        Client vlsiClient = null;
        ServiceRegistration.Info[] svcInfo = null;
        try{
            vlsiClient = getLsVmomiClient();
            ServiceRegistration lsClient = createLookupServiceStub(vlsiClient);
            svcInfo = lsClient.list(f);
        } finally {
            if (vlsiClient != null) {
                vlsiClient.shutdown();
            }
        }
        return svcInfo;
    }

    /**
     * The Envoy sidecar feature flag picks the source: the Envoy lookup service URI when on,
     * otherwise the location reported by the local VmAf client.
     */
    private static URI getLSUri() throws Exception {
        URI lsUri = null;
        if(FssUtil.getEnvoySidecarFssState()){
            lsUri = EnvoyEndpointUtil.getUri(EnvoyEndpointUtil.EndpointType.LOOKUP_SERVICE);
        } else {
            VmAfClient vmafClient = new VmAfClient(LOCALHOST);
            lsUri = new URI(vmafClient.getLSLocation());
        }
        return lsUri;
    }

    /**
     * Creates a new VMODL client bound to the version4_0 lookup binding and the shared static
     * context, trusting the trusted-roots store.
     */
    private static Client getLsVmomiClient() throws Exception {
        URI lsUri = getLSUri();
        HttpClientConfiguration config = HttpClientConfiguration.Factory.newInstance();
        config.getHttpConfiguration().setTrustStore(loadKeyStore(AuthnUtils.VECS_TRUSTED_ROOTS_STORE));
        Client vlsiClient = Client.Factory.createClient(lsUri,
                version4_0.class, vmodlContext, config);

        return vlsiClient;
    }

    /**
     * Acquires a token by certificate from the local SSO and exchanges it at the given STS
     * for a delegable HoK token.
     *
     * @param ssoEndpointUrl is the URL we use to connect to SSO using AdminClient
     * @param stsEndpointUrl is the STS endpoint URL
     * @param alias is the VECS store holding the certificate and private key
     *
     * @return the exchanged SamlToken
     */
    private static SamlToken acquireTokenByExternalTokenOnce(URI ssoEndpointUrl, URI stsEndpointUrl, String alias) throws Exception{
        ssoEndpointUrl = EnvoyEndpointUtil.getEnvoyUri(ssoEndpointUrl);
        stsEndpointUrl = EnvoyEndpointUtil.getEnvoyUri(stsEndpointUrl);
        // A null alias falls back to the HVC key store name, for both the certificate and the
        // private key.
        if (alias == null) {
            alias = Constants.HVC_KEYSTORE_NAME;
        }
        // Create HoK token used to authenticate using ExchangeToken
        ServiceRegistration.Endpoint[] endpoints = getLocalSSOEndpoints();
        SamlToken token = acquireTokenByCertificate(endpoints[0].url, endpoints[1].url, alias);

        X509Certificate[] certs = getCertsFromStore(alias);
        // The first certificate in the store's alias enumeration is paired with the private key
        // stored under the alias itself.
        SecurityTokenServiceConfig.HolderOfKeyConfig hokConfig = new SecurityTokenServiceConfig.HolderOfKeyConfig(getPrivateKey(alias), certs[0], null);

        SecurityTokenServiceEx securityTokenServiceEx = getSecurityTokenServiceEx(ssoEndpointUrl, stsEndpointUrl, hokConfig);

        TokenSpec.Builder builder = new TokenSpec.Builder(TOKEN_LIFETIME);
        // Delegation is enabled on the requested token spec.
        builder.delegationSpec(new TokenSpec.DelegationSpec(true, null));
        TokenSpec tokenSpec = builder.createTokenSpec();

        return securityTokenServiceEx.acquireTokenByExternalToken(token, tokenSpec);
    }

    /**
     * Uses the default refresh interval and lets the foreign domain id be resolved from the SSO
     * host.
     */
    public static SamlToken acquireTokenByExternalToken(URI ssoEndpointUrl, URI stsEndpointUrl, String alias) throws Exception {
        return acquireTokenByExternalToken(ssoEndpointUrl, stsEndpointUrl, alias, DEFAULT_SSO_REFRESH_SECONDS, null);
    }

    /**
     * Returns a non-blank id unchanged; otherwise tries to resolve the domain id from the SSO
     * URL's host, and on a null URL, null host or lookup failure returns the original blank or
     * null value.
     */
    private static String getForeignDomainId(URI ssoEndpointUrl, String foreignDomainId) {
        if (StringUtils.isBlank(foreignDomainId)) {
            _log.debug("ATBET Provided foreign domain id is null or empty: " + foreignDomainId);

            try {
                String foreignHost = (ssoEndpointUrl == null) ? null : ssoEndpointUrl.getHost();
                _log.debug("ATBET Foreign host: " + foreignHost);

                if (foreignHost != null) {
                    foreignDomainId = AuthnUtils.getDomainId(ssoEndpointUrl.getHost());
                }
                _log.debug("ATBET Foreign domain id obtained successfully.");

            } catch (Exception ex) {
                // The failure is logged only at trace level and swallowed, so retries still run
                // with a missing foreign domain id.
                _log.trace("Encountered error while getting foreign domain id.", ex);
            }
        }

        _log.info("ATBET Foreign domain id: " + foreignDomainId);

        return foreignDomainId;
    }

    /**
     * Resolves both domain ids once up front, then reruns the whole single-attempt flow through
     * UnauthRetryImpl, tagging it with the ATBET component.
     */
    public static SamlToken acquireTokenByExternalToken(URI ssoEndpointUrl, URI stsEndpointUrl, String alias, int sleepDuration, String foreignDomainId) throws Exception {
        UnauthRetryImpl<SamlToken> unauthRetryImpl = new UnauthRetryImpl<>();
        String localDomainId = getLocalDomainId();
        foreignDomainId = getForeignDomainId(ssoEndpointUrl, foreignDomainId);
        return unauthRetryImpl.runWithRetry(() -> acquireTokenByExternalTokenOnce(ssoEndpointUrl, stsEndpointUrl, alias),
                sleepDuration, localDomainId, foreignDomainId, AuthDataItem.AuthComponent.ATBET);
    }

    /**
     * Get SamlToken with HoK by using a RSA certificate and private key as Subject / Holder-of-Key.
     *
     * @param ssoEndpointUrl is the URL we use to connect to SSO using AdminClient
     * @param stsEndpointUrl is the STS endpoint URL
     * @param alias is the VECS store holding the certificate and private key
     *
     * @return SamlToken with Subject as a Principal
     */
    public static SamlToken acquireTokenByCertificate(URI ssoEndpointUrl, URI stsEndpointUrl, String alias) throws Exception {
        // Both URLs are converted to Envoy form here, so callers may pass either raw or already
        // converted URLs.
        ssoEndpointUrl = EnvoyEndpointUtil.getEnvoyUri(ssoEndpointUrl);
        stsEndpointUrl = EnvoyEndpointUtil.getEnvoyUri(stsEndpointUrl);
        if (alias == null) {
            alias = Constants.HVC_KEYSTORE_NAME;
        }
        // Throws ArrayIndexOutOfBoundsException below if the store holds no entries, since
        // certs[0] is read unchecked.
        X509Certificate[] certs = getCertsFromStore(alias);
        SecurityTokenServiceConfig.HolderOfKeyConfig hokConfig = new SecurityTokenServiceConfig.HolderOfKeyConfig(getPrivateKey(alias), certs[0], null);
        SecurityTokenService tokenService = getSecurityTokenService(ssoEndpointUrl, stsEndpointUrl, hokConfig);

        TokenSpec.Builder builder = new TokenSpec.Builder(TOKEN_LIFETIME);
        builder.delegationSpec(new TokenSpec.DelegationSpec(true, null));
        TokenSpec tokenSpec = builder.createTokenSpec();
        return tokenService.acquireTokenByCertificate(tokenSpec);
    }

    /**
     * Get all X509Certificate entries from a particular store.
     *
     * @param alias is the name of the VECS store
     */
    public static X509Certificate[] getCertsFromStore(String alias) throws Exception {
        List<X509Certificate> certs = new ArrayList<>();
        KeyStore trustStore = loadKeyStore(alias);
        KeyStore.ProtectionParameter pass;

        if (alias.equals(VECS_TRUSTED_ROOTS_STORE)) {
            pass = null;
        } else {
            pass = new KeyStore.PasswordProtection("".toCharArray());
        }

        Enumeration<String> aliases = trustStore.aliases();
        while (aliases.hasMoreElements()) {
            X509Certificate cert;
            String keyAlias = aliases.nextElement();
            // Each alias must hold either a trusted certificate or a private key entry; any other
            // entry type aborts the whole read.
            KeyStore.Entry entry = trustStore.getEntry(keyAlias, pass);
            if(entry instanceof KeyStore.TrustedCertificateEntry) {
                cert = (X509Certificate) ((KeyStore.TrustedCertificateEntry) entry).getTrustedCertificate();
            } else if(entry instanceof KeyStore.PrivateKeyEntry) {
                cert = (X509Certificate) ((KeyStore.PrivateKeyEntry) entry).getCertificate();
            } else {
                throw new Exception("Entry is neither TrustedCertificate not PrivateKey. It is: " + entry.getClass());
            }

            certs.add(cert);
        }

        // The array follows the key store's alias enumeration order, and callers rely on element
        // 0.
        return (X509Certificate[]) certs.toArray(new X509Certificate[certs.size()]);
    }

    /**
     * Loads a VECS store by name through the custom key store type; a fresh KeyStore instance is
     * created for every call.
     */
    public static KeyStore loadKeyStore(String alias) throws Exception {
        try {
            KeyStore keyStore = KeyStore.getInstance(VECS_STORE);
            keyStore.load(new VecsLoadStoreParameter(alias));
            return keyStore;
        } catch (VecsException vex) {
            throw vex;
        }
    }

    /**
     * Reads the private key entry stored under the same name as the store; a missing entry fails
     * with NullPointerException and a non-key entry with ClassCastException.
     */
    public static PrivateKey getPrivateKey(String alias) throws Exception {
        KeyStore store = loadKeyStore(alias);
        KeyStore.ProtectionParameter pass = new KeyStore.PasswordProtection("".toCharArray());
        KeyStore.PrivateKeyEntry pk = (KeyStore.PrivateKeyEntry) store.getEntry(alias, pass);
        return pk.getPrivateKey();
    }

    /**
     * Builds a SecurityTokenService that connects to the STS URL trusting the trusted-roots
     * certificates and signs requests with the given holder-of-key material.
     */
    public static SecurityTokenService getSecurityTokenService(URI ssoEndpointUrl, URI stsEndpointUrl,
                                                               SecurityTokenServiceConfig.HolderOfKeyConfig hokConfig) throws Exception {
        ssoEndpointUrl = EnvoyEndpointUtil.getEnvoyUri(ssoEndpointUrl);
        stsEndpointUrl = EnvoyEndpointUtil.getEnvoyUri(stsEndpointUrl);
        //1. Create the connection configuration for STS
        X509Certificate[] trustedRootCerts = getCertsFromStore(VECS_TRUSTED_ROOTS_STORE);
        SecurityTokenServiceConfig.ConnectionConfig stsConnConfig = new SecurityTokenServiceConfig.ConnectionConfig(stsEndpointUrl.toURL(), trustedRootCerts, null);

        //2. Get the issuer certificates from SSO
        getIssuerCerts(ssoEndpointUrl);

        //3. Create the STS config with the connection config and HOK info
        SecurityTokenServiceConfig stsConfig = new SecurityTokenServiceConfig(stsConnConfig, null,
                Executors.newSingleThreadExecutor(), hokConfig);

        //4. Return the SecurityTokenService object
        return DefaultSecurityTokenServiceFactory.getSecurityTokenService(stsConfig);
    }

    /**
     * Method to fetch the certificates of the issuer of the SAML tokens. To get the certificates
     * it uses the SSO admin client.
     *
     * @param adminUrl The URL to the SSO admin endpoint
     * @return The trusted/token signing certificates of STS
     *
     * @throws Exception in case of issues
     */
    public static X509Certificate[] getIssuerCerts(URI adminUrl) throws Exception {
        // Opens an SSO admin client, reads the STS issuer certificates and disposes the client in
        // the finally block, even when the read throws.
        adminUrl = EnvoyEndpointUtil.getEnvoyUri(adminUrl);
        AdminClient adminClient = null;
        Set<X509Certificate> trustedCerts = new HashSet<>();
        try {
            adminClient = getSsoAdmin(adminUrl);

            trustedCerts = adminClient.getServerConfigurator().getIssuersCertificates();
        } finally {
            if (adminClient != null) {
                adminClient.dispose();
            }
        }

        return trustedCerts.toArray(new X509Certificate[0]);
    }

    /**
     * Same configuration as getSecurityTokenService, but returns the extended interface that
     * acquireTokenByExternalTokenOnce needs for token exchange.
     */
    public static SecurityTokenServiceEx getSecurityTokenServiceEx(URI ssoEndpointUrl, URI stsEndpointUrl,
                                                                   SecurityTokenServiceConfig.HolderOfKeyConfig hokConfig) throws Exception {
        ssoEndpointUrl = EnvoyEndpointUtil.getEnvoyUri(ssoEndpointUrl);
        stsEndpointUrl = EnvoyEndpointUtil.getEnvoyUri(stsEndpointUrl);
        //1. Create the connection configuration for STS
        X509Certificate[] trustedRootCerts = getCertsFromStore(VECS_TRUSTED_ROOTS_STORE);
        SecurityTokenServiceConfig.ConnectionConfig stsConnConfig = new SecurityTokenServiceConfig.ConnectionConfig(stsEndpointUrl.toURL(), trustedRootCerts, null);

        //2. Get the issuer certificates from SSO
        getIssuerCerts(ssoEndpointUrl);

        //3. Create the STS config with the connection config and HOK info
        SecurityTokenServiceConfig stsConfig = new SecurityTokenServiceConfig(stsConnConfig, null,
                Executors.newSingleThreadExecutor(), hokConfig);

        //4. Return the SecurityTokenService object
        return DefaultSecurityTokenServiceFactory.getSecurityTokenServiceEx(stsConfig);
    }

    /**
     * Builds an admin client over the Version2 VMODL binding that trusts the trusted-roots store;
     * the caller owns the client and must dispose it, as getIssuerCerts does.
     */
    public static AdminClient getSsoAdmin(URI ssoEndpointUrl) throws Exception {
        ssoEndpointUrl = EnvoyEndpointUtil.getEnvoyUri(ssoEndpointUrl);
        VmomiClientConfiguration.Builder adminClientConfigBuilder = new VmomiClientConfiguration.Builder(ssoEndpointUrl, VmomiClientConfiguration.Version.Version2);
        adminClientConfigBuilder.setSslConfiguration(new VmomiClientConfiguration.SslConfiguration(null, AuthnUtils.loadKeyStore(VECS_TRUSTED_ROOTS_STORE), null));
        VmomiClientConfiguration adminClientConfig = adminClientConfigBuilder.createConfig();
        AdminClientFactory adminClientFactory = VmomiClientFactory.createAdminClientFactory(adminClientConfig);
        AdminClient adminClient = adminClientFactory.createAdminClient();
        return adminClient;
    }

    /**
     * Result of validateJWT; when _isValid is false both _subject and _groups are null.
     */
    public static class JWTInfo {
        public JWTInfo(boolean isValid, String subject, Set<String> groups) {
            _isValid = isValid;
            _subject = subject;
            _groups = groups;
        }
        public boolean _isValid;
        // Format: domain\subject
        public String _subject;
        public Set<String> _groups;
    }


    /** Validates a JWT by
     *          1. getting all issuer certificates from SSO i.e. the certificates STS signs with
     *          2. Use the 1st certificate to validate token, since they are all issued by the
     *                same STS (assuming this and that the list is fetched in order)
     *
     * @param token is JWT token
     *
     * @return JWTInfo with subject and groups if valid; otherwise a JWTInfo marked invalid
     */
    public static JWTInfo validateJWT(String token) {
        try{
            ServiceRegistration.Endpoint eps[] = getLocalSSOEndpoints();
            // applyNonEnvoyUrl is applied to each discovered endpoint before its admin URL is
            // used.
            for(ServiceRegistration.Endpoint ep : eps){
                EnvoyEndpointUtil.applyNonEnvoyUrl(ep);
            }
            X509Certificate[] certs = getIssuerCerts(eps[0].url);

            JwtParser parser = Jwts.parser().setSigningKey(certs[0].getPublicKey());
            Claims claims = parser.parseClaimsJws(token).getBody();

            String subjectUpn = claims.getSubject();
            String subject = subjectUpn.split("@")[1] + "\\" + subjectUpn.split("@")[0];
            // A missing group_names claim yields an empty set rather than null.
            List<String> groupList = (List<String>)claims.getOrDefault("group_names", new ArrayList<>());
            return new JWTInfo(true, subject, new HashSet<>(groupList));
        } catch (Exception ex) {
            _log.error("Error validating token", ex);
            return new JWTInfo(false, null, null);
        }
    }

    /**
     * Verbose form of exchangeSamlForJWT that establishes the tes connection via SSO
     *
     * @param samlString String form of saml token
     * @return JWT string
     */
    private static String getSamlForJWT(String samlString, String keyStoreName, URI ssoUrl, URI stsUrl) throws Exception {
        ssoUrl = EnvoyEndpointUtil.getEnvoyUri(ssoUrl);
        stsUrl = EnvoyEndpointUtil.getEnvoyUri(stsUrl);
        ProtocolConnection connection = null;
        Session session = null;
        char[] remoteSessionId = null;
        _log.debug("Exchanging saml for jwt for sso: " + ssoUrl.getHost());

        try {
            ProtocolFactory pf = new ProtocolFactory();
            // The vAPI URL is built from the SSO host name alone, so the SSO URL's path and port
            // do not carry over.
            String apiUrl = "https://" + EnvoyEndpointUtil.getHostname(ssoUrl) + "/api";
            apiUrl = EnvoyEndpointUtil.getEnvoyUri(new URI(apiUrl)).toString();
            _log.debug("Using apiUrl: " + apiUrl);
            connection = pf.getConnection("http", apiUrl, loadKeyStore(AuthnUtils.VECS_TRUSTED_ROOTS_STORE));

            //2. Create ApiProvider for the VAPI connection
            ApiProvider provider = connection.getApiProvider();

            //3. createStub factory for the provider so we can get the session
            StubFactory stubFactory = new StubFactory(provider);

            //4. Acquire vapi session (session token) with the remote endpoint
            SamlToken serviceToken = acquireTokenByExternalToken(ssoUrl, stsUrl, keyStoreName);
            ExecutionContext.SecurityContext remoteSecurityContext = SecurityContextFactory.createSamlSecurityContext(serviceToken, getPrivateKey(keyStoreName));
            StubConfiguration remoteStubConfig = new StubConfiguration(remoteSecurityContext);
            session = stubFactory.createStub(Session.class, remoteStubConfig);
            remoteSessionId = session.create();
            SessionSecurityContext remoteSessionSecurityContext = new SessionSecurityContext(remoteSessionId);

            //5. Call session remote API using the remote session information, acquire an id using TES
            remoteStubConfig.setSecurityContext(remoteSessionSecurityContext);
            // The session stub is recreated with the session context so the delete in the finally
            // block acts on this session id.
            session = stubFactory.createStub(Session.class, remoteStubConfig);

            TokenExchange texProvider = stubFactory.createStub(TokenExchange.class, remoteStubConfig);
            TokenExchangeTypes.ExchangeSpec spec = new TokenExchangeTypes.ExchangeSpec();
            spec.setSubjectToken(samlString);
            spec.setAudience(TES_AUDIENCE);
            // The exchange requests an id token for a SAML 2 subject token under the
            // token-exchange grant type, aimed at TES_AUDIENCE.
            spec.setSubjectTokenType("urn:ietf:params:oauth:token-type:saml2");
            spec.setRequestedTokenType("urn:ietf:params:oauth:token-type:id_token");
            spec.setGrantType("urn:ietf:params:oauth:grant-type:token-exchange");

            TokenExchangeTypes.Info info = texProvider.exchange(spec);
            _log.debug("Returning token from exchangeSamlForJwt");
            return info.getAccessToken();
        } finally {
            // Cleanup errors are logged and swallowed so they never replace the returned token or
            // the original exception; a failed delete skips the disconnect that follows it.
            try {
                if (session != null && remoteSessionId != null) {
                    session.delete();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                _log.warn("Failed to delete vapi session or connection ");
            }
        }
    }

    /**
     * Get jwt from a saml object using a service token
     *
     * @param samlString String form of saml token
     * @return JWT string
     */
    public static String exchangeSamlForJWT(String samlString, String keyStoreName, URI ssoUrl, URI stsUrl) throws Exception {
        UnauthRetryImpl<String> unauthRetryImpl = new UnauthRetryImpl<>();
        String localDomainId = getLocalDomainId();
        String foreignDomainId = getForeignDomainId(ssoUrl, null);
        return unauthRetryImpl.runWithRetry(() -> getSamlForJWT(samlString, keyStoreName, ssoUrl, stsUrl),
                2, localDomainId, foreignDomainId, AuthDataItem.AuthComponent.EXCHANGE_SAML_FOR_JWT);
    }

    /**
     * Get jwt from a saml object using the given saml token for the session
     *
     * @param samlString String form of saml token
     * @return JWT string
     */
    public static String exchangeSamlForJWT(String samlString, SamlToken samlTokenObj, URI sso, KeyStore trustStore) throws Exception {
        // Delegates with a null fingerprint for the Envoy URI.
        return exchangeSamlForJWT(samlString, samlTokenObj, sso, trustStore, null);
    }

    /**
     * Exchanges a SAML string for an id token by opening a vAPI session with the caller's
     * SamlToken, created without a private key, against a caller-supplied trust store.
     */
    public static String exchangeSamlForJWT(String samlString, SamlToken samlTokenObj, URI sso, KeyStore trustStore, String fingerprint) throws Exception {
        Session session = null;
        ProtocolConnection connection = null;
        try {
            //1. Get connection using the endpoint url
            ProtocolFactory pf = new ProtocolFactory();
            String apiUrl = "https://" + EnvoyEndpointUtil.getHostname(sso) + "/api";
            // The fingerprint and the false flag are passed to EnvoyEndpointUtil.getEnvoyUri to
            // build the /api URL for this SSO host.
            apiUrl = EnvoyEndpointUtil.getEnvoyUri(new URI(apiUrl), fingerprint, false).toString();
            connection = pf.getConnection("http", apiUrl, trustStore);

            //2. Create ApiProvider for the VAPI connection
            ApiProvider provider = connection.getApiProvider();

            //3. createStub factory for the provider so we can get the session
            StubFactory stubFactory = new StubFactory(provider);

            //4. Acquire vapi session (session token) with the remote endpoint

            ExecutionContext.SecurityContext remoteSecurityContext = SecurityContextFactory.createSamlSecurityContext(samlTokenObj, null);
            StubConfiguration remoteStubConfig = new StubConfiguration(remoteSecurityContext);
            session = stubFactory.createStub(Session.class, remoteStubConfig);
            char[] remoteSessionId = session.create();

            SessionSecurityContext remoteSessionSecurityContext = new SessionSecurityContext(remoteSessionId);

            //5. Call session remote API using the remote session information, acquire an id using TES
            remoteStubConfig.setSecurityContext(remoteSessionSecurityContext);
            session = stubFactory.createStub(Session.class, remoteStubConfig);

            TokenExchange texProvider = stubFactory.createStub(TokenExchange.class, remoteStubConfig);
            TokenExchangeTypes.ExchangeSpec spec = new TokenExchangeTypes.ExchangeSpec();
            spec.setSubjectToken(samlString);
            spec.setAudience(TES_AUDIENCE);
            spec.setSubjectTokenType("urn:ietf:params:oauth:token-type:saml2");
            spec.setRequestedTokenType("urn:ietf:params:oauth:token-type:id_token");
            spec.setGrantType("urn:ietf:params:oauth:grant-type:token-exchange");

            TokenExchangeTypes.Info info = texProvider.exchange(spec);
            return info.getAccessToken();
        } finally {
            try {
                // Unlike getSamlForJWT there is no session id check, so a delete is attempted even
                // if session.create failed; that error is logged and swallowed with the rest.
                if (session != null) {
                    session.delete();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                _log.error("Failed to delete vapi session or connection");
            }
        }
    }

    /**
     * Builds an in-memory key store of the platform default type from the endpoint's base64
     * sslTrust certificates.
     */
    public static KeyStore createTrustStoreForEndpoint(ServiceRegistration.Endpoint linksEp) throws Exception{
        KeyStore keyStore = null;
        String[] sslTrust = linksEp.sslTrust;
        // A null sslTrust array throws NullPointerException here, and an undecodable entry throws
        // IllegalArgumentException before any store is created.
        final List<X509Certificate> certs = new ArrayList<>(sslTrust.length);
        for (final String s : sslTrust) {
            final X509Certificate certificate = decodeCertificate(s);
            certs.add(certificate);
        }
        keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);

        for (X509Certificate cert : certs) {
            // Entries are keyed by subject DN, so two certificates with the same subject leave
            // only the later one in the store.
            keyStore.setCertificateEntry(cert.getSubjectDN().getName(), cert);
        }
        return keyStore;
    }

    private static X509Certificate decodeCertificate(final String base64Certificate) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X509");
            // The string is base64-decoded as UTF-8 bytes and parsed as an X.509 certificate; any
            // failure is wrapped in IllegalArgumentException.
            X509Certificate certificate = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(Base64.decodeBase64(base64Certificate.getBytes("UTF-8"))));
            return certificate;
        } catch (final Exception e) {
            throw new IllegalArgumentException("Ignoring invalid base64 encoded certificate", e);
        }
    }

    /**
     * Builds call credentials from the domain, SSO and STS values carried in a failed call's
     * trailers; a missing key yields null for that slot, and the array keeps the admin-then-STS
     * order used by the endpoint methods.
     */
    public static TokenCallCredentials getCredential(StatusRuntimeException ex, String solutionUser, String keystore) {
        Metadata trailers = ex.getTrailers();
        String domain = trailers.get(Constants.DOMAIN_ID_METADATA_KEY);
        String sso = trailers.get(Constants.SSO_METADATA_KEY);
        String sts = trailers.get(Constants.STS_METADATA_KEY);
        _log.debug("Setting sts to " + sts);
        return new TokenCallCredentials(solutionUser, keystore, domain, new String[]{sso, sts});
    }

    /**
     * Matches the full gRPC method name against six RPCs (initiate sync, delete, subscription
     * create, list and get, and notify); any other method returns false.
     */
    public static boolean isLocalMethod(MethodDescriptor<?, ?> method) {
        String methodName = method.getFullMethodName();
        if(methodName.equals(SyncableGrpc.METHOD_INITIATE_SYNC.getFullMethodName()) ||
                methodName.equals(SubscribeGrpc.getCreateMethod().getFullMethodName())||
                methodName.equals(SubscribeGrpc.getListMethod().getFullMethodName())||
                methodName.equals(SubscribeGrpc.getGetMethod().getFullMethodName())||
                methodName.equals(NotificationGrpc.getNotifyMethod().getFullMethodName())||
                methodName.equals(SyncableGrpc.METHOD_DELETE.getFullMethodName())) {
            return true;
        }
        return false;
    }

    /**
     * Registers only the lookup service binding package taken from ServiceRegistration, which is
     * enough for the lookup service client.
     */
    private static VmodlContext createVmodlContextForLS() {
        return VmodlContext.createContext(new String[] { LOOKUP_SERVICE_CTX });
    }

    /**
     * Resolves the ServiceRegistration managed object through the ServiceInstance service content,
     * then wraps it in a stub on the same client, so the stub stays valid only until that client
     * is shut down.
     */
    private static ServiceRegistration createLookupServiceStub(Client client) {
        ServiceInstance svcInst = client.createStub(ServiceInstance.class, "ServiceInstance");
        ManagedObjectReference svcRegMoId = svcInst.retrieveServiceContent().getServiceRegistration();
        return (ServiceRegistration) client.createStub(ServiceRegistration.class, svcRegMoId);
    }
}
