/*
 * Declares the gRPC bindings for the service sync.Syncable, which has twelve remote methods: two
 * server-streaming, four bidirectional-streaming and six unary, each exchanging protobuf messages.
 * Each method has a static MethodDescriptor that fixes its call type, full route name and
 * marshallers, and clients and servers both work from these descriptors. Clients build one of
 * three stub kinds over a Channel. Servers subclass SyncableImplBase and register it through
 * bindService, which sends each incoming call to the matching override through MethodHandlers,
 * keyed by an integer id. getServiceDescriptor builds the combined service descriptor once, on
 * first use, and caches it for later callers.
 */
package com.vmware.sync;

import static io.grpc.stub.ClientCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

import com.google.protobuf.Empty;

/**
 * Serves only as a namespace for the descriptors, stub factories, server base class and helper
 * types. Nothing in it keeps per-instance state.
 */
public final class SyncableGrpc {

  /**
   * The private constructor blocks instantiation, because every member is static or a nested type.
   */
  private SyncableGrpc() {}

  /**
   * getServiceDescriptor uses this constant, but each descriptor below repeats the literal
   * "sync.Syncable" in generateFullMethodName. Renaming the service means changing both places, or
   * the ServiceDescriptor builder will reject the methods as belonging to another service.
   */
  public static final String SERVICE_NAME = "sync.Syncable";

