/*
 * Serves a gRPC sync service for one replica. It drives outbound sync sessions through a shared
 * SyncOrchestrator and answers inbound calls from a peer by delegating to a local ApiSyncProvider
 * that subclasses create. initiateSync holds the public lock while it wires the local provider and
 * a newly built remote proxy into the orchestrator, and it streams stage progress back through an
 * Observer registered on the orchestrator. On the receiving side, beginSession registers a session
 * and processChangeBatch buffers a chunked request, applies it locally and counts activity. A
 * single-thread scheduler ends sessions whose activity count has not grown within
 * SERVER_REQUEST_TIMEOUT, and endSession removes the session from that count map.
 */
package com.vmware.sync;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.Empty;
import com.google.protobuf.Timestamp;
import com.vmware.af.VmAfClient;
import com.vmware.hvc.providers.ApiSyncProviderBase;
import com.vmware.vim.featurestateswitch.FeatureState;
import com.vmware.vsync.exceptions.RemoteNotReachableException;
import com.vmware.vsync.exceptions.SyncException;
import com.vmware.vsync.exceptions.SyncInProgressException;
import com.vmware.vsync.interfaces.ApiSyncProvider;
import com.vmware.vsync.interfaces.ChangeDataRetriever;
import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.sync.SessionProgressStage;
import com.vmware.vsync.sync.SyncDirectionOrder;
import com.vmware.vsync.sync.SyncEventHandler;
import com.vmware.vsync.sync.SyncOrchestrator;
import com.vmware.vsync.sync.event.SyncStageProgress;

import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class reads this.local after calling initLocalProvider and this.remote after calling
 * createRemoteProxyProvider, so implementations are expected to assign those fields there.
 */
public abstract class SyncImplBase extends SyncableGrpc.SyncableImplBase {
	private static final Log _logger = LogFactory.getLog(SyncImplBase.class);

	/**
	 * 3600 seconds is one hour, the same value that getMetadataMaintenanceWaitTimeSeconds returns.
	 */
	public static final int PMM_DEFAULT_WAIT_TIME_SECONDS = 3600;
	protected ApiSyncProvider local;
	protected ApiSyncProvider remote;
	protected String replicaName = "local";
	/**
	 * A single orchestrator, created in the constructor, is reused by every initiateSync call; the
	 * lock keeps those calls from overlapping.
	 */
	SyncOrchestrator orchestrator;
	SyncEventHandler syncEventHandler;
	/**
	 * Maps a caller's response stream to the progress observer registered for it, so that
	 * completion or failure can find the observer and deregister it.
	 */
	Map<StreamObserver, ObserveSessionProgress> responseObserverMap;
	/**
	 * Maps a session id to a count of calls seen for that session; every access synchronizes on
	 * the map itself, because the monitor thread and request threads share it.
	 */
	Map<String, AtomicInteger> sessionActivityMap;
	/**
	 * Has one thread, so monitor tasks run one at a time.
	 */
	ScheduledExecutorService sessionMonitorScheduler;
	/**
	 * Must be set before initiateSync, which otherwise fails with INTERNAL; it is also handed to a
	 * lazily created local provider.
	 */
	protected String keyStore = null;

	// Timeout interval when waiting for requests from client.
	long SERVER_REQUEST_TIMEOUT = 600000;
	// Timeout interval on client side
	long CLIENT_REQUEST_TIMEOUT = 600000;
	// public lock for objects that inherit this class
	public Lock lock = new ReentrantLock();

	/**
	 * Construction fails if the domain id lookup through a VmAfClient bound to localhost throws;
	 * the id is set on the orchestrator once for all later syncs.
	 */
	public SyncImplBase() throws Exception {
		orchestrator = new SyncOrchestrator();
		VmAfClient vmAfClient = new VmAfClient("localhost");
		String domainId = vmAfClient.getDomainID();
		orchestrator.setDomainId(domainId);
		responseObserverMap = new HashMap<>();
		sessionActivityMap = new HashMap<>();
		sessionMonitorScheduler = Executors.newSingleThreadScheduledExecutor(
				new ThreadFactoryBuilder().setNameFormat("sync-session-mon-%d").build());
	}

	/**
	 * Called lazily from initiateSync when local is still null at request time.
	 */
	public abstract void initLocalProvider() throws Exception;

	public abstract String getReplicaTableName() throws Exception;

	public abstract String getItemTableName() throws Exception;

