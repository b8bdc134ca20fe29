/*
 * Builds gRPC servers and clients for the sync services. Each server start method assembles
 * exception, logging and authentication interceptors, checking either privileges or groups.
 * startGrpcServerDefaultOverride then runs a Netty server on a fixed daemon pool and registers a
 * JVM shutdown hook that calls shutdown. The createGrpcClientDefaults overloads funnel into one
 * method that picks TLS or plaintext, adds the routing interceptor and attaches token credentials
 * to Syncable stubs. Holder classes keep both the wrapped Channel used by the stubs and the
 * underlying ManagedChannel, which is the one a caller must shut down.
 */
package com.vmware.sync;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.vmware.hvc.notification.grpc.NotificationGrpc;
import com.vmware.sync.interceptors.AuthnUtils;
import com.vmware.sync.interceptors.RoutingClientInterceptor;
import com.vmware.sync.interceptors.ServerAuthnInterceptor;
import com.vmware.sync.interceptors.ServerExceptionHandlerInterceptor;
import com.vmware.sync.interceptors.ServerLoggingInterceptor;
import com.vmware.sync.interceptors.TokenCallCredentials;

import io.grpc.BindableService;
import io.grpc.CallCredentials;
import io.grpc.Channel;
import io.grpc.ClientInterceptor;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.NettyChannelBuilder;
import io.grpc.netty.NettyServerBuilder;
import io.netty.handler.ssl.SslContext;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility methods for creating gRPC servers and clients.
 */
public class GrpcUtils {
    private static Log _logger = LogFactory.getLog(GrpcUtils.class);
    // default time interval for grpc connection keep alive interval in mins.
    private static long keepAliveIntervalInMins = 2;
    /**
     * Used as both the core and the maximum pool size, so the server executor stays at exactly 8
     * threads.
     */
    private static int GRPC_SERVER_THREADS = 8;
    /**
     * Capacity of the executor's work queue; with 8 threads busy and 300 tasks queued, the default
     * AbortPolicy rejects further tasks with RejectedExecutionException.
     */
    private static int BLOCKING_QUEUE_SIZE = 300;

    public GrpcUtils() {}

   /**
    * Creates a Grpc server that runs locally and sets the privileges which should be checked at
    * the server side.
    * @throws Exception
    */
   public static void startGrpcServer(int port,
                                      List<BindableService> serviceList,
                                      String serviceName,
                                      Set<String> privileges)
      throws Exception {
      _logger.info("gRPC server started for " + serviceName);
      // Passing true makes the authentication interceptor treat the set as required privileges
      // rather than groups.
      List<ServerInterceptor> interceptors = getGrpcInterceptors(privileges, serviceName, true);
      startGrpcServerDefaultOverride(port, serviceList, interceptors);
   }


    /**
     * Creates a Grpc server that validates clients against the given groups instead of
     * privileges.
     *
     * @throws Exception
     */
    public static void startGrpcServerForGroupValidation(int port,
                                       List<BindableService> serviceList,
                                       String serviceName,
                                       Set<String> groups)
            throws Exception {
        _logger.info("gRPC server started for " + serviceName);
        // Passing false makes the same set be read as groups the client must belong to.
        List<ServerInterceptor> interceptors = getGrpcInterceptors(groups, serviceName, false);
        startGrpcServerDefaultOverride(port, serviceList, interceptors);
    }

   /**
    * Creates a Grpc server that runs locally for a single service with the default
    * interceptors, checking the given privileges.
    *
    * @throws Exception
    */
   public static void startGrpcServer(int port,
                                      SyncableGrpc.SyncableImplBase service,
                                      String serviceName,
                                      Set<String> privileges)
      throws Exception {
      _logger.info("starting gRPC server for " + serviceName);
      List<ServerInterceptor> interceptors = getGrpcInterceptors(privileges, serviceName, true);
      // Wraps the single service in a one-element list so it goes through the same start path as
      // the list overloads.
      List<BindableService> serviceList = new ArrayList<>(Arrays.asList(service));
      startGrpcServerDefaultOverride(port, serviceList, interceptors);
   }

