/*
 * Acts as a local client for a remote sync replica: it builds a gRPC channel and stubs when
 * constructed, then forwards session, configuration and change-batch calls to the remote over
 * them. beginSession stores the session context, and processChangeBatch and getSyncInfo later read
 * the session id from it. endSession shuts the channel down and nulls both stubs, so it must be
 * the last remote call on an instance. A change batch is serialized into one protobuf byte array
 * and sent as a client stream of fixed-size chunks. The caller then waits on flags that the
 * response observer sets when the server finishes or fails.
 */
package com.vmware.sync;

import com.google.protobuf.ByteString;
import com.vmware.sync.interceptors.AuthnUtils;
import com.vmware.vsync.data.GlobalSyncId;
import com.vmware.vsync.data.LoadChangeContext;
import com.vmware.vsync.exceptions.RemoteNotReachableException;
import com.vmware.vsync.exceptions.SyncException;
import com.vmware.vsync.exceptions.SyncInvalidOperationException;
import com.vmware.vsync.interfaces.ApiSyncProvider;
import com.vmware.vsync.interfaces.CachedChangeDataRetriever;
import com.vmware.vsync.interfaces.ChangeDataRetriever;
import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.metadataservices.MetadataStore;
import com.vmware.vsync.metadataservices.ReplicaMetadata;
import com.vmware.vsync.sync.SyncEventHandler;
import com.vmware.vsync.sync.SyncSessionContext;

import io.grpc.CallCredentials;
import io.grpc.Channel;
import io.grpc.Context;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.MetadataUtils;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements both the provider and the change-data-retriever roles. loadChangeData resolves items
 * through getObjectFromId, which a subclass such as ProxyProviderWithCachedData overrides.
 */
public abstract class ProxyProviderBase implements ApiSyncProvider, ChangeDataRetriever {
    private static final Log _logger = LogFactory.getLog(ProxyProviderBase.class);

    /**
     * createGrpcClient sets both stubs, catchUnauthenticatedAndReset replaces them with new
     * credentials, and endSession sets them to null.
     */
    protected SyncableGrpc.SyncableBlockingStub blockingStub;
    protected SyncableGrpc.SyncableStub        asyncStub;

    /**
     * foreignPort comes from url.getPort(), which java.net.URI reports as -1 when the URI has no
     * explicit port.
     */
    protected URI url;
    protected int foreignPort;

    protected URI localHost;
    /**
     * Both stubs are rebuilt on this same channel after an authentication reset, so it must stay
     * usable for the life of the instance.
     */
    protected Channel channelWithHeader;

    /**
     * Shut down in endSession, with a wait of up to 10 seconds for termination.
     */
    protected ManagedChannel managedChannel;
    /**
     * Replaced by a fresh credential when the remote answers UNAUTHENTICATED.
     */
    protected CallCredentials callCreds;
    protected String routingId;
    protected Map<com.vmware.vsync.data.SyncId, Object> cachedData;

    /**
     * Stays null until getIdFormats runs; getSyncProviderConfiguration and getSyncBatchParameters
     * read it, so getIdFormats must be called first.
     */
    private com.vmware.vsync.data.SyncConfigInfo configInfo;

    // Client-side stream timeout in milliseconds
    private static long CLIENT_TIMEOUT_DEEFAULT = 10 * 60 * 1000;
    /**
     * With CLIENT_TIMEOUT_DEEFAULT this is 10 * 60 * 1000 = 600000 ms. It is used only as the
     * deadline of the processChangeBatch stream, not of the full-enumeration stream.
     */
    protected long clientTimeout = CLIENT_TIMEOUT_DEEFAULT;
    /**
     * 120000 ms, used as the deadline for beginSession, endSession and getSyncInfo.
     */
    protected long sessionClientTimeOut = 2 * 60 * 1000;

    /**
     * keyStore is passed to createGrpcClient and reused to get new credentials; domainId holds the
     * replicaId handed to the client defaults.
     */
    protected String keyStore = null;
    protected String domainId = null;

    /**
     * Set by beginSession; processChangeBatch and getSyncInfo read its session id, so both need
     * beginSession to have run first.
     */
    SyncSessionContext syncSessionContext;

