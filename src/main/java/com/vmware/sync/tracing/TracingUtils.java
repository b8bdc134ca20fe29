/*
 * Builds OpenTracing gRPC interceptors backed by a Jaeger tracer, one kind for clients and one for
 * servers. Each getter creates a new tracer for the given service name through initTracer,
 * configured to sample every call and log its spans. It then wraps that tracer in an interceptor
 * that records the listed request attributes on each span.
 */
package com.vmware.sync.tracing;

import io.jaegertracing.Configuration;
import io.jaegertracing.internal.JaegerTracer;
import io.opentracing.contrib.grpc.ClientTracingInterceptor;
import io.opentracing.contrib.grpc.ServerTracingInterceptor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TracingUtils {
    private static final Log _log = LogFactory.getLog(TracingUtils.class);

    /**
     * Sampler and reporter start from environment settings; the sampler type and parameter are
     * then overridden and span logging is turned on. getTracer builds the tracer from the combined
     * configuration.
     */
    private static JaegerTracer initTracer(String serviceName) {
        _log.debug("Getting tracer for service: " + serviceName);
        // A const sampler with parameter 1 samples every trace, so each gRPC call produces a span.
        Configuration.SamplerConfiguration samplerConfig = Configuration.SamplerConfiguration.fromEnv()
                .withType("const")
                .withParam(1);

        // withLogSpans makes the reporter log each finished span as well as report it.
        Configuration.ReporterConfiguration reporterConfig = Configuration.ReporterConfiguration.fromEnv()
                .withLogSpans(true);

        Configuration config = new Configuration(serviceName)
                .withSampler(samplerConfig)
                .withReporter(reporterConfig);

        return config.getTracer();
    }

    /**
     * Each call creates a new tracer, so two interceptors for the same service name do not share
     * one.
     */
    public static ClientTracingInterceptor getClientTracingInterceptor(String serviceName) {
        JaegerTracer clientTracer = initTracer(serviceName);

        _log.debug("Initializing ClientTracingInterceptor for service: " + serviceName);
        // withVerbosity records more call events on the span than the default. The traced
        // attributes add the call options, the target authority and the request headers to the
        // span.
        ClientTracingInterceptor clientTracingInterceptor = new ClientTracingInterceptor.Builder(clientTracer)
                .withVerbosity()
                .withTracedAttributes(
                        ClientTracingInterceptor.ClientRequestAttribute.ALL_CALL_OPTIONS,
                        ClientTracingInterceptor.ClientRequestAttribute.AUTHORITY,
                        ClientTracingInterceptor.ClientRequestAttribute.HEADERS)
                .build();

        return clientTracingInterceptor;
    }

    /**
     * Unlike the client interceptor, no verbosity setting is applied here. The span records
     * headers, call attributes, method name and type, and the peer address.
     */
    public static ServerTracingInterceptor getServerTracingInterceptor(String serviceName) {
        JaegerTracer serverTracer = initTracer(serviceName);

        _log.debug("Initializing ServerTracingInterceptor for service: " + serviceName);
        ServerTracingInterceptor serverTracingInterceptor = new ServerTracingInterceptor.Builder(serverTracer)
                .withTracedAttributes(
                        ServerTracingInterceptor.ServerRequestAttribute.HEADERS,
                        ServerTracingInterceptor.ServerRequestAttribute.CALL_ATTRIBUTES,
                        ServerTracingInterceptor.ServerRequestAttribute.METHOD_NAME,
                        ServerTracingInterceptor.ServerRequestAttribute.METHOD_TYPE,
                        ServerTracingInterceptor.ServerRequestAttribute.PEER_ADDRESS)
                .build();

        return serverTracingInterceptor;
    }
}
