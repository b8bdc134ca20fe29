/*
 * Holds shared names and gRPC keys for sync, routing and session handling. Each header name string
 * is paired with a Metadata.Key, which reads the wire header, and for some names also a
 * Context.Key, which carries the value within a call. The keys take the string values when the
 * class loads, so reassigning a name later leaves its keys unchanged.
 */
package com.vmware.sync;

import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.ServerCall;

public class Constants {

    /**
     * Mutable and shared, so a change is seen by every later reader in the same JVM.
     */
    public static int chunkSize = 1024000;

    /* gRPC constants */
    public static final ServerCall.Listener NOOP_LISTENER = new ServerCall.Listener() {};

    /* Keystore Constants */
    public static String DEFAULT_SOLUTION_USER_PREFIX = "hvc";
    /**
     * Has the same value as the solution user prefix but is a separate field, so each can be
     * changed on its own.
     */
    public static String HVC_KEYSTORE_NAME = "hvc";

    /* SessionID constants */
    public static String SESSION_ID = "sessionId";
    /**
     * Metadata.Key.of lowercases the name, so the header is sent and matched as sessionid, and the
     * ASCII marshaller limits values to printable ASCII.
     */
    public static Metadata.Key<String> sessionIdMetadataKey = Metadata.Key.of(SESSION_ID, Metadata.ASCII_STRING_MARSHALLER);
    /**
     * Context keys compare by identity rather than by name, so code reading the session ID from a
     * Context must use this exact instance.
     */
    public static Context.Key<String> sessionIdContextKey = Context.key(SESSION_ID);
    public static String JWT_TOKEN = "token";
    /**
     * Like the session key, this header travels under the lowercase name token with ASCII values.
     */
    public static Metadata.Key<String> jwtTokenMetadataKey = Metadata.Key.of(JWT_TOKEN, Metadata.ASCII_STRING_MARSHALLER);
    /**
     * Compared by identity, so a fresh Context.key("token") would not find the value stored under
     * this key.
     */
    public static Context.Key<String> jwtTokenContextKey = Context.key(JWT_TOKEN);

    /* ENVOY keys */
    public static String DOMAIN_ID = "domainId";
    /**
     * Reads Constants.DOMAIN_ID, which is initialized earlier in the class, so the key gets its
     * value; on the wire the header is domainid.
     */
    public static Metadata.Key<String> DOMAIN_ID_METADATA_KEY =
            Metadata.Key.of(Constants.DOMAIN_ID, Metadata.ASCII_STRING_MARSHALLER);
    public static Context.Key<String> DOMAIN_ID_CONTEXT_KEY = Context.key(Constants.DOMAIN_ID);
    public static String STS = "STS";
    /**
     * Metadata keys are lowercased, so this header travels as sts, and the SSO key below as sso.
     */
    public static Metadata.Key<String> STS_METADATA_KEY = Metadata.Key.of(Constants.STS, Metadata.ASCII_STRING_MARSHALLER);
    public static String SSO = "SSO";
    public static Metadata.Key<String> SSO_METADATA_KEY = Metadata.Key.of(Constants.SSO, Metadata.ASCII_STRING_MARSHALLER);
    /**
     * Only STS has a context key here; SSO has only a header key.
     */
    public static Context.Key<String> STS_CONTEXT_KEY = Context.key(STS);

    /* Syncer exceptions */
    public static String SYNC_IN_PROGRESS = "SYNC_IN_PROGRESS";
    /**
     * The header name on the wire is the lowercase form, sync_in_progress.
     */
    public static Metadata.Key<String> SYNC_IN_PROGRESS_EX_KEY =
            Metadata.Key.of(SYNC_IN_PROGRESS, Metadata.ASCII_STRING_MARSHALLER);

    /* Routing based on serviceId key name ("servicetype") */
    public static String ROUTING_SERVICE_NAME_KEY = "servicetype";
    /**
     * Header key under the name servicetype.
     */
    public static Metadata.Key<String> routingServiceIdMetadataKey = Metadata.Key.of(ROUTING_SERVICE_NAME_KEY,
            Metadata.ASCII_STRING_MARSHALLER);
    public static String UNKNOWN_HOST = "UnknownHost";

    /*FQDN/vIP constants */
    public static String HVC_SERVICE_NAME = "vmware-hvc";
    public static String LS_ENVOY_SERVICE_TYPE = "lookupservice";
    public static String VCTRUST_ENVOY_SERVICE_TYPE = "trustmanagement";
    public static String CM_ENVOY_SERVICE_TYPE = "certificatemanagement";
    public static String TAGGING_ENVOY_SERVICE_TYPE = "tagging";
    public static String AUTHZ_ENVOY_SERVICE_TYPE = "authz";
    public static String TOPOLOGY_ENVOY_SERVICE_TYPE = "topology";
    public static String NOTIFICATION_ENVOY_SERVICE_TYPE = "notification";



    /* Syncer tag keys */
    public static String SYNCABLE_ATTRIBUTE_KEY = "Syncable";
    public static String SYNCABLE_ATTRIBUTE_VALUE = "ELM";
    public static String SUBSCRIBABLE_ATTRIBUTE_KEY = "Subscribable";
    /**
     * Subscribable values are the strings true and false, compared as text rather than parsed as
     * booleans.
     */
    public static String SUBSCRIBABLE_ATTRIBUTE_TRUE_VALUE = "true";
    public static String SUBSCRIBABLE_ATTRIBUTE_FALSE_VALUE = "false";

    public static String hvcLocalHost = "http://localhost";
    public static String grpcContentType = "application/grpc-protobuf-notification-stream";
    public static String GRPC_PROTOCOL = "gRPC";

    /* Sync session constants */
    public static String CONVERGENCE_SESSION_ID = "INVALID";
    public static String SYNC_IN_PROGRESS_ERROR = "Sync session in progress";
    public static String SYNC_SOURCE = "source";
    public static String SYNC_DEST = "destination";

    /* Convergence algorithm */
    public static String CONVERGENCE_LOCAL_CONTAINS_REMOTES = "LOCAL_CONTAINS_REMOTES";
    public static String CONVERGENCE_REMOTES_CONTAINS_LOCAL = "REMOTES_CONTAINS_LOCAL";
    public static String CONVERGENCE_CONTAIN_EACH_OTHER = "CONTAIN_EACH_OTHER";
    public static String CONVERGENCE_ALL_CONTAIN_ALL = "ALL_CONTAIN_ALL";
    public static String CONVERGENCE_CHECK_ATBET = "CHECK_ATBET";

}