	public abstract <T extends ApiSyncProviderBase> T getLocalProvider() throws Exception;

	/**
	 * Affects only monitor tasks scheduled afterwards, because each task reads the delay when it
	 * is scheduled.
	 */
	public void setServerQuestTimeout(long milliseconds){
		this.SERVER_REQUEST_TIMEOUT = milliseconds;
	}

	public void setClientRequestTimeout(long milliseconds){
		this.CLIENT_REQUEST_TIMEOUT = milliseconds;
	}

	public void setKeyStore(String store) {
		this.keyStore = store;
	}

	public String getKeyStore() {
		return this.keyStore;
	}

	public long getClientRequestTimeout() {
		return this.CLIENT_REQUEST_TIMEOUT;
	}

	protected int getMetadataMaintenanceWaitTimeSeconds() {
		return 3600;
	}

	/*
	 * Check of providers should _always_ perform PMM using this function.
	 */
	protected boolean alwaysPerformMetadataMaintenance() {
		return false;
	}

	/**
	 * Private function which determines if metadata maintenance will be run on
	 * the sync origin.
	 *
	 * @param request
	 * @return True if metadata maintenance should be run, false otherwise.
	 */
	private boolean shouldRunMetadataMaintenance(Info request) {
		// The order only decides which reason is logged: any one of the three conditions returns
		// true, and only when all are false does the method skip maintenance.
		if (alwaysPerformMetadataMaintenance()) {
			_logger.info("Sync impl has metadata maintenance set to always.");
		} else if (SyncMetadataUtils.isFirstMetadataMaintenance(local)) {
			_logger.info("Sync impl detects first metadata maintenance.");
		} else if (request.getRunMetadataMaintenance()) {
			_logger.info("Sync request has run metadata maintenance set to true.");
		} else {
			_logger.info("Skipping metadata maintenance since none of the conditions are met.");
			return false;
		}
		return true;
	}

	@Override
	public void updateAllTickCount(Empty request, StreamObserver<Empty> responseObserver) {
		// Refuses while the local provider reports an active sync session context, so tick counts
		// are not changed mid-sync; the caller gets FAILED_PRECONDITION naming that session.
		if (local.getSyncSessionContext() != null) {
			String errMsg = "Sync session in progress: " + local.getSyncSessionContext().getSessionId();
			responseObserver.onError(
					new StatusRuntimeException(Status.FAILED_PRECONDITION.withDescription(errMsg)));
			_logger.error(errMsg);
			return;
		}
		try {
			local.updateAllItems();
			responseObserver.onNext(Empty.newBuilder().build());
			responseObserver.onCompleted();
			_logger.info("Update all tick count complete");
		} catch (Throwable t) {
			// Any Throwable from the provider, including errors, reaches the caller as INTERNAL
			// with its text.
			responseObserver.onError(new StatusRuntimeException(Status.INTERNAL.withDescription(t.toString())));
			_logger.error("Update all tick count error: " + t.toString());
		}
	}

	@Override
	public void updateOneTickCount(UpdateInfo request, StreamObserver<Empty> responseObserver) {
		// The same active-session guard as updateAllTickCount, applied before a single-item
		// update.
		if (local.getSyncSessionContext() != null) {
			String errMsg = "Sync session in progress: " + local.getSyncSessionContext().getSessionId();
			responseObserver.onError(
					new StatusRuntimeException(
							Status.FAILED_PRECONDITION.withDescription(errMsg)));
			_logger.error(errMsg);
			return;
		}
		try {
			// The item id, new tick count and delete-toggle flag are passed to the provider
			// unchanged.
			local.updateOneItem(request.getItemId(), request.getTickCount(), request.getToggleDeleteStatus());
			responseObserver.onNext(Empty.newBuilder().build());
			responseObserver.onCompleted();
			_logger.info("Update all tick count complete");
		} catch (Throwable t) {
			responseObserver.onError(new StatusRuntimeException(Status.INTERNAL.withDescription(t.toString())));
			_logger.error("Update all tick count error: " + t.toString());
		}
	}

