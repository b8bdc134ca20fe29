/*
 * Stand-in for the sign-in and authorization hosts of a node, in one process on loopback:
 *  - the SSO server (SsoServer: STS and admin endpoint, HTTPS on sso.port, default 7444), whose
 *    /api path is passed to the API services behind it: com.vmware.cis.session (a session from a
 *    holder-of-key SAML security context) and com.vmware.vcenter.tokenservice.token_exchange
 *    (a SAML token of this STS, with an API session, becomes a JWT: sub = user@domain,
 *    group_names = the user's groups, RS256 signed with the STS signing key);
 *  - the authorization service on authz.port (default 7445, plain HTTP, the endpoint's local URL):
 *    com.vmware.cis.authz.sessions.session_manager and com.vmware.cis.authz.privilege, whose
 *    has_privileges grants when every asked privilege is listed for the user or one of its groups in
 *    authz.grant.<name@domain> (comma separated; a "domain\name" principal is looked up as name@domain;
 *    one global table, whatever the resource).
 * At start the certificate store is provisioned (Pki) and the identity (com.vmware.cis/cs.identity)
 * and inventory/authorization (com.vmware.cis/cs.inventory) services are registered in the remote
 * lookup service stand-in at vmafd.lsLocation, replacing earlier registrations of these types.
 * Start: java -cp <classpath> com.vmware.stubs.signin.SignInHost
 */
package com.vmware.stubs.signin;