    /**
     * Client Constructor. Takes the endpoint of the server, as well as instance name.
     *
     * @param routingId routing id information
     * @param url host url
     * @param serviceName instance name
     * @param keyStore keystore
     * @throws Exception
     */
    public ProxyProviderBase(String replicaId, URI url, String routingId, String serviceName, String keyStore) throws Exception {
        this.keyStore = keyStore;
        this.url = url;
        String localHostname = InetAddress.getLocalHost().getHostName();
        this.localHost = new URI("http://" + localHostname);
        this.foreignPort = url.getPort();
        // domainId and foreignPort must be set before createGrpcClient, because it reads both
        // fields rather than taking them as parameters.
        domainId = replicaId;

        // Create the Grpc Client
        createGrpcClient(url, routingId, serviceName != null && !serviceName.isEmpty() ? serviceName : localHostname, keyStore);
    }

    /**
     * Client Constructor. Takes the endpoint of the server, as well as instance name.
     *
     * @param routingId routing id information
     * @param url host url
     * @param serviceName instance name
     * @param keyStore keystore
     * @param clientTimeout stream timeout in milliseconds
     * @throws Exception
     */
    public ProxyProviderBase(String replicaId, URI url, String routingId, String serviceName, String keyStore, long clientTimeout) throws Exception
    {
        this.keyStore = keyStore;
        this.url = url;
        String localHostname = InetAddress.getLocalHost().getHostName();
        this.domainId = replicaId;
        this.localHost = new URI("http://" + localHostname);
        this.foreignPort = url.getPort();
        // Differs from the other constructor only in taking an explicit stream deadline, which
        // overrides the 600000 ms default.
        this.clientTimeout = clientTimeout;

        // Create the Grpc Client
        createGrpcClient(url, routingId, serviceName != null && !serviceName.isEmpty() ? serviceName : localHostname,
                keyStore);
    }

    /**
     * 
     * @return the ManagedChannel object
     */
    public ManagedChannel getManagedChannel() {
        return managedChannel;
    }

    /**
     * 
     * @return the SyncableBlockingStub object
     */
    public SyncableGrpc.SyncableBlockingStub getBlockingStub() {
        // Returns null after endSession, and a different object after an authentication reset, so
        // holding on to the result can leave a caller with a stale stub.
        return blockingStub;
    }

    /**
     * 
     * @return SyncableStub object
     */
    public SyncableGrpc.SyncableStub getAsyncStub() {
        return asyncStub;
    }

    /**
     * Creates the grpc client, sets the blockingStub, asyncStub variables inside the object
     * 
     * @param url host url
     * @param routingId routing id information
     * @param serviceName instance name
     * @param keyStore keystore
     * @throws Exception
     */
    protected void createGrpcClient(URI url, String routingId, String serviceName, String keyStore) throws Exception {
        _logger.info("Creating grpc client to host " + url.getHost());

        // Passes the url parameter but the foreignPort and domainId fields, so those fields must
        // already hold the values for this endpoint.
        final GrpcUtils.GrpcClientInfo clientInfo = GrpcUtils.createGrpcClientDefaults(url, foreignPort, routingId, serviceName, keyStore,
                this.domainId);

        // Copies all five connection objects from the client info so later calls and the auth
        // reset can use them.
        this.channelWithHeader = clientInfo.getChannel();
        this.callCreds = clientInfo.getCallCreds();
        this.blockingStub = clientInfo.getBlockingStub();
        this.asyncStub = clientInfo.getAsyncStub();
        this.managedChannel = clientInfo.getManagedChannel();
    }

    @Override
    public com.vmware.vsync.data.SyncProviderConfiguration getSyncProviderConfiguration() {
        // Reads configInfo, which only getIdFormats fills in.
        return configInfo.getSyncProviderConfiguration();
    }