	@Override
	public void initiateSync(Info request, StreamObserver<DataChunk> responseObserver) {
		// Checked first because both the lazy provider setup and the sync need the key store.
		if (this.keyStore == null) {
			String errorMsg = "KeyStore is not set. InitiateSync failed.";
			_logger.error(errorMsg);
			responseObserver.onError(Status.INTERNAL.withDescription(errorMsg).asRuntimeException());
			return;
		}
		// If setup fails, the exception is sent to the caller as is and the lock is never taken.
		if (this.local == null) {
			try {
				_logger.warn("Local provider not initialized on service startup, attempting to initialize..");
				initLocalProvider();
				this.getLocalProvider().setKeyStore(this.keyStore);
			} catch (Exception e) {
				_logger.error("Failed to create local provider ", e);
				responseObserver.onError(e);
				return;
			}
		}
		// The lock is held for the whole synchronize call and released only in finally, so
		// concurrent initiateSync calls, and subclass code using the same lock, run strictly one
		// after another.
		lock.lock();
		_logger.info("acquired lock");
		ObserveSessionProgress sessionProgressObs = null;
		try {
			// The observer is registered before synchronize so that every stage event reaches this
			// caller; the map entry lets the observer remove itself on COMPLETED.
			sessionProgressObs = new ObserveSessionProgress(responseObserver);
			orchestrator.getSessionProgress().addObserver(sessionProgressObs);
			responseObserverMap.put(responseObserver, sessionProgressObs);
			orchestrator.setLocalProvider(this.local);
			orchestrator.setRemoteDomainId(request.getReplicaId());
			// The request's replica id names the remote domain, and its URL gives the proxy
			// endpoint; a malformed URL ends in the generic catch as INTERNAL.
			createRemoteProxyProvider(request.getReplicaId(), new URI(request.getUrl()));
			orchestrator.setRemoteProvider(this.remote);
			boolean runPmm = false;
			// The maintenance decision is made only when the feature flag is on; if the flag check
			// or the decision throws, runPmm keeps false and the sync still proceeds.
			try {
				if (FeatureState.getHybridVC_SyncaaS()) {
					runPmm = shouldRunMetadataMaintenance(request);
				}
			} catch (Exception e) {
				_logger.warn("PMM failed. Continuing with attempt to sync.", e);
			}

			boolean isFullEnumeration = isFullEnumeration(request);
			// This server always syncs in the UPLOAD direction for requests it initiates.
			orchestrator.setSyncDirection(SyncDirectionOrder.UPLOAD);
			syncEventHandler = orchestrator.getDestinationSyncEventHandler();
			orchestrator.synchronize(runPmm, isFullEnumeration);
		} catch (SyncInProgressException e) {
			_logger.error("Sync exception ", e);
			// The trailer tells the caller whether the session in progress was reported at the
			// source or at the destination, going by the exception text; the observer is dropped
			// because no COMPLETED event will follow.
			if (e.getMessage().contains(Constants.SYNC_IN_PROGRESS_ERROR)) {
				Metadata trailers = new Metadata();
				if (e.getMessage().contains(Constants.SYNC_SOURCE)) {
					trailers.put(Constants.SYNC_IN_PROGRESS_EX_KEY, Constants.SYNC_SOURCE);
				} else if (e.getMessage().contains(Constants.SYNC_DEST)) {
					trailers.put(Constants.SYNC_IN_PROGRESS_EX_KEY, Constants.SYNC_DEST);
				}
				responseObserver.onError(new StatusException(Status.FAILED_PRECONDITION, trailers));
				orchestrator.getSessionProgress().deleteObserver(sessionProgressObs);
				responseObserverMap.remove(sessionProgressObs._responseObserver);
			}
			return;
		} catch (RemoteNotReachableException e) {
			// An unreachable peer is reported as UNAVAILABLE, and this caller's observer is
			// deregistered.
			responseObserver.onError(new StatusException(Status.UNAVAILABLE));
			orchestrator.getSessionProgress().deleteObserver(sessionProgressObs);
			responseObserverMap.remove(sessionProgressObs._responseObserver);
			return;
		} catch (Exception e) {
			_logger.error("Failed to initiate sync ", e);
			responseObserver.onError(Status.INTERNAL.withDescription(e.getMessage()).asRuntimeException());
			orchestrator.getSessionProgress().deleteObserver(sessionProgressObs);
			responseObserverMap.remove(sessionProgressObs._responseObserver);
			return;
		} finally {
			// Runs on both success and failure: it shuts the proxy's channel down immediately and
			// clears remote so the next call builds a fresh proxy; failures here are only logged,
			// so the unlock is always reached.
			try {
				if (remote != null) {
					if (remote instanceof ProxyProviderBase) {
						ProxyProviderBase remoteProxy = (ProxyProviderBase) remote;
						if (remoteProxy.getManagedChannel() != null) {
							remoteProxy.getManagedChannel().shutdownNow();
						}
						_logger.debug("Shut down channels of remote proxy provider");
					}
					remote = null;
				}
			} catch (Throwable e) {
				_logger.warn("Failed to execute finally block ", e);
			}
			lock.unlock();
			_logger.info("Unlocked");
		}
	}

