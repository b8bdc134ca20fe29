/*
 * Logs each call's full method name at info level when it arrives, then wraps the call so the
 * status the handler closes it with is also logged before it reaches the client.
 */
package com.vmware.sync.interceptors;

import io.grpc.ForwardingServerCall;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.Status;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Server interceptor that logs each call's method when it arrives and its status when it closes.
 */
public class ServerLoggingInterceptor implements ServerInterceptor {
   private static final Log _logger = LogFactory.getLog(ServerLoggingInterceptor.class);

   @Override
   public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
                                                                ServerCallHandler<ReqT, RespT> next) {
      // Read once and captured by the wrapper, so the close line names the same method as the
      // arrival line.
      final String method = call.getMethodDescriptor().getFullMethodName();
      _logger.info("gRPC call " + method);
      // Handing the wrapper to startCall in place of the original call is what sends the handler's
      // close through the override below.
      return next.startCall(new ForwardingServerCall.SimpleForwardingServerCall<ReqT, RespT>(call) {
         @Override
         public void close(Status status, Metadata trailers) {
            if (status.isOk()) {
               _logger.info("gRPC call " + method + " completed");
            } else {
               // A non-OK status such as CANCELLED or INTERNAL is printed through Status.toString,
               // which includes its code and description, and is still logged at info level.
               _logger.info("gRPC call " + method + " closed with " + status);
            }
            super.close(status, trailers);
         }
      }, headers);
   }
}