    /**
     * Return the supported sync id formats.
     *
     * @return list of supported sync id formats
     */
    @Override
    public com.vmware.vsync.data.SyncIdFormatGroup getIdFormats() {
        // Each call fetches the configuration from the remote again and overwrites the cached
        // configInfo. Checked failures are rethrown wrapped in a RuntimeException that keeps the
        // cause.
        try {
            this.configInfo = getSyncInfo();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this.configInfo.getSyncIdFormatGroup();

    }

    /**
     * Helper method to fork the current context and invoke the begin session
     * @param request session details
     */
    private void beginSessionFork(SessionInfo request){
        // Context.fork keeps the current context's values but not its cancellation, so cancelling
        // the caller's context does not abort this blocking call; only the sessionClientTimeOut
        // deadline limits it.
        Context ctx = Context.current().fork();
        ctx.run(() -> {
            blockingStub.withDeadlineAfter(sessionClientTimeOut, TimeUnit.MILLISECONDS)
                    .beginSession(request);
        });
    }

    /**
     * 
     * @param syncSessionContext Session contexts
     * @throws SyncException in case of exception
     */
    @Override
    public void beginSession(SyncSessionContext syncSessionContext) throws SyncException {
        // Stored before the remote call, so later methods can read the session id even if
        // beginning the remote session fails.
        this.syncSessionContext = syncSessionContext;
        // Assigned up front so that the UNAUTHENTICATED branch can retry with the same request
        // variable after the try block has rebuilt it.
        SessionInfo request = SessionInfo.newBuilder().build();

        try {
            request = SessionInfo.newBuilder()
                    .setSessionId(syncSessionContext.getSessionId().toString())
                    .build();
            beginSessionFork(request);
        } catch (Exception e) {
            // beginSessionFork declares no checked exceptions, so e can only be unchecked here,
            // which lets the plain rethrow compile under this method's signature.
            if(!(e instanceof StatusRuntimeException)) {
                _logger.error("No known exceptions - gRPC begin session failed  ", e);
                throw e;
            }
            StatusRuntimeException ex = (StatusRuntimeException) e;
            _logger.info("Exception status is " + ex.getStatus());

            // UNAVAILABLE is mapped to RemoteNotReachableException; the original status stays only
            // in the log.
            if (ex.getStatus().getCode() == Status.Code.UNAVAILABLE) {
                final String err = "Failed to communicate to the remote host";
                _logger.error(err);
                throw new RemoteNotReachableException(err);
            } else if (ex.getStatus() == Status.FAILED_PRECONDITION || ex.getStatus().getCode() == Status.Code.FAILED_PRECONDITION) {
                final String err = "Remote session is in progress";
                _logger.error(err);
                throw new SyncInvalidOperationException("Sync session in progress on destination");
            } else if (ex.getStatus().getCode() == Status.Code.UNAUTHENTICATED) {
                // Rebuilds credentials and both stubs, then retries once with the new
                // blockingStub. Success returns normally, and a second failure is rethrown as is,
                // without status mapping.
                catchUnauthenticatedAndReset(e);
                _logger.error("Retrying on Unauth error...");
                try {
                    beginSessionFork(request);
                } catch (Exception ee) {
                    _logger.error("gRPC begin session failed  ", ee);
                    throw ee;
                }
            } else {
                // Any other gRPC status is rethrown unchanged.
                _logger.error("No known exceptions - gRPC begin session failed  ", e);
                throw e;
            }
        }
    }

    /**
     * 
     * @param syncSessionContext Session contexts
     * @throws SyncException in case of exception
     */
    @Override
    public void endSession(SyncSessionContext syncSessionContext) throws SyncException {
        try {
            // Builds the request inside a forked context so the caller's cancellation cannot abort
            // it, with the 120000 ms session deadline.
            Context ctx = Context.current().fork();
            ctx.run(() -> {
                SessionInfo request = SessionInfo.newBuilder().setSessionId(syncSessionContext.getSessionId().toString()).build();
                blockingStub.withDeadlineAfter(sessionClientTimeOut, TimeUnit.MILLISECONDS)
                        .endSession(request);
            });
        } catch (Exception e) {
            // Logged with the session id and rethrown; the finally block still closes the channel
            // first.
            _logger.error("gRPC end session failed on remote provider for session " + syncSessionContext.getSessionId(), e);
            throw e;
        } finally {
            // Runs whether or not the remote end call succeeded, so the channel is always shut
            // down. Nothing in this class rebuilds the stubs afterwards.
            try {
                if (managedChannel != null) {
                    // shut down and unset the channel and stubs.
                    managedChannel
                        .shutdown()
                        .awaitTermination(10, TimeUnit.SECONDS);
                }
                asyncStub = null;
                blockingStub = null;
            } catch (Exception e){
                // Shutdown failures, including an interrupted wait, are only logged, so
                // endSession's outcome depends only on the remote call.
                _logger.error("Failed to shut down channel", e );
            }
        }
    }


    public com.vmware.vsync.data.SyncBatchParameters getSyncBatchParameters() throws Exception {
        // Depends on configInfo having been loaded by getIdFormats.
        return this.configInfo.getSyncBatchParameters();
    }

    public SyncProvider.ChangeBatchParameters getChangeBatch(int batchSize, com.vmware.vsync.data.knowledge.SyncKnowledge destinationKnowledge) throws Exception {
        return null;
    }

    public SyncProvider.ChangeBatchParameters getFullEnumerationChangeBatch(int batchSize, com.vmware.vsync.data.SyncId lowerEnumerationBound, com.vmware.vsync.data.knowledge.SyncKnowledge destinationKnowledge) throws Exception {
        // Full enumeration is not served by this proxy; only processing of incoming batches is
        // forwarded.
        throw new SyncException("unexpected method call for remote provider.");
    }

    /**
     * Method to process the change batch. This connects to the endpoint and starts streaming the change data to remote provider.
     * 
     * @param resolutionPolicy conflict resolution policy
     * @param sourceChanges source changes
     * @param changeDataRetriever change data retriever
     * @param syncEventHandler event handler handling the sync lifecycle events
     * @param syncOperationStats sync operation statistics
     * @return SyncStatus returns sync status.
     * @throws Exception
     */
    @Override
    public SyncProvider.SyncStatus processChangeBatch(com.vmware.vsync.sync.ConflictResolutionPolicy resolutionPolicy, com.vmware.vsync.data.ChangeBatch sourceChanges, ChangeDataRetriever changeDataRetriever, SyncEventHandler syncEventHandler, SyncProvider.SyncOperationStats syncOperationStats) throws Exception {
        // Sends the whole batch as a client stream and waits for the server to finish. The
        // returned status is whatever the server last reported, or FAILURE if the stream ended in
        // error.
        final SyncProvider.SyncStatus syncStatus = new SyncProvider.SyncStatus();

        // attach the session id header to the async stub
        Metadata sessionHeader = new Metadata();
        // Every message on this stream carries the session id under
        // Constants.sessionIdMetadataKey, which needs beginSession to have stored the context.
        sessionHeader.put(Constants.sessionIdMetadataKey, this.syncSessionContext.getSessionId().toString());
        final SyncableGrpc.SyncableStub sessionStub = MetadataUtils.attachHeaders(asyncStub, sessionHeader);

        // These three holders are shared between this thread and the gRPC callback thread; atomics
        // make the observer's writes visible to the waiting loop.
        AtomicReference<Throwable> pcbThrowable = new AtomicReference<>(null);
        AtomicBoolean pcbComplete = new AtomicBoolean(false);
        AtomicReference<StreamObserver<DataChunk>> requestObserverRef = new AtomicReference<>(); // request stream, client will stream data to this object
        io.grpc.Context ctx = io.grpc.Context.current().fork();
        // The async call returns the request observer at once, before any data is sent, under a
        // deadline of clientTimeout (600000 ms by default).
        ctx.run(() -> requestObserverRef.set(sessionStub
                .withDeadlineAfter(this.clientTimeout, TimeUnit.MILLISECONDS)
                .processChangeBatch(getStreamObserver(syncStatus, pcbComplete, pcbThrowable))));

        _logger.debug("RequestObserver value: " + requestObserverRef.get());
        com.vmware.vsync.data.ProcessChangeInfo pcbInfo = new com.vmware.vsync.data.ProcessChangeInfo(sourceChanges, localHost.toString());
        // Sends every chunk and closes the request side before the wait loop starts.
        processChanges(changeDataRetriever, requestObserverRef.get(), pcbInfo, syncOperationStats);
        while (!pcbComplete.get());

        // Once pcbComplete is true, a recorded error replaces any status that onNext set with
        // FAILURE and the error's message.
        if (pcbThrowable.get() != null) {
            _logger.error("ProcessChangeBatch on the remote through proxy encountered error "
                    + pcbThrowable.get().getMessage() + ". Setting SyncStatus to FAILURE");
            syncStatus.setStatus(SyncProvider.SyncStatus.SyncStatusEnum.FAILURE, pcbThrowable.get().getMessage(), syncOperationStats);
        }

        // If the server completes without a ResultChunk carrying a status, syncStatus is returned
        // as it was first constructed.
        return syncStatus;
    }

    /**
     * 
     * @param resolutionPolicy Conflict resolution policy
     * @param sourceChanges source changes
     * @param changeDataRetriever change data retriever
     * @param syncEventHandler event handler handling the sync lifecycle events
     * @return Sync status
     * @throws Exception
     */
    @Override
    public SyncProvider.SyncStatus processFullEnumerationChangeBatch(com.vmware.vsync.sync.ConflictResolutionPolicy resolutionPolicy, com.vmware.vsync.data.FullEnumerationChangeBatch sourceChanges, ChangeDataRetriever changeDataRetriever, SyncEventHandler syncEventHandler) throws Exception {
        // Unlike processChangeBatch, this sends no session header, sets no deadline, and builds
        // fresh operation stats.
        final SyncProvider.SyncStatus syncStatus = new SyncProvider.SyncStatus();

        // Captured before the stream opens, so the recorded start time includes setting up the
        // stream.
        Instant start = Instant.now();

        AtomicReference<Throwable> pcbThrowable = new AtomicReference<>(null);
        AtomicBoolean pcbComplete = new AtomicBoolean(false);

        // stream to store change data sent by the client to be consumed by the server..
        AtomicReference<StreamObserver<DataChunk>> requestObserverRef = new AtomicReference<>();
        io.grpc.Context ctx = Context.current().fork();
        // No withDeadlineAfter is applied, so clientTimeout does not limit this stream.
        ctx.run(() -> requestObserverRef.set(asyncStub.processFullEnumerationChangeBatch(
                getStreamObserver(syncStatus, pcbComplete, pcbThrowable)))
        );

        _logger.debug("Request Observer ref: " + requestObserverRef.get());
        com.vmware.vsync.data.ProcessChangeInfo pcbInfo = new com.vmware.vsync.data.ProcessChangeInfo(sourceChanges, localHost.toString());
        SyncProvider.SyncOperationStats syncOperationStats = new SyncProvider.SyncOperationStats();
        syncOperationStats.setSyncStartTime(start);
        processChanges(changeDataRetriever, requestObserverRef.get(), pcbInfo, syncOperationStats);
        while (!pcbComplete.get());

        if (pcbThrowable.get() != null) {
            _logger.error("ProcessFullEnumerationChangeBatch on the remote through proxy encountered error "
                    + pcbThrowable.get().getMessage() + ". Setting SyncStatus to FAILURE");
            syncStatus.setStatus(SyncProvider.SyncStatus.SyncStatusEnum.FAILURE, pcbThrowable.get().getMessage(), syncOperationStats);
        }

        return syncStatus;
    }

    /**
     * 
     * @param changeDataRetriever ChangeDataRetriever interface, that can
     *            be used to get the cached data if available or fetch the
     *            change data in memory
     * @param requestObserver request stream the change data is sent to
     * @param pcbInfo pcb info object
     * @param syncOperationStats sync operation statistics
     * @throws Exception
     */
    private void processChanges(ChangeDataRetriever changeDataRetriever, StreamObserver<DataChunk> requestObserver,
            com.vmware.vsync.data.ProcessChangeInfo pcbInfo, SyncProvider.SyncOperationStats syncOperationStats) throws Exception {
        // Only a CachedChangeDataRetriever adds cached item data and its serialization type; any
        // other retriever's batch is sent as built.
        if (changeDataRetriever instanceof CachedChangeDataRetriever) {
            //cached data is retrieved only from the CachedChangeDataRetriever
            CachedChangeDataRetriever ccr = (CachedChangeDataRetriever) changeDataRetriever;
            pcbInfo.setCachedData(ccr.getCachedData());
            pcbInfo.setSerializationType(ccr.getSerializationType());
        }

        // The change info and the operation stats are converted together into one protobuf message
        // and sent as its bytes.
        com.vmware.sync.ProcessChangeInfo pcbInfoProto =
                SyncProtoUtil.convertProcessChangeInfoToProto(pcbInfo, syncOperationStats);

        byte[] toStream = pcbInfoProto.toByteArray();
        _logger.info("byte size of pcb " + toStream.length);

        int chunkSize = GrpcUtils.getChunkSize();
        // Example: 2500 bytes with a chunk size of 1000 gives ceil(2.5) = 3. The loop sends bytes
        // 0–999 and 1000–1999, and the final send carries the last 500 from index 2000.
        double numChunks =  Math.ceil(toStream.length / (double) chunkSize);
        int index = 0;
        // An empty array gives 0 chunks. The loop then runs zero times, since 0 < -1 is false, and
        // a single zero-length chunk is still sent.
        if (numChunks > 0) {
            _logger.info("Number of grpc batches " + numChunks);
        }

        // Stream all but the last chunk of data
        for (int chunkNo = 0; chunkNo < numChunks - 1; chunkNo++) {
            // Each full chunk is copied from the shared array at the running index.
            requestObserver.onNext(DataChunk.newBuilder() // Stream an array of bytes
                    .setData(ByteString.copyFrom(toStream, index, chunkSize))
                    .build());
            // Advancing by chunkSize leaves index at the start of the final, possibly shorter,
            // chunk.
            index += chunkSize;
        }

        // Stream the final chunk of data
        requestObserver.onNext(DataChunk.newBuilder() // Stream an array of bytes
                .setData(ByteString.copyFrom(toStream, index, toStream.length - index))
                .build());
        // Ends the request stream; the caller's wait then ends only when the server answers with
        // onCompleted or onError.
        requestObserver.onCompleted();
        _logger.info("Sending PCB object completed from client");
    }

    /**
     * Shared by both batch methods. onNext may run several times, and each chunk carrying a status
     * overwrites the one before.
     */
    private StreamObserver<ResultChunk> getStreamObserver(SyncProvider.SyncStatus syncStatus, AtomicBoolean pcbComplete, AtomicReference<Throwable> pcbThrowable) {
        return new StreamObserver<ResultChunk>() {
            @Override
            public void onNext(ResultChunk value) {
                _logger.info("Server invoked onNext on response observer...");
                // Result chunks without a sync status are ignored.
                if (value.hasSyncStatus()) {
                    com.vmware.sync.SyncStatus resultSyncStatus = value.getSyncStatus();
                    // Copies the status value, reason text and operation stats from the protobuf
                    // reply into the caller's SyncStatus object.
                    syncStatus.setStatus(
                            SyncProtoUtil.convertSyncStatusFromProto(resultSyncStatus).getStatus(),
                            resultSyncStatus.getReason(),
                            SyncProtoUtil.convertSyncOpStatsFromProto(resultSyncStatus.getOpStats())
                    );
                }
            }

            @Override
            public void onError(Throwable t) {
                _logger.error("Encountered error invoking processChangeBatch", t);
                // The throwable is stored before the flag is raised, so the waiting thread always
                // sees the error once it sees completion.
                pcbThrowable.set(t);
                pcbComplete.set(true);
            }

            @Override
            public void onCompleted() {
                _logger.info("Server invoked completed on response observer...");
                // Normal completion leaves pcbThrowable null, so the caller keeps the status from
                // onNext.
                pcbComplete.set(true);
            }
        };
    }

    @Override
    public ReplicaMetadata getReplicaMetadata() {
        return null;
    }

    @Override
    public MetadataStore getStore() {
        return null;
    }


    public boolean performMetadataMaintenance() throws Exception {
        return false;
    }

    public void close() throws Exception {

    }

    /* Start of ChangeDataRetriever interface */

    /**
     * 
     * @param itemContext Item change context
     * @return Object
     * @throws Exception Exception object
     */
    @Override
    public Object loadChangeData(LoadChangeContext itemContext) throws Exception {
        _logger.info("in loadChangeData proxy provider");
        // Assumes the item id is a GlobalSyncId; any other kind fails the cast. getObjectFromId is
        // called with a null data id.
        GlobalSyncId itemId= (GlobalSyncId) itemContext.getItemChange().getItemId();
        return getObjectFromId(itemId, null);
    }

    /**
     * Gets the sync information as a stream, keeps getting it until completed or error. On completion,
     * the information is returned to the caller
     *
     * @return returns the sync config 
     * @throws Exception
     */
    @Override
    public com.vmware.vsync.data.SyncConfigInfo getSyncInfo() throws Exception {
        // Shared between the calling thread, which waits, and the gRPC callback thread, which
        // fills them.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        AtomicBoolean error = new AtomicBoolean(false);
        AtomicReference<com.vmware.vsync.data.SyncConfigInfo> ret = new AtomicReference<>(null);
        AtomicReference<Throwable> ex = new AtomicReference<>(null);
        AtomicBoolean isComplete = new AtomicBoolean(false);

        StreamObserver<DataChunk> streamObserver = new StreamObserver<DataChunk>() {
            @Override
            public void onNext(DataChunk dataChunk) {
                _logger.info("On next invoked while receiving getSyncInfo");

                // Chunks are appended in arrival order and parsed only once the stream completes.
                byte[] res = dataChunk.getData().toByteArray();
                try {
                    // write is declared to throw IOException; such a failure is routed to onError
                    // so the waiting caller is released.
                    output.write(res);
                } catch (IOException e) {
                    _logger.error("Failed while getting syncInfo from foreign", e);
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable t) {
                _logger.error("Failed while getting syncInfo from foreign", t);
                // Error and cause are stored before isComplete, so the wait loop finds them when
                // it exits.
                ex.set(t);
                error.set(true);
                isComplete.set(true);
            }

            @Override
            public void onCompleted() {
                try {
                    // The unqualified SyncConfigInfo is the protobuf message from this package,
                    // converted afterwards into the domain type.
                    SyncConfigInfo syncConfigInfo = SyncConfigInfo.parseFrom(output.toByteArray());
                    com.vmware.vsync.data.SyncConfigInfo configInfo = SyncProtoUtil.convertSyncConfigInfoFromProto(syncConfigInfo);
                    _logger.info("Completed getting syncInfo from replica");
                    ret.set(configInfo);
                    // ret is set before isComplete, so the caller never reads a null result after
                    // a successful completion.
                    isComplete.set(true);

                } catch (Exception e) {
                    _logger.error("getSyncInfo() deserialization failed", e);
                    // A parse or conversion failure goes through onError, so the caller gets an
                    // exception instead of waiting forever.
                    onError(e);
                }
            }
        };

        io.grpc.Context ctx = io.grpc.Context.current().fork();
        ctx.run(() -> {
            // Reads the session id from the stored context, so getSyncInfo, and through it
            // getIdFormats, need beginSession first.
            SessionInfo request = SessionInfo.newBuilder()
                    .setSessionId(syncSessionContext.getSessionId().toString())
                    .build();
            // A server-streaming call whose chunks arrive at streamObserver, with the 120000 ms
            // session deadline.
            asyncStub.withDeadlineAfter(sessionClientTimeOut, TimeUnit.MILLISECONDS).getSyncInfo(request, streamObserver);
        });

        // Checking error both inside and after the loop makes a failure throw whether it is seen
        // while waiting or only at completion.
        while (!isComplete.get()) {
            if (error.get()) {
                // The stored throwable becomes the cause of a plain Exception.
                throw new Exception(ex.get());
            }
        }
        if (error.get()) {
            throw new Exception(ex.get());
        }

        _logger.info("Completed receiving getSyncInfo");
        return ret.get();
    }

    private boolean catchUnauthenticatedAndReset(Throwable ex)
    {
        // Returns true only for a StatusRuntimeException with code UNAUTHENTICATED, and only then
        // changes any state.
        if(ex instanceof StatusRuntimeException) {
            StatusRuntimeException e = (StatusRuntimeException) ex;
            if (e.getStatus().getCode() == Status.Code.UNAUTHENTICATED) {
                // make sure to reseed the auth
                callCreds = AuthnUtils.getCredential(e, null, this.keyStore);
                // Both stubs are rebuilt on the existing channelWithHeader, so the channel itself
                // is not recreated.
                blockingStub = SyncableGrpc.newBlockingStub(channelWithHeader)
                        .withCallCredentials(callCreds);
                asyncStub = SyncableGrpc.newStub(channelWithHeader)
                        .withCallCredentials(callCreds);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getSession() {
        return null;
    }

    @Override
    public void delete(String domainId) throws SyncException {}

    /**
     * Returns true for any id without asking the remote.
     */
    public boolean canDeleteItemMetadata(String id) {
        return true;
    }

    @Override
    public void updateAllItems() {
    }

    @Override
    public void updateOneItem(String ItemId, long tickCount, boolean toggleDeleteStatus) {
    }

    @Override
    public void recreateMetadata() throws Exception {
    }

    public Long getItemIdPrefix(String id) throws Exception {
        return null;
    }
}