	private boolean isFullEnumeration(Info request) {
		if (request.getIsFullEnumeration()) {
			_logger.info("Full Enumeration needed for this sync session");
			return true;
		}
		return false;
	}

	/**
	 * This overload is used by the receive paths, which name the peer "source" and pass along item
	 * data cached in the request.
	 */
	protected abstract void createRemoteProxyProvider(String replicaId, URI endPoint,
			Map<com.vmware.vsync.data.SyncId, Object> cachedData) throws Exception;

	protected abstract void createRemoteProxyProvider(String replicaId, URI endPoint) throws Exception;

	private void validateSession(String sessionId) throws StatusException {
		// The convergence-check id bypasses the match with the local session.
		if (sessionId.equals(Constants.CONVERGENCE_SESSION_ID)) {
			_logger.info("Get sync knowledge for check convergence");
		} else {
			// A mismatch and any failure reading the local session both end as
			// FAILED_PRECONDITION, because the inner throw is also caught below and rethrown with
			// the same status.
			try {
				if (!sessionId.equals(local.getSession())) {
					_logger.error("Local session Id " + local.getSession()
							+ " does not match with session id of request "
							+ sessionId);
					throw new StatusException(Status.FAILED_PRECONDITION);
				}
			} catch (Exception e) {
				_logger.error("Failed to validate session", e);
				throw new StatusException(Status.FAILED_PRECONDITION);
			}
		}

	}

	@Override
	public void getSyncInfo(SessionInfo request, StreamObserver<DataChunk> responseObserver) {
		_logger.info("In getSyncInfo ");
		try {
			// The session must match before any configuration is read or sent.
			validateSession(request.getSessionId());
			com.vmware.vsync.data.SyncConfigInfo info = local.getSyncInfo();
			_logger.info("Getting syncInfo from local provider " + local.getIdFormats());
			SyncConfigInfo syncConfigInfoProto = SyncProtoUtil.convertSyncConfigInfoToProto(info);
			byte[] result = syncConfigInfoProto.toByteArray();
			int chunkSize = GrpcUtils.getChunkSize();
			// Example: a 2500-byte message with a chunk size of 1024 gives numChunks 3, so the
			// loop sends two full chunks at offsets 0 and 1024.
			double numChunks = Math.ceil((double) result.length / chunkSize);
			int index = 0;
			for (int chunkNo = 0; chunkNo < numChunks-1; chunkNo++) {
				responseObserver.onNext(
						DataChunk.newBuilder().setData(ByteString.copyFrom(result, index, chunkSize)).build());
				index += chunkSize;
			}
			// The last chunk carries the remainder: 2500 - 2048 = 452 bytes in the example; an
			// empty message gives numChunks 0, skips the loop and sends one empty chunk.
			responseObserver.onNext(DataChunk.newBuilder()
					.setData(ByteString.copyFrom(result, index, result.length-index)).build());
			_logger.info("Returning completed on getSyncInfo****");
			responseObserver.onCompleted();
		} catch (StatusException e) {
			_logger.info("session validation failed", e);
			responseObserver.onError(e);
		} catch (Exception e) {
			_logger.info("failed to getSyncInfo ", e);
			responseObserver.onError(e);
		}
	}

	/**
	 * getChangeBatch is just a dummy; it always returns null.
	 */
	@Override
	public StreamObserver<DataChunk> getChangeBatch(StreamObserver<DataChunk> responseObserver) {
		return null;
	}

