package com.vmware.sync.interceptors;

import com.vmware.sync.Constants;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * Client interceptor that adds the routing id under the routing header (Constants.routingServiceIdMetadataKey)
 * of every call, so the proxy in front of the remote node forwards the call to the service of that id.
 */
public class RoutingClientInterceptor implements ClientInterceptor {

   private final String routingId;

   public RoutingClientInterceptor(String routingId) {
      this.routingId = routingId;
   }

   @Override
   public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
                                                              CallOptions callOptions, Channel next) {
      return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
         @Override
         public void start(Listener<RespT> responseListener, Metadata headers) {
            // A null routing id leaves the header out.
            if (routingId != null) {
               headers.put(Constants.routingServiceIdMetadataKey, routingId);
            }
            super.start(responseListener, headers);
         }
      };
   }
}