  // Static method descriptors that strictly reflect the proto.
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Info,
      DataChunk> METHOD_INITIATE_SYNC =
      io.grpc.MethodDescriptor.<Info, DataChunk>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "initiateSync"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(Info.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(DataChunk.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("initiateSync"))
          .build();
  /**
   * Server-streaming: the client sends one SessionInfo and gets zero or more DataChunk messages
   * back. initiateSync, declared just above, has the same shape but takes an Info request.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<SessionInfo,
      DataChunk> METHOD_GET_SYNC_INFO =
      io.grpc.MethodDescriptor.<SessionInfo, DataChunk>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "getSyncInfo"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(SessionInfo.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(DataChunk.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("getSyncInfo"))
          .build();
  /**
   * Bidirectional: both sides send DataChunk streams that run independently, so neither side has
   * to wait for the other to finish before sending.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<DataChunk,
      DataChunk> METHOD_GET_CHANGE_BATCH =
      io.grpc.MethodDescriptor.<DataChunk, DataChunk>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "getChangeBatch"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(DataChunk.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(DataChunk.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("getChangeBatch"))
          .build();
  /**
   * Has exactly the same call type and message types as getChangeBatch. Only the route name
   * "getFullEnumerationChangeBatch" tells the two apart on the wire, so that string must match the
   * proto exactly.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<DataChunk,
      DataChunk> METHOD_GET_FULL_ENUMERATION_CHANGE_BATCH =
      io.grpc.MethodDescriptor.<DataChunk, DataChunk>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "getFullEnumerationChangeBatch"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(DataChunk.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(DataChunk.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("getFullEnumerationChangeBatch"))
          .build();
  /**
   * Bidirectional, but the response stream carries ResultChunk instead of DataChunk. The client
   * streams DataChunk and reads results back on the same call.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<DataChunk,
      ResultChunk> METHOD_PROCESS_CHANGE_BATCH =
      io.grpc.MethodDescriptor.<DataChunk, ResultChunk>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "processChangeBatch"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(DataChunk.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(ResultChunk.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("processChangeBatch"))
          .build();
  /**
   * Has the same types and call shape as processChangeBatch and differs only in route name.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<DataChunk,
      ResultChunk> METHOD_PROCESS_FULL_ENUMERATION_CHANGE_BATCH =
      io.grpc.MethodDescriptor.<DataChunk, ResultChunk>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "processFullEnumerationChangeBatch"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(DataChunk.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(ResultChunk.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("processFullEnumerationChangeBatch"))
          .build();
  /**
   * Unary: one SessionInfo request and one Empty reply. The reply carries no data, so success is
   * shown only by the call finishing with status OK.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<SessionInfo,
      Empty> METHOD_BEGIN_SESSION =
      io.grpc.MethodDescriptor.<SessionInfo, Empty>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "beginSession"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(SessionInfo.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(Empty.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("beginSession"))
          .build();
  /**
   * Has the same request and response types as beginSession, so the server can tell the two apart
   * only by route.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<SessionInfo,
      Empty> METHOD_END_SESSION =
      io.grpc.MethodDescriptor.<SessionInfo, Empty>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "endSession"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(SessionInfo.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(Empty.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("endSession"))
          .build();
  /**
   * Unary. It takes a DeleteInfo and replies with Empty when it succeeds.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<DeleteInfo,
      Empty> METHOD_DELETE =
      io.grpc.MethodDescriptor.<DeleteInfo, Empty>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "delete"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(DeleteInfo.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(Empty.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("delete"))
          .build();
  /**
   * Unary with Empty in both directions, so the call sends no parameters at all.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Empty,
      Empty> METHOD_UPDATE_ALL_TICK_COUNT =
      io.grpc.MethodDescriptor.<Empty, Empty>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "updateAllTickCount"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(Empty.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(Empty.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("updateAllTickCount"))
          .build();
  /**
   * Unary. Unlike updateAllTickCount, it carries an UpdateInfo request.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<UpdateInfo,
      Empty> METHOD_UPDATE_ONE_TICK_COUNT =
      io.grpc.MethodDescriptor.<UpdateInfo, Empty>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "updateOneTickCount"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(UpdateInfo.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(Empty.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("updateOneTickCount"))
          .build();
  /**
   * Unary with Empty in and Empty out. Only the route name separates it from updateAllTickCount.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Empty,
      Empty> METHOD_RESET =
      io.grpc.MethodDescriptor.<Empty, Empty>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
              "sync.Syncable", "reset"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(Empty.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(Empty.getDefaultInstance()))
          .setSchemaDescriptor(new SyncableMethodDescriptorSupplier("reset"))
          .build();

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SyncableStub newStub(io.grpc.Channel channel) {
    // The async stub covers all twelve methods. Results arrive on StreamObserver callbacks, and
    // streaming requests go out through a returned request observer.
    return new SyncableStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static SyncableBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub offers only the two server-streaming and six unary methods, so the four
    // bidirectional methods need the async stub.
    return new SyncableBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static SyncableFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub offers only the six unary methods. Each one returns a ListenableFuture
    // instead of blocking.
    return new SyncableFutureStub(channel);
  }

  /**
   * Server implementations extend this class and override the methods they support. Any method
   * left alone fails the call with status UNIMPLEMENTED, and the server keeps running.
   */
  public static abstract class SyncableImplBase implements io.grpc.BindableService {

    /**
     * The default closes responseObserver with UNIMPLEMENTED before sending any DataChunk. An
     * override should call onNext for each chunk and then onCompleted or onError exactly once.
     */
    public void initiateSync(Info request,
        io.grpc.stub.StreamObserver<DataChunk> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_INITIATE_SYNC, responseObserver);
    }

    public void getSyncInfo(SessionInfo request,
        io.grpc.stub.StreamObserver<DataChunk> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_SYNC_INFO, responseObserver);
    }

    /**
     * The default fails responseObserver with UNIMPLEMENTED and returns a request observer that
     * discards whatever the client sends. An override must return its own observer to receive the
     * client's DataChunk stream.
     */
    public io.grpc.stub.StreamObserver<DataChunk> getChangeBatch(
        io.grpc.stub.StreamObserver<DataChunk> responseObserver) {
      return asyncUnimplementedStreamingCall(METHOD_GET_CHANGE_BATCH, responseObserver);
    }