	@Override
	public StreamObserver<DataChunk> processChangeBatch(StreamObserver<ResultChunk> responseObserver) {
		// The session id comes from the current gRPC Context rather than from the message, because
		// the request body arrives only as streamed chunks.
		String sessionId = Constants.sessionIdContextKey.get();
		// Count the number of calls to sessionId and
		// save the result to the sessionActivityMap.
		updateSessionActivity(sessionId);
		try {
			// Activity is counted before validation, so even a rejected call raises the count for
			// that id.
			validateSession(sessionId);
		} catch (StatusException e) {
			responseObserver.onError(e);
			// After the error is sent, this no-op observer accepts and drops any chunks the client
			// still streams.
			return new StreamObserver<DataChunk>() {
				@Override
				public void onNext(DataChunk value) {
				}

				@Override
				public void onError(Throwable t) {
				}

				@Override
				public void onCompleted() {
				}
			};
		}
		_logger.info("in ProcessChangeBatch ");
		return new StreamObserver<DataChunk>() {

			// Buffers the whole request in memory; the chunks joined in arrival order must form
			// one serialized ProcessChangeInfo.
			ByteArrayOutputStream output = new ByteArrayOutputStream();

			private void updateResult(byte[] res) throws IOException {
				output.write(res);
			}

			@Override
			public void onNext(DataChunk value) {
				byte[] res = value.getData().toByteArray();
				// A failed write is only logged, so that chunk is missing from the buffer and
				// parsing at completion is likely to fail.
				try {
					updateResult(res);
				} catch (IOException e) {
					_logger.error("Failed to save recieved DataChunk", e);
				}
			}

			@Override
			public void onError(Throwable t) {
				// Only logs; the client's stream failed, so no result is sent and the buffered
				// data is never processed.
				if (t instanceof StatusException) {
					_logger.error("Encountered grpc request error: " + ((StatusException) t).getStatus()
								+ ". Request likely won't be processed.");
				} else if (t instanceof StatusRuntimeException) {
					_logger.error("Encountered grpc request error: " + ((StatusRuntimeException) t).getStatus()
								+ ". Request likely won't be processed.");
				}
				_logger.error("Exception encountered: ", t);
			}

			@Override
			public void onCompleted() {
				_logger.info("PCB - completed receiving stream from client....");
				SyncStatus syncStatus;
				SyncProvider.SyncOperationStats syncOpStats = null;
				com.vmware.vsync.data.ChangeBatch changes = null;
				com.vmware.vsync.data.ProcessChangeInfo changeInfo = null;
				try {
					byte[] dataSentFromClient = output.toByteArray();
					_logger.info("byte size of pcb received " + dataSentFromClient.length);
					ProcessChangeInfo processChangeInfoProto = ProcessChangeInfo.parseFrom(dataSentFromClient);
					changeInfo = SyncProtoUtil.convertProcessChangeInfoFromProto(processChangeInfoProto);
					_logger.info("Completed de-serialization from proto");
					syncOpStats =
							SyncProtoUtil.getSyncOpStatsFromProcessChangeInfoProto(processChangeInfoProto);
					changes = changeInfo.getChangeBatch();
					_logger.info("Change object size" + changes.getChanges().size());
					// Each change is linked back to its batch before it is handed to the provider.
					for (com.vmware.vsync.data.ItemChange change : changes.getChanges()) {
						change.setChangeBatch(changes);
					}
					_logger.info(
							"Creating remote proxy provider for PCB source with " + "URL "
									+ changeInfo.getEndpoint());
					// The remote proxy points at the sending peer's endpoint and carries its
					// cached item data; it is then passed to the provider, cast to
					// ChangeDataRetriever, to fetch item data for the changes.
					createRemoteProxyProvider("source", new URI(changeInfo.getEndpoint()),
							changeInfo.getCachedData());
					_logger.info("Size of the cached data changeInfo: " + changeInfo.getCachedData().size());
					// The conflict resolution policy comes from the local provider's own
					// configuration, not from the request.
					SyncProvider.SyncStatus status = local
							.processChangeBatch(local.getSyncProviderConfiguration().getConflictResolutionPolicy(),
									changes, (ChangeDataRetriever) remote, new SyncEventHandler(), syncOpStats);
					// Increment the activity count (by 1) after a processChangeBatch operation
					// completes for a given sessionId.
					updateSessionActivity(sessionId);
					syncStatus = SyncProtoUtil.convertSyncStatusToProto(status);
				} catch (StatusException e) {
					_logger.error("Failed to process change batch", e);
					syncStatus = SyncStatus.newBuilder().setStatus(SyncStatus.SyncStatusEnum.FAILURE)
							.setReason(e.getMessage())
							.setOpStats(SyncProtoUtil.convertSyncOpStatsToProto(syncOpStats)).build();
					responseObserver.onError(e);
					return;
				} catch (Exception e) {
					_logger.error("Failed to process change batch", e);
					String reason = e.getMessage() == null ? "Failure in PCB" : e.getMessage();
					syncStatus = SyncStatus.newBuilder().setStatus(SyncStatus.SyncStatusEnum.FAILURE).setReason(reason)
							.setOpStats(SyncProtoUtil.convertSyncOpStatsToProto(syncOpStats)).build();
					// Non-status failures reach the caller as INTERNAL, with the exception
					// attached as the cause.
					responseObserver.onError(new StatusRuntimeException(Status.INTERNAL.withCause(e)));
					return;
				}
				// Work already applied locally is kept, but a client that has cancelled gets
				// CANCELLED instead of the result.
				if (Context.current().isCancelled()) {
					_logger.warn("Request was canceled. Setting responseObserver.onError");
					responseObserver.onError(Status.CANCELLED.withDescription("Cancelled by client")
							.asRuntimeException());
				} else {
					ResultChunk chunk = ResultChunk.newBuilder().setSyncStatus(syncStatus).build();
					responseObserver.onNext(chunk);
					responseObserver.onCompleted();
				}
			}
		};
	}

