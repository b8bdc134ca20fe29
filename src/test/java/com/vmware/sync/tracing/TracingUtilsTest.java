/*
 * Starts an in-process gRPC server whose Syncable service sits behind the server tracing
 * interceptor. It calls reset once through a blocking stub on a channel behind the client tracing
 * interceptor. It then checks the span that the handler saw, which the handler stores in an
 * AtomicReference for the test thread to read after the call returns.
 */
package com.vmware.sync.tracing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.google.protobuf.Empty;
import com.vmware.sync.SyncableGrpc;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.ServerInterceptors;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import io.jaegertracing.internal.JaegerSpan;
import io.opentracing.contrib.grpc.OpenTracingContextKey;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.Test;

/** A call through the client and server tracing interceptors runs in a server span that is the client span's child. */
class TracingUtilsTest {
    @Test
    void callRunsInAServerSpanChildOfTheClientSpan() throws Exception {
        // The handler may run on a server thread, so the span reaches the test thread through this
        // reference.
        AtomicReference<JaegerSpan> serverSpan = new AtomicReference<>();
        SyncableGrpc.SyncableImplBase service = new SyncableGrpc.SyncableImplBase() {
            @Override
            public void reset(Empty request, StreamObserver<Empty> out) {
                // The cast lets the asserts read Jaeger fields such as the service name.
                serverSpan.set((JaegerSpan) OpenTracingContextKey.activeSpan());
                out.onNext(Empty.getDefaultInstance());
                // Without onCompleted the blocking stub would keep waiting for the call to end.
                out.onCompleted();
            }
        };
        String name = InProcessServerBuilder.generateName();
        Server server = InProcessServerBuilder.forName(name).addService(ServerInterceptors.intercept(service,
                TracingUtils.getServerTracingInterceptor("serverb"))).build().start();
        ManagedChannel channel = InProcessChannelBuilder.forName(name).build();
        try {
            SyncableGrpc.newBlockingStub(ClientInterceptors.intercept(channel,
                    TracingUtils.getClientTracingInterceptor("servera"))).reset(Empty.getDefaultInstance());
        } finally {
            channel.shutdownNow();
            server.shutdownNow();
        }
        assertEquals("serverb", serverSpan.get().getServiceName());
        // Jaeger uses parent id 0 for a root span, so a nonzero id shows that the server span got
        // a parent.
        assertNotEquals(0L, serverSpan.get().context().getParentId());
        assertEquals(SyncableGrpc.METHOD_RESET.getFullMethodName(), serverSpan.get().getOperationName());
    }
}