import com.vmware.af.VmAfClient;
import com.vmware.cis.SessionDefinitions;
import com.vmware.cis.authz.PrivilegeDefinitions;
import com.vmware.cis.authz.PrivilegeTypes;
import com.vmware.stubs.Settings;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.protocol.http.HttpApiServer;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.Unauthenticated;
import com.vmware.vcenter.tokenservice.TokenExchangeDefinitions;
import com.vmware.vcenter.tokenservice.TokenExchangeTypes;
import com.vmware.vim.binding.server.lookup.ServiceInstance;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import com.vmware.vim.binding.server.lookup.version.internal.version4_0;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;
import com.vmware.vim.vmomi.core.types.VmodlContext;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public class SignInHost {
    private final SsoServer sso;
    private final HttpApiServer ssoApi;
    private final HttpApiServer authz;
    private final Map<String, String> ssoSessions = new ConcurrentHashMap<>();
    private final Map<String, String> authzSessions = new ConcurrentHashMap<>();

    private SignInHost(int ssoPort, int authzPort) throws Exception {
        Pki.provision();
        sso = new SsoServer(ssoPort);
        ssoApi = HttpApiServer.start(0,
                sessionService(com.vmware.cis.Session._VAPI_SERVICE_ID, ssoSessions),
                new Iface(com.vmware.vcenter.tokenservice.TokenExchange._VAPI_SERVICE_ID).op("exchange",
                        TokenExchangeDefinitions.__exchangeInput, TokenExchangeDefinitions.info,
                        TokenExchangeDefinitions.__errors, (in, ctx) -> exchange(in, ctx)));
        authz = HttpApiServer.start(authzPort,
                sessionService(com.vmware.cis.authz.sessions.SessionManager._VAPI_SERVICE_ID, authzSessions),
                new Iface(com.vmware.cis.authz.Privilege._VAPI_SERVICE_ID).op("has_privileges",
                        PrivilegeDefinitions.__hasPrivilegesInput, PrivilegeDefinitions.__hasPrivilegesOutput,
                        PrivilegeDefinitions.__errors, (in, ctx) -> hasPrivileges(in, ctx)));
        HttpClient inner = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
        sso.server().createContext("/api", ex -> {
            try {
                HttpResponse<byte[]> r = inner.send(HttpRequest.newBuilder(
                        URI.create("http://localhost:" + ssoApi.getPort() + "/api"))
                        .header("Content-Type", "application/json")
                        .POST(HttpRequest.BodyPublishers.ofByteArray(ex.getRequestBody().readAllBytes())).build(),
                        HttpResponse.BodyHandlers.ofByteArray());
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(r.statusCode(), r.body().length);
                ex.getResponseBody().write(r.body());
            } catch (Exception e) {
                ex.sendResponseHeaders(502, -1);
            } finally {
                ex.close();
            }
        });
        sso.server().start();
    }

    /** Starts the hosts (port 0: any free port) and registers them in the lookup service. */
    public static SignInHost start(int ssoPort, int authzPort) throws Exception {
        SignInHost host = new SignInHost(ssoPort, authzPort);
        host.register();
        return host;
    }

    public static void main(String[] args) throws Exception {
        SignInHost host = start(Settings.getInt("sso.port", 7444), Settings.getInt("authz.port", 7445));
        System.out.println("SSO on " + host.adminUrl() + " and " + host.stsUrl() + ", authorization on "
                + host.authzUrl());
    }

    public URI adminUrl() {
        return URI.create("https://localhost:" + sso.port() + SsoServer.adminPath());
    }

    public URI stsUrl() {
        return URI.create("https://localhost:" + sso.port() + SsoServer.stsPath());
    }

    public URI authzUrl() {
        return URI.create("http://localhost:" + authz.getPort() + "/api");
    }

    public void stop() {
        sso.server().stop(0);
        ssoApi.stop();
        authz.stop();
    }

    private void register() throws Exception {
        Client client = Client.Factory.createClient(URI.create(new VmAfClient("localhost").getLSLocation()),
                version4_0.class, VmodlContext.createContext(new String[] {
                    ServiceRegistration.class.getPackage().getName()}),
                HttpClientConfiguration.Factory.newInstance());
        try {
            ServiceRegistration ls = client.createStub(ServiceRegistration.class, client.createStub(
                    ServiceInstance.class, "ServiceInstance").retrieveServiceContent().getServiceRegistration());
            register(ls, "com.vmware.cis", "cs.identity", endpoint(adminUrl(), "vmomi",
                    "com.vmware.cis.cs.identity.admin", null), endpoint(stsUrl(), "wsTrust",
                    "com.vmware.cis.cs.identity.sso", null));
            register(ls, "com.vmware.cis", "cs.inventory", endpoint(URI.create("https://localhost:" + sso.port()
                    + "/api"), "vapi.json.https", "com.vmware.cis.inventory.vapi", authzUrl().toString()));
        } finally {
            client.shutdown();
        }
    }

    private static void register(ServiceRegistration ls, String product, String type,
                                 ServiceRegistration.Endpoint... endpoints) {
        ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
        filter.setServiceType(new ServiceRegistration.ServiceType(product, type));
        String id = type + "-" + Settings.get("lsstub.siteId", "default-site");
        for (ServiceRegistration.Info info : ls.list(filter)) {
            ls.delete(info.getServiceId());
        }
        ServiceRegistration.CreateSpec spec = new ServiceRegistration.CreateSpec();
        spec.setServiceType(filter.getServiceType());
        spec.setNodeId(Settings.get("sso.nodeId", "signin-node"));
        spec.setServiceEndpoints(endpoints);
        ls.create(id, spec);
    }

    private static ServiceRegistration.Endpoint endpoint(URI url, String protocol, String type, String localUrl) {
        ServiceRegistration.Endpoint ep = new ServiceRegistration.Endpoint();
        ep.setUrl(url);
        ep.setEndpointType(new ServiceRegistration.EndpointType(protocol, type));
        if (localUrl != null) {
            ep.setEndpointAttributes(new ServiceRegistration.Attribute[] {
                new ServiceRegistration.Attribute("cis.common.ep.localurl", localUrl)});
        }
        return ep;
    }

    private ApiInterfaceSkeleton sessionService(String id, Map<String, String> sessions) {
        return new Iface(id)
                .op("create", SessionDefinitions.__noInput, SessionDefinitions.__createOutput,
                        SessionDefinitions.__errors, (in, ctx) -> {
                        String sessionId = UUID.randomUUID().toString();
                        // Unlike the vCenter session service, which also accepts a user name and
                        // password, this stub's create accepts only a holder-of-key SAML security
                        // context and answers anything else with Unauthenticated. Its sessions
                        // never time out on inactivity either: one stays in the map until delete
                        // is called or the process ends.
                        sessions.put(sessionId, samlCaller(ctx).getSubject());
                        return sessionId.toCharArray();
                    })
                .op("delete", SessionDefinitions.__noInput, SessionDefinitions.__deleteOutput,
                        SessionDefinitions.__errors, (in, ctx) -> {
                        sessions.remove(sessionId(ctx, sessions));
                        return null;
                    });
    }

    /** The subject of a holder-of-key SAML security context whose token and proof verify. */
    private SamlToken samlCaller(ExecutionContext ctx) {
        ExecutionContext.SecurityContext sc = ctx.retrieveSecurityContext();
        try {
            String xml = (String) sc.getProperty("samlToken");
            String timestamp = (String) sc.getProperty("timestamp");
            SamlToken token = sso.verify(xml);
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(token.getConfirmationCertificate());
            s.update((xml + "\n" + timestamp).getBytes(StandardCharsets.UTF_8));
            if (Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) > 300_000L
                    || !s.verify(Base64.getDecoder().decode((String) sc.getProperty("signature")))) {
                throw new SecurityException("no proof of possession");
            }
            return token;
        } catch (Exception e) {
            throw unauthenticated("Invalid SAML security context: " + e);
        }
    }

    private static String sessionId(ExecutionContext ctx, Map<String, String> sessions) {
        ExecutionContext.SecurityContext sc = ctx.retrieveSecurityContext();
        Object id = sc == null ? null : sc.getProperty("sessionId");
        if (id == null || !sessions.containsKey(id.toString())) {
            throw unauthenticated("Unknown or missing session");
        }
        return id.toString();
    }

    private Object exchange(StructValue in, ExecutionContext ctx) {
        sessionId(ctx, ssoSessions);
        TokenExchangeTypes.ExchangeSpec spec = (TokenExchangeTypes.ExchangeSpec) new StructValueExtractor(in,
                TokenExchangeDefinitions.__exchangeInput, new TypeConverterImpl()).valueForField("spec");
        if (!"urn:ietf:params:oauth:grant-type:token-exchange".equals(spec.getGrantType())
                || !"urn:ietf:params:oauth:token-type:saml2".equals(spec.getSubjectTokenType())
                || !"urn:ietf:params:oauth:token-type:id_token".equals(spec.getRequestedTokenType())) {
            throw new InvalidArgument(messages("Unsupported token exchange " + spec.getGrantType() + " "
                    + spec.getSubjectTokenType() + " -> " + spec.getRequestedTokenType()));
        }
        SamlToken token;
        try {
            token = sso.verify(new String(Base64.getDecoder().decode(spec.getSubjectToken()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw unauthenticated("Subject token rejected: " + e.getMessage());
        }
        TokenExchangeTypes.Info info = new TokenExchangeTypes.Info();
        info.setAccessToken(Jwts.builder().setSubject(token.getSubject())
                .claim("group_names", SsoServer.groupsOf(token.getSubject()))
                .setIssuer(sso.signingCert().getSubjectX500Principal().getName())
                .setAudience(spec.getAudience()).setIssuedAt(new Date()).setExpiration(token.getExpirationTime())
                .signWith(sso.signingKey(), SignatureAlgorithm.RS256).compact());
        return info;
    }

    @SuppressWarnings("unchecked")
    private Object hasPrivileges(StructValue in, ExecutionContext ctx) {
        sessionId(ctx, authzSessions);
        StructValueExtractor extr = new StructValueExtractor(in, PrivilegeDefinitions.__hasPrivilegesInput,
                new TypeConverterImpl());
        PrivilegeTypes.QuerySpec query = (PrivilegeTypes.QuerySpec) extr.valueForField("query_spec");
        List<String> principals = new ArrayList<>();
        principals.add(query.getUserName());
        if (query.getGroupName() != null) {
            principals.addAll(query.getGroupName());
        }
        List<String> granted = new ArrayList<>();
        for (String principal : principals) {
            String[] parts = principal.split("\\\\", 2);
            String upn = parts.length == 2 ? parts[1] + "@" + parts[0] : principal;
            for (String p : Settings.get("authz.grant." + upn, "").split(",")) {
                granted.add(p.trim());
            }
        }
        return granted.containsAll((List<String>) extr.valueForField("privileges"));
    }

    private static Unauthenticated unauthenticated(String text) {
        return new Unauthenticated(messages(text));
    }

    private static List<LocalizableMessage> messages(String text) {
        List<LocalizableMessage> messages = new ArrayList<>();
        messages.add(new LocalizableMessage("signin.error", text, new ArrayList<>()));
        return messages;
    }

    /** An API interface whose operations are functions of the input struct and the call's context. */
    private static final class Iface extends ApiInterfaceSkeleton {
        Iface(String id) {
            super(id, new TypeConverterImpl());
        }

        Iface op(String name, StructType input, Type output, List<Type> errors,
                 BiFunction<StructValue, ExecutionContext, Object> body) {
            registerMethod(new ApiMethodSkeleton(getIdentifier(), name, input, output, getTypeConverter(), errors,
                    MethodDefinition.TaskSupport.NONE) {
                @Override
                public void doInvoke(InvocationContext ic, StructValue in, AsyncHandle<MethodResult> handle) {
                    handle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
                            body.apply(in, ic.getExecutionContext()), output)));
                }
            });
            return this;
        }
    }
}