	@Override
	public StreamObserver<DataChunk> processFullEnumerationChangeBatch(StreamObserver<ResultChunk> responseObserver) {
		return new StreamObserver<DataChunk>() {

			ByteArrayOutputStream output = new ByteArrayOutputStream();

			private void updateResult(byte[] res) throws IOException {
				output.write(res);
			}

			@Override
			public void onNext(DataChunk value) {
				byte[] res = value.getData().toByteArray();
				try {
					updateResult(res);
				} catch (IOException e) {
					_logger.error("Failed to save recieved DataChunk", e);
				}
			}

			@Override
			public void onError(Throwable t) {
			}

			@Override
			public void onCompleted() {
				_logger.info("completed receiving stream from client....");
				SyncStatus syncStatus;
				SyncProvider.SyncOperationStats syncOpStats = null;
				com.vmware.vsync.data.ProcessChangeInfo changeInfo;
				com.vmware.vsync.data.FullEnumerationChangeBatch changes;
				try {
					ProcessChangeInfo processChangeInfoProto = ProcessChangeInfo.parseFrom(output.toByteArray());
					changeInfo = SyncProtoUtil.convertProcessChangeInfoFromProto(processChangeInfoProto);
					syncOpStats = SyncProtoUtil.getSyncOpStatsFromProcessChangeInfoProto(processChangeInfoProto);
					changes = changeInfo.getFullEnumerationChangeBatch();
					for (com.vmware.vsync.data.ItemChange change : changes.getChanges()) {
						change.setChangeBatch(changes);
					}
					_logger.info("Creating remote proxy provider for PCB source with "
							+ "URL " + changeInfo.getEndpoint());
					createRemoteProxyProvider("source", new URI(changeInfo.getEndpoint()),
							changeInfo.getCachedData());
					SyncProvider.SyncStatus status = local.processFullEnumerationChangeBatch(
								local.getSyncProviderConfiguration().getConflictResolutionPolicy(),
								changes, (ChangeDataRetriever) remote, new SyncEventHandler());
					syncStatus = SyncProtoUtil.convertSyncStatusToProto(status);
				} catch (Exception e) {
					_logger.error("Failed to process change batch", e);
					syncStatus = SyncStatus.newBuilder().setStatus(SyncStatus.SyncStatusEnum.FAILURE)
							.setReason(e.getMessage() == null ? e.toString() : e.getMessage())
							.setOpStats(SyncProtoUtil.convertSyncOpStatsToProto(syncOpStats)).build();
					// Any failure is sent to the caller as the raw exception.
					responseObserver.onError(e);
					return;
				}
				ResultChunk chunk = ResultChunk.newBuilder().setSyncStatus(syncStatus).build();
				responseObserver.onNext(chunk);
				responseObserver.onCompleted();
			}
		};

	}

	/**
	 * Creates the counter at zero the first time an id is seen, then increments it, so the first
	 * call for a new id leaves the count at 1.
	 */
	public void updateSessionActivity(String sessionId) {
		synchronized (sessionActivityMap) {
			if (!sessionActivityMap.containsKey(sessionId)) {
				sessionActivityMap.put(sessionId, new AtomicInteger(0));
			}
			sessionActivityMap.get(sessionId).getAndIncrement();
		}
	}