    public io.grpc.stub.StreamObserver<DataChunk> getFullEnumerationChangeBatch(
        io.grpc.stub.StreamObserver<DataChunk> responseObserver) {
      return asyncUnimplementedStreamingCall(METHOD_GET_FULL_ENUMERATION_CHANGE_BATCH, responseObserver);
    }

    /**
     * An override returns the observer that consumes incoming DataChunk messages, and writes
     * ResultChunk replies to responseObserver as it goes.
     */
    public io.grpc.stub.StreamObserver<DataChunk> processChangeBatch(
        io.grpc.stub.StreamObserver<ResultChunk> responseObserver) {
      return asyncUnimplementedStreamingCall(METHOD_PROCESS_CHANGE_BATCH, responseObserver);
    }

    public io.grpc.stub.StreamObserver<DataChunk> processFullEnumerationChangeBatch(
        io.grpc.stub.StreamObserver<ResultChunk> responseObserver) {
      return asyncUnimplementedStreamingCall(METHOD_PROCESS_FULL_ENUMERATION_CHANGE_BATCH, responseObserver);
    }

    /**
     * A unary override must send exactly one Empty through onNext and then call onCompleted, or
     * call onError. Otherwise the client waits until its deadline passes.
     */
    public void beginSession(SessionInfo request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_BEGIN_SESSION, responseObserver);
    }

    public void endSession(SessionInfo request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_END_SESSION, responseObserver);
    }

    public void delete(DeleteInfo request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_DELETE, responseObserver);
    }

    /**
     * The request carries no fields, so an override can ignore it.
     */
    public void updateAllTickCount(Empty request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_UPDATE_ALL_TICK_COUNT, responseObserver);
    }

    public void updateOneTickCount(UpdateInfo request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_UPDATE_ONE_TICK_COUNT, responseObserver);
    }

    public void reset(Empty request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_RESET, responseObserver);
    }

    /**
     * bindService is final so that each route stays tied to the right adapter. The two
     * server-streaming methods use asyncServerStreamingCall, the four bidirectional ones use
     * asyncBidiStreamingCall, and the six unary ones use asyncUnaryCall. Pairing a descriptor with
     * an adapter of the wrong kind would send the call to the wrong MethodHandlers.invoke
     * overload, which would throw AssertionError. Calling it also forces getServiceDescriptor to
     * build its cache.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_INITIATE_SYNC,
            asyncServerStreamingCall(
              new MethodHandlers<
                Info,
                DataChunk>(
                  this, METHODID_INITIATE_SYNC)))
          .addMethod(
            METHOD_GET_SYNC_INFO,
            asyncServerStreamingCall(
              new MethodHandlers<
                SessionInfo,
                DataChunk>(
                  this, METHODID_GET_SYNC_INFO)))
          .addMethod(
            METHOD_GET_CHANGE_BATCH,
            asyncBidiStreamingCall(
              new MethodHandlers<
                DataChunk,
                DataChunk>(
                  this, METHODID_GET_CHANGE_BATCH)))
          .addMethod(
            METHOD_GET_FULL_ENUMERATION_CHANGE_BATCH,
            asyncBidiStreamingCall(
              new MethodHandlers<
                DataChunk,
                DataChunk>(
                  this, METHODID_GET_FULL_ENUMERATION_CHANGE_BATCH)))
          .addMethod(
            METHOD_PROCESS_CHANGE_BATCH,
            asyncBidiStreamingCall(
              new MethodHandlers<
                DataChunk,
                ResultChunk>(
                  this, METHODID_PROCESS_CHANGE_BATCH)))
          .addMethod(
            METHOD_PROCESS_FULL_ENUMERATION_CHANGE_BATCH,
            asyncBidiStreamingCall(
              new MethodHandlers<
                DataChunk,
                ResultChunk>(
                  this, METHODID_PROCESS_FULL_ENUMERATION_CHANGE_BATCH)))
          .addMethod(
            METHOD_BEGIN_SESSION,
            asyncUnaryCall(
              new MethodHandlers<
                SessionInfo,
                Empty>(
                  this, METHODID_BEGIN_SESSION)))
          .addMethod(
            METHOD_END_SESSION,
            asyncUnaryCall(
              new MethodHandlers<
                SessionInfo,
                Empty>(
                  this, METHODID_END_SESSION)))
          .addMethod(
            METHOD_DELETE,
            asyncUnaryCall(
              new MethodHandlers<
                DeleteInfo,
                Empty>(
                  this, METHODID_DELETE)))
          .addMethod(
            METHOD_UPDATE_ALL_TICK_COUNT,
            asyncUnaryCall(
              new MethodHandlers<
                Empty,
                Empty>(
                  this, METHODID_UPDATE_ALL_TICK_COUNT)))
          .addMethod(
            METHOD_UPDATE_ONE_TICK_COUNT,
            asyncUnaryCall(
              new MethodHandlers<
                UpdateInfo,
                Empty>(
                  this, METHODID_UPDATE_ONE_TICK_COUNT)))
          .addMethod(
            METHOD_RESET,
            asyncUnaryCall(
              new MethodHandlers<
                Empty,
                Empty>(
                  this, METHODID_RESET)))
          .build();
    }
  }

  /**
   * The async client stub. A stub holds a Channel and CallOptions that it never changes; with*
   * methods inherited from AbstractStub, such as a deadline setter, return a new stub through
   * build and leave this one as it was.
   */
  public static final class SyncableStub extends io.grpc.stub.AbstractStub<SyncableStub> {
    private SyncableStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SyncableStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to copy the stub with new options. It must return the same stub type
     * so that chained with* calls keep their type.
     */
    @java.lang.Override
    protected SyncableStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SyncableStub(channel, callOptions);
    }

    /**
     * Returns at once. Each DataChunk then goes to responseObserver.onNext, followed by
     * onCompleted, or by onError on failure. Every call opens a new ClientCall with the stub's
     * current options.
     */
    public void initiateSync(Info request,
        io.grpc.stub.StreamObserver<DataChunk> responseObserver) {
      asyncServerStreamingCall(
          getChannel().newCall(METHOD_INITIATE_SYNC, getCallOptions()), request, responseObserver);
    }

    public void getSyncInfo(SessionInfo request,
        io.grpc.stub.StreamObserver<DataChunk> responseObserver) {
      asyncServerStreamingCall(
          getChannel().newCall(METHOD_GET_SYNC_INFO, getCallOptions()), request, responseObserver);
    }

    /**
     * Returns the observer for outgoing DataChunk messages. The caller sends with onNext and must
     * finish with onCompleted so the server sees the end of its input, while server chunks arrive
     * separately on responseObserver.
     */
    public io.grpc.stub.StreamObserver<DataChunk> getChangeBatch(
        io.grpc.stub.StreamObserver<DataChunk> responseObserver) {
      return asyncBidiStreamingCall(
          getChannel().newCall(METHOD_GET_CHANGE_BATCH, getCallOptions()), responseObserver);
    }

    public io.grpc.stub.StreamObserver<DataChunk> getFullEnumerationChangeBatch(
        io.grpc.stub.StreamObserver<DataChunk> responseObserver) {
      return asyncBidiStreamingCall(
          getChannel().newCall(METHOD_GET_FULL_ENUMERATION_CHANGE_BATCH, getCallOptions()), responseObserver);
    }

    /**
     * Works like getChangeBatch, except that replies to the streamed DataChunks come back as
     * ResultChunk on responseObserver.
     */
    public io.grpc.stub.StreamObserver<DataChunk> processChangeBatch(
        io.grpc.stub.StreamObserver<ResultChunk> responseObserver) {
      return asyncBidiStreamingCall(
          getChannel().newCall(METHOD_PROCESS_CHANGE_BATCH, getCallOptions()), responseObserver);
    }

    public io.grpc.stub.StreamObserver<DataChunk> processFullEnumerationChangeBatch(
        io.grpc.stub.StreamObserver<ResultChunk> responseObserver) {
      return asyncBidiStreamingCall(
          getChannel().newCall(METHOD_PROCESS_FULL_ENUMERATION_CHANGE_BATCH, getCallOptions()), responseObserver);
    }

    /**
     * Sends one SessionInfo. responseObserver then gets a single Empty followed by onCompleted, or
     * onError if the call fails.
     */
    public void beginSession(SessionInfo request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_BEGIN_SESSION, getCallOptions()), request, responseObserver);
    }

    public void endSession(SessionInfo request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_END_SESSION, getCallOptions()), request, responseObserver);
    }

    /**
     * Sends the DeleteInfo as one unary call. The Empty reply only confirms that the call
     * completed.
     */
    public void delete(DeleteInfo request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_DELETE, getCallOptions()), request, responseObserver);
    }

    public void updateAllTickCount(Empty request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPDATE_ALL_TICK_COUNT, getCallOptions()), request, responseObserver);
    }

    public void updateOneTickCount(UpdateInfo request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPDATE_ONE_TICK_COUNT, getCallOptions()), request, responseObserver);
    }

    public void reset(Empty request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_RESET, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * The blocking client stub. Its calls hold the calling thread until a result or error arrives,
   * so it should not be called on a thread the channel needs to make progress.
   */
  public static final class SyncableBlockingStub extends io.grpc.stub.AbstractStub<SyncableBlockingStub> {
    private SyncableBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SyncableBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SyncableBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SyncableBlockingStub(channel, callOptions);
    }

    /**
     * Returns an iterator over the server's DataChunk stream. hasNext blocks until the next chunk
     * arrives or the stream ends, and a failure status surfaces from the iterator as
     * StatusRuntimeException.
     */
    public java.util.Iterator<DataChunk> initiateSync(
        Info request) {
      return blockingServerStreamingCall(
          getChannel(), METHOD_INITIATE_SYNC, getCallOptions(), request);
    }

    public java.util.Iterator<DataChunk> getSyncInfo(
        SessionInfo request) {
      return blockingServerStreamingCall(
          getChannel(), METHOD_GET_SYNC_INFO, getCallOptions(), request);
    }

    /**
     * Blocks until the reply arrives and returns the Empty. A non-OK status is thrown as
     * StatusRuntimeException.
     */
    public Empty beginSession(SessionInfo request) {
      return blockingUnaryCall(
          getChannel(), METHOD_BEGIN_SESSION, getCallOptions(), request);
    }

    public Empty endSession(SessionInfo request) {
      return blockingUnaryCall(
          getChannel(), METHOD_END_SESSION, getCallOptions(), request);
    }

    /**
     * Blocks until the delete call finishes. Errors come back as StatusRuntimeException, not as a
     * return value.
     */
    public Empty delete(DeleteInfo request) {
      return blockingUnaryCall(
          getChannel(), METHOD_DELETE, getCallOptions(), request);
    }

    public Empty updateAllTickCount(Empty request) {
      return blockingUnaryCall(
          getChannel(), METHOD_UPDATE_ALL_TICK_COUNT, getCallOptions(), request);
    }

    public Empty updateOneTickCount(UpdateInfo request) {
      return blockingUnaryCall(
          getChannel(), METHOD_UPDATE_ONE_TICK_COUNT, getCallOptions(), request);
    }

    /**
     * Blocks on a unary reset call. The Empty request and response carry no data.
     */
    public Empty reset(Empty request) {
      return blockingUnaryCall(
          getChannel(), METHOD_RESET, getCallOptions(), request);
    }
  }

  /**
   * The future client stub, which covers unary methods only. Callers attach listeners or call get
   * on the returned future.
   */
  public static final class SyncableFutureStub extends io.grpc.stub.AbstractStub<SyncableFutureStub> {
    private SyncableFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SyncableFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SyncableFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SyncableFutureStub(channel, callOptions);
    }

    /**
     * The future completes with Empty on success. If the call fails, get throws an
     * ExecutionException that wraps the StatusRuntimeException.
     */
    public com.google.common.util.concurrent.ListenableFuture<Empty> beginSession(
        SessionInfo request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_BEGIN_SESSION, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Empty> endSession(
        SessionInfo request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_END_SESSION, getCallOptions()), request);
    }

    /**
     * Starts the delete call without blocking, and cancelling the returned future cancels the
     * call.
     */
    public com.google.common.util.concurrent.ListenableFuture<Empty> delete(
        DeleteInfo request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_DELETE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Empty> updateAllTickCount(
        Empty request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPDATE_ALL_TICK_COUNT, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Empty> updateOneTickCount(
        UpdateInfo request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPDATE_ONE_TICK_COUNT, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Empty> reset(
        Empty request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_RESET, getCallOptions()), request);
    }
  }

  /**
   * These ids link each route to a branch in MethodHandlers. Ids 0 to 7 are the unary and
   * server-streaming methods, which the request-taking invoke handles, and ids 8 to 11 are the
   * bidirectional methods, which the observer-only invoke handles. Ids must stay distinct, and a
   * new method needs an id, a case in the right invoke and an addMethod entry in bindService.
   */
  private static final int METHODID_INITIATE_SYNC = 0;
  private static final int METHODID_GET_SYNC_INFO = 1;
  private static final int METHODID_BEGIN_SESSION = 2;
  private static final int METHODID_END_SESSION = 3;
  private static final int METHODID_DELETE = 4;
  private static final int METHODID_UPDATE_ALL_TICK_COUNT = 5;
  private static final int METHODID_UPDATE_ONE_TICK_COUNT = 6;
  private static final int METHODID_RESET = 7;
  private static final int METHODID_GET_CHANGE_BATCH = 8;
  private static final int METHODID_GET_FULL_ENUMERATION_CHANGE_BATCH = 9;
  private static final int METHODID_PROCESS_CHANGE_BATCH = 10;
  private static final int METHODID_PROCESS_FULL_ENUMERATION_CHANGE_BATCH = 11;

  /**
   * Implements all four ServerCalls method interfaces, so one class can be handed to whichever
   * adapter bindService picks. Each instance is bound to one methodId, and the two invoke
   * overloads switch on it to reach the matching SyncableImplBase method.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The SyncableImplBase instance whose bindService created this handler. All calls on this
     * route go to it.
     */
    private final SyncableImplBase serviceImpl;
    /**
     * The METHODID value fixed at construction, which selects the switch branch on every call.
     */
    private final int methodId;

    MethodHandlers(SyncableImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called by the unary and server-streaming adapters after they decode the single request. For
     * example, methodId 0 casts the request to Info and calls initiateSync. The unchecked casts
     * are correct only because bindService pairs each id with a descriptor of exactly these types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_INITIATE_SYNC:
          serviceImpl.initiateSync((Info) request,
              (io.grpc.stub.StreamObserver<DataChunk>) responseObserver);
          break;
        case METHODID_GET_SYNC_INFO:
          serviceImpl.getSyncInfo((SessionInfo) request,
              (io.grpc.stub.StreamObserver<DataChunk>) responseObserver);
          break;
        case METHODID_BEGIN_SESSION:
          serviceImpl.beginSession((SessionInfo) request,
              (io.grpc.stub.StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_END_SESSION:
          serviceImpl.endSession((SessionInfo) request,
              (io.grpc.stub.StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_DELETE:
          serviceImpl.delete((DeleteInfo) request,
              (io.grpc.stub.StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_UPDATE_ALL_TICK_COUNT:
          serviceImpl.updateAllTickCount((Empty) request,
              (io.grpc.stub.StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_UPDATE_ONE_TICK_COUNT:
          serviceImpl.updateOneTickCount((UpdateInfo) request,
              (io.grpc.stub.StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_RESET:
          serviceImpl.reset((Empty) request,
              (io.grpc.stub.StreamObserver<Empty>) responseObserver);
          break;
        // Reached when an id reaches this overload but has no case here, such as id 8 wired to
        // asyncUnaryCall. The server call then fails instead of quietly doing nothing.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Called by the bidirectional adapter when the call opens, before any client message arrives.
     * It returns the implementation's request observer, which the library then feeds with the
     * decoded DataChunks.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_CHANGE_BATCH:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.getChangeBatch(
              (io.grpc.stub.StreamObserver<DataChunk>) responseObserver);
        case METHODID_GET_FULL_ENUMERATION_CHANGE_BATCH:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.getFullEnumerationChangeBatch(
              (io.grpc.stub.StreamObserver<DataChunk>) responseObserver);
        case METHODID_PROCESS_CHANGE_BATCH:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.processChangeBatch(
              (io.grpc.stub.StreamObserver<ResultChunk>) responseObserver);
        case METHODID_PROCESS_FULL_ENUMERATION_CHANGE_BATCH:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.processFullEnumerationChangeBatch(
              (io.grpc.stub.StreamObserver<ResultChunk>) responseObserver);
        // Ids 0 to 7 land here if they are ever bound through a streaming adapter, so the wiring
        // mistake shows up on the first call.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC access to protobuf descriptors, for example for server reflection. The file comes
   * from SyncProto.getDescriptor, and the service is looked up by its short name "Syncable" rather
   * than the full SERVICE_NAME.
   */
  private static abstract class SyncableBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    SyncableBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return SyncProto.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("Syncable");
    }
  }

  /**
   * Attached to the whole service descriptor in getServiceDescriptor. It adds nothing to the base
   * and exists as a separate type so that file-level and method-level suppliers can be told apart.
   */
  private static final class SyncableFileDescriptorSupplier
      extends SyncableBaseDescriptorSupplier {
    SyncableFileDescriptorSupplier() {}
  }

  /**
   * One is created per MethodDescriptor, holding that method's proto name. The lookup runs only
   * when getMethodDescriptor is called, not when the descriptor constants are built.
   */
  private static final class SyncableMethodDescriptorSupplier
      extends SyncableBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    SyncableMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // findMethodByName returns null when no method in the proto has that name. The names passed
      // in, such as "initiateSync", must therefore match the proto spelling and case.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Caches the built ServiceDescriptor. It is volatile so that a thread which sees a non-null
   * value also sees the fully built object.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses double-checked locking. A first unlocked read returns the cache at once once it exists;
   * otherwise the thread locks on the class and checks again, so two threads arriving together on
   * first use still produce one build. The second thread finds the value set when it gets the lock
   * and returns it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (SyncableGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The builder adds all twelve descriptors. When build runs, gRPC checks that each
          // method's service name equals SERVICE_NAME and that no method name repeats, so a
          // mismatch fails here instead of on a later call.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new SyncableFileDescriptorSupplier())
              .addMethod(METHOD_INITIATE_SYNC)
              .addMethod(METHOD_GET_SYNC_INFO)
              .addMethod(METHOD_GET_CHANGE_BATCH)
              .addMethod(METHOD_GET_FULL_ENUMERATION_CHANGE_BATCH)
              .addMethod(METHOD_PROCESS_CHANGE_BATCH)
              .addMethod(METHOD_PROCESS_FULL_ENUMERATION_CHANGE_BATCH)
              .addMethod(METHOD_BEGIN_SESSION)
              .addMethod(METHOD_END_SESSION)
              .addMethod(METHOD_DELETE)
              .addMethod(METHOD_UPDATE_ALL_TICK_COUNT)
              .addMethod(METHOD_UPDATE_ONE_TICK_COUNT)
              .addMethod(METHOD_RESET)
              .build();
        }
      }
    }
    // Returns the local copy rather than reading the volatile field again. That saves a second
    // volatile read on every call after the first.
    return result;
  }
}