    /**
     * Create a default list of interceptors. These include
     *   a) exception handler
     *   b) logging interceptor
     *   c) authentication interceptor which does client validation
     *
     * @param validationAgainstSet - Used in client validation. Indicates the privileges or groups that the client needs
     *                             to belong to. If the server is started to validate privileges (isPrivilegeCheck is
     *                             true), the list indicates the list of required privileges. Otherwise, (isPrivilegeCheck
     *                             is false) the list indicates the groups that the client must belong to.
     * @param serviceName - not used
     * @param isPrivilegeCheck - indicates if the interceptor should validate privileges.
     */
    private static List<ServerInterceptor> getGrpcInterceptors(Set<String> validationAgainstSet,
                                                               String serviceName,
                                                               boolean isPrivilegeCheck) {
        List<ServerInterceptor> interceptors = new ArrayList<ServerInterceptor>();
        ServerInterceptor exceptionHandler = new ServerExceptionHandlerInterceptor();
        ServerInterceptor loggingInterceptor = new ServerLoggingInterceptor();
        ServerInterceptor authInterceptor = new ServerAuthnInterceptor(validationAgainstSet, isPrivilegeCheck);

        // gRPC's ServerInterceptors.intercept runs the last interceptor in the list first, so
        // authentication sees each call before logging, and the exception handler sits closest to
        // the service; reordering these adds changes that order.
        interceptors.add(exceptionHandler);
        interceptors.add(loggingInterceptor);
        interceptors.add(authInterceptor);
        return interceptors;
    }

   /**
    * Starts a Grpc server with custom interceptors provided by the caller. This gives the
    * flexibility of starting a server without interceptors or to add custom interceptors
    * to the list of existing interceptors provided by the framework besides the ones from the
    * framework.
    */
   public static void startGrpcServerDefaultOverride(int port,
                                                     List<BindableService> serviceList,
                                                     List<ServerInterceptor> interceptors)
      throws Exception {
      NettyServerBuilder serverBuilder = NettyServerBuilder.forPort(port);
      // fixed-size pool of daemon threads with a bounded work queue
      BlockingQueue<Runnable> queue = new LinkedBlockingDeque<>(BLOCKING_QUEUE_SIZE);
      // Core and max are equal, so the zero keep-alive time has no effect; daemon threads named
      // syncaas-grpc-0, syncaas-grpc-1 and so on do not hold the JVM open on their own.
      ThreadPoolExecutor threadPool = new ThreadPoolExecutor(GRPC_SERVER_THREADS, GRPC_SERVER_THREADS, 0L,
              TimeUnit.MILLISECONDS, queue, new ThreadFactoryBuilder()
              .setNameFormat("syncaas-grpc-%d")
              .setDaemon(true)
              .build());
      // Replaces gRPC's default executor, so every call handler runs on this bounded pool.
      serverBuilder.executor(threadPool);
      // Every service gets the same interceptor list; an empty list leaves the service unwrapped,
      // and an empty service list still starts a server with nothing registered.
      for (BindableService service: serviceList) {
         serverBuilder.addService(ServerInterceptors.intercept(service, interceptors));
      }

      // Lets clients send keep-alive pings while no RPC is active without the server treating that
      // as abuse and closing the connection.
      final Server server = serverBuilder.permitKeepAliveWithoutCalls(true).build();
      // Binding the port happens here, so a port already in use fails at this point and the
      // exception propagates to the caller.
      server.start();
      _logger.info("Started gRPC server on port " + port);
      // The method returns right after start without blocking, so the caller must keep the JVM
      // running; this hook performs the graceful stop when the JVM exits.
      Runtime.getRuntime().addShutdownHook(new Thread() {
         @Override
         public void run() {
            _logger.error ("*** shutting down gRPC server since JVM is shutting down");
            shutdown(server);
            _logger.error("*** server shut down");
         }
      });
   }
   /**
    * Graceful stop: new calls are refused, then awaitTermination blocks with no timeout until
    * in-flight calls finish; an interrupt only logs and returns, possibly before termination
    * completes.
    */
   public static void shutdown(final Server server) {
      server.shutdown();
      try {
         server.awaitTermination();
      } catch (InterruptedException e) {
         _logger.error("Could not await termination. Shutting down..");
      }
   }