	/**
	 * Takes both the object lock and the map lock; other map users take only the map lock, so
	 * removal still serializes with them.
	 */
	public synchronized void removeSessionIdFromMap(String sessionId) {
		synchronized (sessionActivityMap) {
			sessionActivityMap.remove(sessionId);
		}
	}

	@Override
	public synchronized void beginSession(SessionInfo request, StreamObserver<Empty> responseObserver) {
		String sessionId = request.getSessionId();
		UUID uuidSession = UUID.fromString(sessionId);
		SyncSessionContextImpl context = new SyncSessionContextImpl(uuidSession);
		try {
			_logger.info("Begin Session for id:  " + sessionId);
			local.beginSession(context);
			// Add the sessionId to the sync session activity map after beginSession
			// succeeds.
			updateSessionActivity(sessionId);
			responseObserver.onNext(Empty.getDefaultInstance());
		} catch (SyncException e) {
			// A local session that is already active is told apart from other failures by its
			// message text and is reported as FAILED_PRECONDITION; other sync errors become
			// INTERNAL.
			if (e.getMessage().contains("Sync session in progress")) {
				_logger.error("Begin Session on local failed ", e);
				responseObserver.onError(new StatusRuntimeException(
						Status.FAILED_PRECONDITION.withDescription(e.toString())));
				return;
			}
			_logger.error("Begin Session on local failed ", e);
			responseObserver.onError(new StatusRuntimeException(
					Status.INTERNAL.withDescription(e.toString())));
			return;
		} catch (Exception e) {
			_logger.error("Begin Session failed ", e);
			responseObserver.onError(new StatusRuntimeException(
					Status.INTERNAL.withDescription(e.toString())));
			return;
		}
		// Start a schedule task to monitor the session for inactivity.
		synchronized (sessionActivityMap) {
			// Overwrites the counter with a fresh zero, so the first monitor check compares
			// against activity after begin: any processChangeBatch call in the window raises the
			// count to at least 1 and keeps the session alive.
			sessionActivityMap.put(sessionId, new AtomicInteger(0));
		}
		scheduleSingleSessionMonitorTask(sessionId, 0);
		responseObserver.onCompleted();
	}

	/**
	 * A one-shot check that compares the session's current count with the snapshot taken when the
	 * task was scheduled.
	 */
	private class SessionMonitorTask implements Runnable {
		String sessionId;
		int activityCount;

		public SessionMonitorTask(String sessId, int count) {
			this.sessionId = sessId;
			this.activityCount = count;
		}

		@Override
		public void run() {
			synchronized (sessionActivityMap) {
				// A missing key means endSession already removed the session, so the task does
				// nothing and the chain of checks stops.
				if (sessionActivityMap.containsKey(sessionId)) {
					int currentActivityCount = sessionActivityMap.get(sessionId).get();
					// Example: with a snapshot of 0 and a current count of 3, a new task is
					// scheduled with 3; if the count is still 3 at the next check, the session is
					// ended.
					if (currentActivityCount > activityCount) {
						// Activity has occurred for this session.
						// Schedule another monitoring task for the session to check in
						// again later.
						scheduleSingleSessionMonitorTask(sessionId, currentActivityCount);
					} else {
						// No activity has occurred in the last monitor interval.
						// This session is inactive and should be ended.
						_logger.info("Detected inactive session: " + sessionId + ". Ending session on local provider.");
						SyncSessionContextImpl context = new SyncSessionContextImpl(
								UUID.fromString(sessionId));
						// Failures are only logged; the map entry is left in place and no further
						// check is scheduled.
						try {
							local.endSession(context);
						} catch (Exception e) {
							_logger.error("Ending session on local provider encountered exception." + e);
						}
					}
				}
			}
		}
	}

	private void scheduleSingleSessionMonitorTask(String sessionId, int activityCount) {
		SessionMonitorTask monitorTask = new SessionMonitorTask(sessionId, activityCount);
		// The delay is the server timeout read at scheduling time, 600000 ms (ten minutes) by
		// default.
		sessionMonitorScheduler.schedule(monitorTask, SERVER_REQUEST_TIMEOUT,
				TimeUnit.MILLISECONDS);
	}

