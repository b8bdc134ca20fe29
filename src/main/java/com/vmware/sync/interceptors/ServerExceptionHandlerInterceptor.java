/*
 * Catches runtime exceptions the next handler throws while starting a call or handling a message,
 * half-close or ready signal, logs each one and closes the call with a status derived from it. A
 * call that starts cleanly gets a forwarding listener around the handler's own, while onCancel and
 * onComplete pass straight through unwrapped.
 */
package com.vmware.sync.interceptors;

import io.grpc.ForwardingServerCallListener;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.Status;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Server interceptor that turns an exception escaping a service handler into a closed call: the
 * status of a StatusRuntimeException, otherwise INTERNAL with the exception as description. Without
 * it the client would only see UNKNOWN.
 */
public class ServerExceptionHandlerInterceptor implements ServerInterceptor {
   private static final Log _logger = LogFactory.getLog(ServerExceptionHandlerInterceptor.class);

   @Override
   public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
                                                                ServerCallHandler<ReqT, RespT> next) {
      // Assigned inside the try so that a throw from startCall leaves no handler listener to wrap.
      ServerCall.Listener<ReqT> delegate;
      try {
         delegate = next.startCall(call, headers);
      } catch (RuntimeException e) {
         handle(call, e);
         // The call is already closed at this point, so an empty listener takes any later
         // callbacks and drops them instead of passing them to a handler that never started.
         return new ServerCall.Listener<ReqT>() {};
      }
      return new ForwardingServerCallListener.SimpleForwardingServerCallListener<ReqT>(delegate) {
         @Override
         public void onMessage(ReqT message) {
            try {
               super.onMessage(message);
            } catch (RuntimeException e) {
               handle(call, e);
            }
         }

         @Override
         public void onHalfClose() {
            try {
               super.onHalfClose();
            } catch (RuntimeException e) {
               handle(call, e);
            }
         }

         @Override
         public void onReady() {
            try {
               super.onReady();
            } catch (RuntimeException e) {
               handle(call, e);
            }
         }
      };
   }

   private static void handle(ServerCall<?, ?> call, RuntimeException e) {
      _logger.error("Unhandled exception in gRPC call " + call.getMethodDescriptor().getFullMethodName(), e);
      // Status.fromThrowable looks for a status exception in the cause chain and otherwise gives
      // UNKNOWN, which is then replaced. For example, IllegalArgumentException("bad id") ends as
      // INTERNAL with description "java.lang.IllegalArgumentException: bad id", while a
      // StatusRuntimeException with NOT_FOUND keeps NOT_FOUND.
      Status status = Status.fromThrowable(e);
      if (status.getCode() == Status.Code.UNKNOWN) {
         status = Status.INTERNAL.withDescription(e.toString()).withCause(e);
      }
      try {
         // The trailers are a fresh empty Metadata, so none of the request headers go back to the
         // client.
         call.close(status, new Metadata());
      } catch (IllegalStateException alreadyClosed) {
         // the handler had closed the call before it threw
         _logger.debug("Call already closed", alreadyClosed);
      }
   }
}
