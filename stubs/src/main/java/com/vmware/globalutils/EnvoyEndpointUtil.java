/*
 * Stand-in for the shared helper that routes service URLs through the local Envoy sidecar. With the
 * sidecar switch off (FssUtil, the default) every URL is used as registered. With it on, a URL is
 * sent to the sidecar at envoy.host:envoy.port (settings; loopback by default), keeping its path,
 * and the original is remembered so that applyNonEnvoyUrl can restore it.
 */
package com.vmware.globalutils;

import com.vmware.stubs.Settings;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EnvoyEndpointUtil {
    public enum EndpointType { LOOKUP_SERVICE }

    private static final Map<URI, URI> ORIGINALS = new ConcurrentHashMap<>();

    private EnvoyEndpointUtil() {
    }

    public static URI getUri(EndpointType type) {
        return URI.create("http://" + envoyAuthority() + "/lookupservice/sdk");
    }

    public static URI getEnvoyUri(URI uri) {
        return getEnvoyUri(uri, null, false);
    }

    public static URI getEnvoyUri(URI uri, String fingerprint, boolean ignored) {
        if (uri == null || !FssUtil.getEnvoySidecarFssState() || envoyAuthority().equals(uri.getRawAuthority())) {
            return uri;
        }
        URI envoy = URI.create("http://" + envoyAuthority() + (uri.getRawPath() == null ? "" : uri.getRawPath())
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        ORIGINALS.put(envoy, uri);
        return envoy;
    }

    /** Host and, when given, port of a URL. */
    public static String getHostname(URI uri) {
        return uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }

    public static void applyEnvoyUrls(ServiceRegistration.Endpoint[] endpoints) {
        for (ServiceRegistration.Endpoint ep : endpoints) {
            if (ep != null) {
                ep.setUrl(getEnvoyUri(ep.getUrl()));
            }
        }
    }

    public static void applyEnvoyUrls(List<ServiceRegistration.Endpoint> endpoints) {
        applyEnvoyUrls(endpoints.toArray(new ServiceRegistration.Endpoint[0]));
    }

    public static void applyNonEnvoyUrl(ServiceRegistration.Endpoint ep) {
        if (ep != null && ORIGINALS.containsKey(ep.getUrl())) {
            ep.setUrl(ORIGINALS.get(ep.getUrl()));
        }
    }

    private static String envoyAuthority() {
        return Settings.get("envoy.host", "localhost") + ":" + Settings.getInt("envoy.port", 1080);
    }
}