	@Override
	public synchronized void endSession(SessionInfo request, StreamObserver<Empty> responseObserver) {
		String sessionId = request.getSessionId();
		UUID uuidSession = UUID.fromString(sessionId);
		SyncSessionContextImpl context = new SyncSessionContextImpl(uuidSession);
		try {
			_logger.info("end Session for id:  " + sessionId);
			local.endSession(context);
			responseObserver.onNext(Empty.getDefaultInstance());
		} catch (Exception e) {
			_logger.error("End Session failed ", e);
			responseObserver.onError(new StatusRuntimeException(
					Status.INTERNAL.withDescription(e.toString())));
			return;
		}
		// Removal makes the pending monitor task find no key and stop.
		removeSessionIdFromMap(sessionId);
		responseObserver.onCompleted();
	}

	/**
	 * Synchronized so that progress messages from different threads are not written to a response
	 * stream at the same time.
	 */
	private synchronized void updateSessionStatus(StreamObserver<DataChunk> responseObserver, String sessionId,
			SyncStageProgress stageProgress) {
		Instant time = Instant.now();
		Timestamp timestamp = Timestamp.newBuilder().setSeconds(time.getEpochSecond()).setNanos(time.getNano()).build();
		// Each progress event is sent as one serialized SessionInfo wrapped in a DataChunk, not as
		// part of a larger chunked payload.
		SessionInfo.Builder statusBuilder = SessionInfo.newBuilder()
				.setSessionId(sessionId)
				.setStage(SyncProtoUtil.convertSessionStageToProto(stageProgress.getStage()))
				.setTimestamp(timestamp);
		// The sync status is included only when the progress event carries one.
		if (stageProgress.getSyncStatus() != null) {
			statusBuilder.setSyncStatus(
					SyncProtoUtil.convertSyncStatusToProto(stageProgress.getSyncStatus()));
		}
		responseObserver.onNext(DataChunk.newBuilder().setData(statusBuilder.build().toByteString()).build());
	}

	/**
	 * Relays orchestrator progress events for one initiateSync caller and closes that caller's
	 * stream when the session completes.
	 */
	private class ObserveSessionProgress implements Observer {
		StreamObserver<DataChunk> _responseObserver;

		public ObserveSessionProgress(StreamObserver<DataChunk> responseObserver) {
			this._responseObserver = responseObserver;
		}

		@Override
		public void update(Observable o, Object arg) {
			SyncStageProgress syncStageProgress = (SyncStageProgress) arg;
			// On completion the session id is taken from the event itself; for other stages it is
			// read from the orchestrator's current session.
			if (syncStageProgress.getStage() == SessionProgressStage.COMPLETED) {
				updateSessionStatus(_responseObserver,
						syncStageProgress.getSessionId(), syncStageProgress);
			} else {
				updateSessionStatus(_responseObserver,
						orchestrator.getSessionId().toString(),
						syncStageProgress);
			}
			// On completion the stream is closed and the observer removes itself from both the
			// orchestrator and the map, so later sessions do not write to a finished stream.
			if (syncStageProgress.getStage() == SessionProgressStage.COMPLETED) {
				_responseObserver.onCompleted();
				if (responseObserverMap.get(_responseObserver) != null) {
					orchestrator.getSessionProgress().deleteObserver(
							responseObserverMap.get(_responseObserver));
				}
				responseObserverMap.remove(_responseObserver);
			}
		}

	}

	@Override
	public void delete(DeleteInfo request, StreamObserver<Empty> responseObserver) {
		try {
			_logger.info("Invoking local delete for domain id" + request.getDomainIdToBeDeleted());
			local.delete(request.getDomainIdToBeDeleted());
		} catch (SyncException e) {
			_logger.error("Failed to delete for domainId " + request.getDomainIdToBeDeleted(), e);
			responseObserver.onError(new StatusRuntimeException(Status.INTERNAL.withDescription(e.toString())));
			return;
		}
		responseObserver.onNext(Empty.getDefaultInstance());
		responseObserver.onCompleted();
	}

	@Override
	public void reset(Empty request, StreamObserver<Empty> responseObserver) {
		try {
			_logger.info("Resetting all metadata");
			local.recreateMetadata();
		} catch (Exception e) {
			_logger.info("Resetting all metadata ecnountered exception: ", e);
			responseObserver.onError(new StatusRuntimeException(
					Status.INTERNAL.withDescription(e.toString())));
			return;
		}
		responseObserver.onNext(Empty.getDefaultInstance());
		responseObserver.onCompleted();
	}
}