   // helper class to hold a grpc client
   public static class GrpcClientInfo {
      Channel channel;
      SyncableGrpc.SyncableBlockingStub blockingStub;
      SyncableGrpc.SyncableStub asyncStub;
      CallCredentials callCreds;
      ManagedChannel managedChannel;

      public ManagedChannel getManagedChannel() {
         return managedChannel;
      }

      public void setManagedChannel(ManagedChannel managedChannel) {
         this.managedChannel = managedChannel;
      }

      /**
       * Used by createGrpcCheckChannel, which sets only the two channel fields and leaves the
       * stubs and credentials null.
       */
      public GrpcClientInfo() {
      }

      public GrpcClientInfo(Channel channel,
                            SyncableGrpc.SyncableBlockingStub blockingStub,
                            SyncableGrpc.SyncableStub asyncStub,
                            CallCredentials callCreds) {
         this.channel = channel;
         this.blockingStub = blockingStub;
         this.asyncStub = asyncStub;
         this.callCreds = callCreds;
      }

      public Channel getChannel() {
         return channel;
      }
      public void setChannel(Channel channel) {
         this.channel = channel;
      }
      public SyncableGrpc.SyncableBlockingStub getBlockingStub() {
         return blockingStub;
      }
      public void setBlockingStub(SyncableGrpc.SyncableBlockingStub blockingStub) {
         this.blockingStub = blockingStub;
      }
      public SyncableGrpc.SyncableStub getAsyncStub() {
         return asyncStub;
      }
      public void setAsyncStub(SyncableGrpc.SyncableStub asyncStub) {
         this.asyncStub = asyncStub;
      }
      public CallCredentials getCallCreds() {
         return callCreds;
      }
      public void setCallCreds(CallCredentials callCreds) {
         this.callCreds = callCreds;
      }
   }

   /**
    * Null or empty falls back to the local host name, or to Constants.UNKNOWN_HOST if that lookup
    * fails; for example "" becomes the machine's host name, while "sync" is returned unchanged.
    */
   public static String getServiceName(String serviceName) {
       if (serviceName == null || serviceName.isEmpty()) {
           try {
               serviceName = InetAddress.getLocalHost().getHostName();
           } catch (UnknownHostException e) {
               _logger.debug("UnknownHostException while getting hostname: ", e);
               serviceName = Constants.UNKNOWN_HOST;
           }
       }

       return serviceName;
   }

   public static GrpcClientInfo createGrpcClientDefaults(URI url,
                                                         int port,
                                                         String routingId,
                                                         String serviceName,
                                                         String keyStore,
                                                         boolean isLocal)
         throws Exception {
       // Passes a null domainId to the full overload.
       return createGrpcClientDefaults(url, port, routingId, serviceName, keyStore, isLocal, null);
   }

   /**
    * The port argument is always used and any port in the URL is ignored; only the URL's host is
    * read.
    */
   public static GrpcClientInfo createGrpcClientDefaults (URI url,
                                                      int port,
                                                      String routingId,
                                                      String serviceName,
                                                      String keyStore,
                                                          boolean isLocal, String domainId)
      throws  Exception {
      GrpcClientInfo grpcClient = null;
      try{
          ManagedChannel channel;

        if(!isLocal) {
            // Null trusted certificates make getEncryptedChannel trust the VECS trusted roots
            // store.
            channel = getEncryptedChannel(url, port, null);
        } else {
            _logger.debug("Local communication to port " + port);
            // Plaintext is only chosen when the caller marks the target as local.
            channel = NettyChannelBuilder.forAddress(url.getHost(), port).usePlaintext().build();

        }
        // The routing interceptor is applied to every call made through both stubs.
        Channel channelWithHeader = getChannelWithHeader(routingId, serviceName, channel);

        // One credentials instance is attached to both stubs and also kept in the holder.
        TokenCallCredentials callCreds = new TokenCallCredentials(null, keyStore, domainId, null);
        SyncableGrpc.SyncableBlockingStub blockingStub = SyncableGrpc.newBlockingStub(channelWithHeader).withCallCredentials(callCreds);
        SyncableGrpc.SyncableStub asyncStub = SyncableGrpc.newStub(channelWithHeader).withCallCredentials(callCreds);

        grpcClient = new GrpcClientInfo(channelWithHeader, blockingStub, asyncStub, callCreds);
        // Stored separately because the stubs only see the wrapped channel; the caller shuts the
        // client down through this field.
        grpcClient.setManagedChannel(channel);
         return grpcClient;
      } catch(Exception e) {
         // Failures are logged here and rethrown unchanged, so callers need not log them again.
         _logger.error("Error while creating grpcClient", e);
         throw e;
      }
   }

    public static GrpcClientInfo createGrpcClientDefaults (URI url,
                                                           int foreignPort,
                                                           String routingId,
                                                           String serviceName,
                                                           String keyStore)
            throws  Exception {
        // Remote form: always TLS with the VECS trusted roots and a null domainId.
        return createGrpcClientDefaults(url, foreignPort, routingId, serviceName, keyStore, false);
    }

    public static GrpcClientInfo createGrpcClientDefaults (URI url,
                                                           int foreignPort,
                                                           String routingId,
                                                           String serviceName,
                                                           String keyStore, String domainId)
            throws  Exception {
        // Remote TLS form that also passes a domainId through to the token credentials.
        return createGrpcClientDefaults(url, foreignPort, routingId, serviceName, keyStore, false, domainId);
    }

    /**
     * Holds a blocking Subscribe stub; the managed channel has no setter and is assigned directly
     * by createGrpcClientForSubscribable.
     */
    public static class GrpcSubscribableClientInfo {
     Channel channel;
     SubscribeGrpc.SubscribeBlockingStub stub;
     ManagedChannel managedChannel;

     public ManagedChannel getManagedChannel() {
        return managedChannel;
     }

     public GrpcSubscribableClientInfo(Channel channel, SubscribeGrpc.SubscribeBlockingStub blockingStub) {
        this.channel = channel;
        this.stub = blockingStub;
     }

     public Channel getChannel() {
        return channel;
     }
     public void setChannel(Channel channel) {
        this.channel = channel;
     }
     public SubscribeGrpc.SubscribeBlockingStub getBlockingStub() {
        return stub;
     }
     public void setBlockingStub(SubscribeGrpc.SubscribeBlockingStub blockingStub) {
        this.stub = blockingStub;
     }
  }

  public static GrpcSubscribableClientInfo createGrpcClientForSubscribable(int port, String keyStore)
      throws Exception {
      GrpcSubscribableClientInfo grpcClient = null;

      _logger.info("createGrpcClientForSubscribable with keystore "+keyStore);
      try {
         // The host always comes from Constants.hvcLocalHost and only the port comes from the
         // caller; a malformed constant throws URISyntaxException, which is logged and rethrown.
         URI uri = new URI(Constants.hvcLocalHost);

         ManagedChannel channel = NettyChannelBuilder.forAddress(uri.getHost(), port).usePlaintext().build();
         // Called with no interceptors, so calls go straight to the plaintext channel with no
         // routing header.
         Channel channelWithHeader = ClientInterceptors.intercept(channel);
         TokenCallCredentials callCreds = new TokenCallCredentials(null, keyStore, null, null);
         SubscribeGrpc.SubscribeBlockingStub stub = SubscribeGrpc.newBlockingStub(channelWithHeader).withCallCredentials(callCreds);
         grpcClient = new GrpcSubscribableClientInfo(channelWithHeader, stub);
         grpcClient.managedChannel = channel;
         return grpcClient;
      } catch(Exception e) {
         _logger.error("Error while creating grpcClient", e);
         throw e;
      }
  }

  /**
   * Same holder pattern for the notification service: the stub uses the wrapped channel, and
   * managedChannel is set by the factory method for shutdown.
   */
  public static class GrpcNotificationClientInfo {
      Channel channel;
      NotificationGrpc.NotificationBlockingStub stub;
      ManagedChannel managedChannel;

      public ManagedChannel getManagedChannel() { return managedChannel; }
      CallCredentials callCreds;

      public GrpcNotificationClientInfo(Channel channel, NotificationGrpc.NotificationBlockingStub blockingStub,
                                        CallCredentials callCreds) {
          this.channel = channel;
          this.stub = blockingStub;
          this.callCreds = callCreds;
      }

      public Channel getChannel() { return channel; }
      public void setChannel(Channel channel) { this.channel = channel; }
      public NotificationGrpc.NotificationBlockingStub getBlockingStub() { return stub; }
      public void setBlockingStub(NotificationGrpc.NotificationBlockingStub blockingStub) { this.stub = blockingStub; }
  }

   /**
    * Creates a plaintext grpc blocking notification client. Host and port are both taken
    * from the url.
    * @throws Exception
    */
   public static GrpcNotificationClientInfo
      createGrpcClientLocalToController(URI url, String keyStore)
         throws  Exception {
      GrpcNotificationClientInfo grpcClient = null;
      try{

         // The URL must carry an explicit port, because getPort returns -1 when it has none.
         ManagedChannel channel = NettyChannelBuilder.forAddress(url.getHost(), url.getPort()).usePlaintext().build();
         Channel channelWithHeader = ClientInterceptors.intercept(channel);
         TokenCallCredentials callCreds = new TokenCallCredentials(null, keyStore, null, null);
         NotificationGrpc.NotificationBlockingStub notificationStub = NotificationGrpc.newBlockingStub(channelWithHeader).withCallCredentials(callCreds);

         grpcClient = new GrpcNotificationClientInfo(channelWithHeader, notificationStub, callCreds);
         grpcClient.managedChannel = channel;
         return grpcClient;
      } catch(Exception e) {
         _logger.error("Error while creating grpcClient", e);
         throw e;
      }
   }

    /**
     * Same channel setup as the remote client path: returns the wrapped channel with the managed
     * channel the caller shuts down. Null trustedCerts falls back to the VECS trusted roots.
     */
    public static GrpcClientInfo createGrpcCheckChannel(URI url, String routingId, String serviceName, int port,
                                          X509Certificate[] trustedCerts) throws Exception {

        ManagedChannel channel = getEncryptedChannel(url, port, trustedCerts);
        Channel channelWithHeader = getChannelWithHeader(routingId, serviceName, channel);
        GrpcClientInfo checkChannel = new GrpcClientInfo();
        checkChannel.setChannel(channelWithHeader);
        checkChannel.setManagedChannel(channel);
        return checkChannel;
    }

    /**
     * Returns the shared constant Constants.chunkSize unchanged.
     */
    public static int getChunkSize() {

        return Constants.chunkSize;
    }

    /**
     * Sets up server verification only, with no client certificate; the channel connects lazily,
     * so trust or handshake errors appear on the first call rather than here.
     */
    public static ManagedChannel getEncryptedChannel(URI url, int port,
                                                     X509Certificate[] trustedCerts)
            throws Exception {


        ManagedChannel channel = null;
        _logger.debug("Using SSL encryption to port " + port + " host " + url.getHost());

        // Only null selects the VECS store; an empty array is not null and is passed to
        // trustManager as given.
        if(trustedCerts == null) {
            X509Certificate[] trustedVecsCerts = AuthnUtils.getCertsFromStore(AuthnUtils.VECS_TRUSTED_ROOTS_STORE);
            SslContext sslContext = GrpcSslContexts.forClient().trustManager(trustedVecsCerts).build();
            channel = NettyChannelBuilder.forAddress(url.getHost(), port).sslContext(sslContext).build();
        }
        else {
            SslContext sslContext = GrpcSslContexts.forClient().trustManager(trustedCerts).build();
            channel = NettyChannelBuilder.forAddress(url.getHost(), port).sslContext(sslContext).build();
        }
        return channel;
    }

    /**
     * serviceName is not read; each call through the returned channel passes through a
     * RoutingClientInterceptor built from routingId, and the original ManagedChannel stays the one
     * to shut down.
     */
    public static Channel getChannelWithHeader(String routingId, String serviceName, ManagedChannel channel) {

        ClientInterceptor interceptor = new RoutingClientInterceptor(routingId);
        Channel channelWithHeader = ClientInterceptors.intercept(channel, interceptor);
        return channelWithHeader;
    }

}
