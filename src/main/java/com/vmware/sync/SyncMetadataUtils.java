/*
 * Keeps per-item sync metadata rows, keyed by a local id in the "LOCAL_ID" field and carrying a
 * content hash in "HASHCODE", in step with the provider's data through add, update and delete
 * paths. Each path opens a transaction on the provider's store, stamps the change with the
 * replica's next tick count in both the item version and the replica knowledge, then commits, or
 * rolls back and reports the failure. After a change, notifyController sends a DATA_CHANGE event
 * to every gRPC subscriber, throttled by a shared BurstThrottle. The subscription store, throttler
 * and per-endpoint clients are static, created lazily and shared by all callers.
 */
package com.vmware.sync;

import com.vmware.af.VmAfClient;
import com.vmware.hvc.notification.grpc.NotificationEvent;
import com.vmware.hvc.notification.grpc.NotificationGrpc;
import com.vmware.hvc.providers.ApiSyncProviderBase;
import com.vmware.sync.subscribe.SusbscribeDbStore;
import com.vmware.vsync.data.GlobalSyncId;
import com.vmware.vsync.data.ItemSyncVersion;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.UUIDSyncId;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.interfaces.ApiSyncProvider;
import com.vmware.vsync.metadataservices.DeleteDetector;
import com.vmware.vsync.metadataservices.ItemMetadata;
import com.vmware.vsync.metadataservices.JavaSQLReplicaMetadata;
import com.vmware.vsync.metadataservices.ReplicaMetadata;
import com.vmware.vsync.postgresdbmetadatastore.ConnectionDispenser;
import com.vmware.vsync.postgresdbmetadatastore.PostgresDbMetadataStore;
import com.vmware.vsync.telemetry.MetadataStatsDataItem;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.net.URI;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SyncMetadataUtils {

    private static final Log _logger = LogFactory.getLog(SyncMetadataUtils.class);

    /**
     * gRPC clients looked up by notification endpoint in notifyController; an endpoint with no
     * entry gets a new client, which is kept for later calls.
     */
    private static Map<String, GrpcUtils.GrpcNotificationClientInfo> grpcNotificationEndpoints = new ConcurrentHashMap<>();

    /**
     * Created on the first notifyController call from the calling provider's subscribable table
     * name, then reused for every later call whatever provider is passed.
     */
    private static volatile SusbscribeDbStore store = null;

    /**
     * Created on the first notifyController call; its tryAcquire decides whether a notify goes out
     * at once or waits for the throttle interval.
     */
    private static volatile BurstThrottle throttler = null;

    /**
     * Guards the lazy creation of store and throttler and every read or write of the throttler's
     * time of first throttle.
     */
    private static final java.lang.Object lock = new java.lang.Object();

    /**
     * Built when the class loads; the domain id read from it is used as both the id and the
     * instance id of each failure report.
     */
    static final VmAfClient vmAfClient = new VmAfClient("localhost");
    static final String localDomainId = vmAfClient.getDomainID();

    /**
     * Names the failed operation in a failure report; its name becomes a payload key.
     */
    public enum Op {
        ADD,
        UPDATE,
        DELETE;
    }

    /**
     * Returns true when the item has no LOCAL_ID or the provider allows the delete. Returns false
     * when the provider declines or throws, so a failing provider check keeps the item rather than
     * deleting it.
     */
    private static boolean canDeleteItemMetadata(ApiSyncProviderBase syncProvider, ItemMetadata metadata)
            throws Exception {
        String id = (String) metadata.getCustomField("LOCAL_ID");
        _logger.info("Checking if item can be deleted: " + id);
        try {
            if (id != null && !syncProvider.canDeleteItemMetadata(id)) {
                _logger.info("Marking item as live since provider requested not to delete it:" + id);
                return false;
            }
            return true;
        } catch (Throwable ex) {
            _logger.info("Encountered exception while checking if metadata can be deleted.", ex);
            return false;
        }
    }

    // Pushes the failure metrics to VAC
    public static void pushFailureToVac(ApiSyncProviderBase syncProvider, Op op, Throwable error) {
        MetadataStatsDataItem statsToVac = new MetadataStatsDataItem(SyncMetadataUtils.localDomainId);
        statsToVac.setInstanceId(SyncMetadataUtils.localDomainId);
        // The stack trace is filtered under a label naming the operation, so one report carries a
        // single trimmed trace.
        String err = MetadataStatsDataItem.filterStackTrace("SyncMetadata operation failed:  " + op.toString(),
                ExceptionUtils.getFullStackTrace(error));
        // The payload is keyed by the provider's simple class name and the operation name, for
        // example an ADD failure from a provider class named Foo is filed under Foo and ADD.
        statsToVac.addToPayload(syncProvider.getClass().getSimpleName(), op.name(), err);
        statsToVac.schedulePushToVac();
    }

    /**
     * Synchronized on the class, so two detector runs never overlap. Returns true once the
     * detector reports any item, even when every item is refused or the transaction rolls back;
     * for example three unreported items that the provider all refuses still give true with
     * nothing deleted.
     */
    public static synchronized boolean deleteMetadata(DeleteDetector deleteDetector, ApiSyncProviderBase syncProvider,
                                                   boolean isNotify)
            throws Exception {
        boolean hasMetadataChanged = false;
        try {
            UUIDSyncId replicaId = syncProvider.getReplicaId();
            ReplicaMetadata replicaMetadata = syncProvider.getReplicaMetadata();
            syncProvider.getStore().beginTransaction();
            _logger.info("PMM: Delete detector reported items size: " + deleteDetector.findUnreportedItems().size());
            for (ItemMetadata deletedItem : deleteDetector.findUnreportedItems()) {

                _logger.info("PMM: Item unreported: " + deletedItem.getCustomField("LOCAL_ID"));

                // Set before the can-delete check, so a refused item still counts as a change for
                // the return value.
                hasMetadataChanged = true;
                if (!canDeleteItemMetadata(syncProvider, deletedItem)) {
                    _logger.info("PMM: Skip delete since canDeleteItemMetadata is false for item: "
                            + deletedItem.getCustomField("LOCAL_ID"));
                    continue;
                }

                _logger.info("PMM: Deleting item metadata: " + deletedItem.getCustomField("LOCAL_ID"));
                deleteItemMetadata(replicaMetadata, deletedItem, replicaId);
            }

            // All deletions from one detector run commit together; a throw on any item rolls back
            // every one of them.
            syncProvider.getStore().commitTransaction();
        } catch (Throwable e) {
            try {
                _logger.info("Rolling back a transaction" , e);
                syncProvider.getStore().rollbackTransaction();
            } catch (Exception e1) {
                _logger.error("Failed to roll back transaction", e1);
            }finally {
                pushFailureToVac(syncProvider,Op.DELETE,e);
            }
        } finally {
            // Runs on every exit path, after commit or rollback, so the thread's connection is
            // removed in all cases.
            ConnectionDispenser.removeConnection();
            // With isNotify set, subscribers are notified even when nothing was deleted or the
            // transaction rolled back.
            if (isNotify) {
                notifyController(syncProvider);
            }
        }
        return hasMetadataChanged;
    }

    /**
     * Hands the delete to a fresh single-thread executor and returns without waiting; shutdown
     * lets the queued task finish but accepts no more. Failures inside delete are handled there
     * and never reach this caller.
     */
    public static void deleteMetadata(final String key, final ApiSyncProviderBase syncProvider ) throws Exception {
        _logger.info("Deleting metadata item " + key);
        ExecutorService executor =
                Executors.newSingleThreadExecutor();
        try{
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    _logger.info("running delete metadata in executor.."+Thread.currentThread().getName() );
                    delete(key,syncProvider);
                }
            });
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Looks up the item by LOCAL_ID and deletes it only when it exists, is not already marked
     * deleted and the provider allows it. The transaction commits in every other case too, and
     * only an actual delete triggers a notify.
     */
    public static void delete(String key, ApiSyncProviderBase syncProvider){

        ReplicaMetadata replicaMetadata = null;
        ItemMetadata itemToDelete = null;
        boolean isMetadataDeleted = false;
        replicaMetadata = syncProvider.getReplicaMetadata();
        // The replica metadata must be a JavaSQLReplicaMetadata; any other type throws here,
        // before the transaction, with no rollback or failure report.
        JavaSQLReplicaMetadata javaSqlMetadata = (JavaSQLReplicaMetadata) replicaMetadata;
        // Re-reads the flag without pausing and starts the transaction only once it reads false.
        while(javaSqlMetadata.getGcbStarted().get()) {
            //wait for gcb to finish
        }
        try {
            syncProvider.getStore().beginTransaction();

            UUIDSyncId replicaId = syncProvider.getReplicaId();

            // Skip if metadata is not present or is already deleted.
            itemToDelete = replicaMetadata.findItemMetadataByUniqueIndexedField("LOCAL_ID", key);
            if (itemToDelete == null) {
                _logger.info("Metadata is already deleted(race condition) or never added for: " + key);
            } else if (itemToDelete.getIsDeleted()) {
                _logger.info("Metadata is already marked as deleted for: " + key);
            } else if (canDeleteItemMetadata(syncProvider, itemToDelete)) {
                _logger.info("Deleting metadata for item " + key);
                deleteItemMetadata(replicaMetadata, itemToDelete, replicaId);
                isMetadataDeleted = true;
            }

            syncProvider.getStore().commitTransaction();
        } catch (Throwable e) {
            try {
                _logger.info("Rolling back a transaction", e);
                syncProvider.getStore().rollbackTransaction();
            } catch (Exception e1) {
                _logger.error("Failed to roll back transaction", e1);
            } finally {
                pushFailureToVac(syncProvider, Op.DELETE, e);
            }
        } finally {
            ConnectionDispenser.removeConnection();
            // Notify runs only after a real delete, and its failure is logged rather than thrown,
            // since this method declares no checked exceptions.
            if (isMetadataDeleted) {
                try {
                    notifyController(syncProvider);
                } catch (Exception e) {
                    _logger.error("Notify failed for item: " + key, e);
                }
            }
        }
    }

    public static void deleteMetadata(String key, ApiSyncProviderBase syncProvider , boolean runAsync)
            throws Exception {
    }



    /**
     * Marks the item deleted with a version made of this replica's id and the next tick count,
     * then raises the knowledge's local tick to that same tick so the delete is covered. For
     * example, a next tick of 42 gives a delete version of 42 and a local tick of 42. The caller
     * owns the transaction.
     */
    private static void deleteItemMetadata(ReplicaMetadata replicaMetadata, ItemMetadata deletedItem,
                                           UUIDSyncId replicaId) throws Exception {
        ItemSyncVersion deleteVersion = new ItemSyncVersion();
        deleteVersion.setReplicaId(replicaId);
        long tickCount = replicaMetadata.getNextTickCount();
        deleteVersion.setTickCount(tickCount);
        deletedItem.markAsDeleted(deleteVersion);
        Object hash = deletedItem.getCustomField("HASHCODE");
        // A stored hash of 0 is cleared to null before saving; any other value is kept. The field
        // is assumed to hold an Integer.
        if (hash != null && (Integer) hash == 0) {
            _logger.warn("Delete Metadata: Hash code is being set to null");
            deletedItem.setCustomField("HASHCODE", null);
        }
        replicaMetadata.saveItemMetadata(deletedItem);
        SyncKnowledge knowledge = replicaMetadata.getKnowledge();
        knowledge.setLocalTickCount(tickCount);
        replicaMetadata.setKnowledge(knowledge);
        replicaMetadata.saveReplicaMetadata();
    }

    /**
     * Defaults isNotify to true.
     */
    public static ItemMetadata addMetaData(String key, int hashcode, final ApiSyncProviderBase syncProvider) throws Exception {

       return addMetaData(key, hashcode, syncProvider, true);
    }

    /**
     * Defaults the id prefix to null, so a new item gets a GlobalSyncId built with no prefix.
     */
    public static ItemMetadata addMetaData(String key, int hashcode, final ApiSyncProviderBase syncProvider, boolean isNotify) throws Exception {

        return addMetaData(key, hashcode, syncProvider, isNotify, null);
    }

    /**
     * The add runs on a separate thread, and this waits for it to finish. The returned item is
     * the one the task stored, null if the add failed before finding it.
     */
    public static ItemMetadata addMetaData(final String key, final int hashcode, final ApiSyncProviderBase syncProvider,
                                     final boolean isNotify, final Long prefix) throws Exception {
        _logger.info("Adding new metadata item " + key + " in thread " + Thread.currentThread().getId());
        ExecutorService executor = Executors.newSingleThreadExecutor();

        // Carries the task's result from the worker thread back to this caller.
        final AtomicReference<ItemMetadata> itemRef = new AtomicReference<>(null);
        try{
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    _logger.info("running add metadata in executor in thread " + Thread.currentThread().getId());
                    itemRef.set(add(key,hashcode,syncProvider,isNotify,prefix));
                }
            });
        } finally {
            executor.shutdown();
        }
        // Called after shutdown, this blocks until the add task finishes; a wait of Long.MAX_VALUE
        // nanoseconds has no practical limit.
        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        return itemRef.get();
    }

    public static ItemMetadata add(String key, int hashcode, final ApiSyncProviderBase syncProvider, boolean isNotify) {
        return add(key, hashcode, syncProvider, isNotify, null);
    }

    /**
     * Writes only in three cases: the key has no row, so a new one is created; the row is marked
     * deleted, so it is resurrected; or the live row's hash is null or differs. It returns the
     * found or created item even when nothing changed, and also when a later step rolled back.
     */
    public static ItemMetadata add(String key, int hashcode, final ApiSyncProviderBase syncProvider,
                                   boolean isNotify, final Long prefix){
        ReplicaMetadata replicaMetadata = null;
        ItemMetadata item = null;
        boolean isMetadataAdded = false;
        replicaMetadata = syncProvider.getReplicaMetadata();
        JavaSQLReplicaMetadata javaSqlMetadata = (JavaSQLReplicaMetadata) replicaMetadata;
        // Waits, re-reading the flag without pause, until it reads false before the transaction
        // begins.
        while(javaSqlMetadata.getGcbStarted().get()) {
            //wait for gcb to finish
        }
        try {
            syncProvider.getStore().beginTransaction();
            UUIDSyncId replicaId = syncProvider.getReplicaId();
            replicaMetadata = syncProvider.getReplicaMetadata();
            item = replicaMetadata.findItemMetadataByUniqueIndexedField("LOCAL_ID", key);
            ItemSyncVersion newVersion = new ItemSyncVersion();
            newVersion.setReplicaId(replicaId);
            // The tick is read before the branch but is used in a version and the knowledge only
            // when something changes.
            long maxTickCount = replicaMetadata.getNextTickCount();
            newVersion.setTickCount(maxTickCount);
            if (item == null) {
                _logger.info("Metadata not present, adding...");
                SyncId itemId;
                // A given prefix is passed to GlobalSyncId; with null the default constructor
                // picks the id.
                if (prefix != null) {
                    itemId = new GlobalSyncId(prefix);
                } else {
                    itemId = new GlobalSyncId();
                }
                ItemMetadata newItem = replicaMetadata.createItemMetadata(itemId, newVersion);
                newItem.setCustomField("LOCAL_ID", key);
                newItem.setCustomField("HASHCODE", hashcode);
                item = newItem;
                isMetadataAdded = true;
            } else {
                _logger.info("Metadata already present: " + key);
                if (item.getIsDeleted()) {
                    _logger.info("Resurrecting deleted item " + key);
                    item.resurrectDeletedItem();
                    // A resurrected item gets the fresh version, so it reads as changed at this
                    // tick.
                    item.setChangeVersion(newVersion);
                    isMetadataAdded = true;
                } else {
                    Object hashcodeVal = item.getCustomField("HASHCODE");
                    // A stored hash of 7 with a given 9 updates the hash to 9 under a new version;
                    // a stored 9 with a given 9 leaves the item untouched.
                    if (hashcodeVal == null || (Integer) hashcodeVal != hashcode) {
                        _logger.info("Item's existing hashcode is null or different from provided value. Updating it to: " + hashcode);
                        item.setCustomField("HASHCODE", hashcode);
                        item.setChangeVersion(newVersion);
                        isMetadataAdded = true;
                    }
                }
            }
            // Saving the item and raising the local tick happen together, only when one of the
            // three cases above applied.
            if (isMetadataAdded) {
                replicaMetadata.saveItemMetadata(item);
                SyncKnowledge knowledge = replicaMetadata.getKnowledge();
                knowledge.setLocalTickCount(maxTickCount);
                replicaMetadata.setKnowledge(knowledge);
                replicaMetadata.saveReplicaMetadata();
            } else {
                _logger.info("Not updating metadata since there is no change in resurrection or hashcode.");
            }
            syncProvider.getStore().commitTransaction();
            _logger.info("Add metadata item complete for item " + key);
        } catch (Exception e) {
            try {
                _logger.info("Rolling back a transaction", e);
                syncProvider.getStore().rollbackTransaction();
            } catch (Exception e1) {
                _logger.error("Failed to roll back transaction", e1);
            } finally {
                pushFailureToVac(syncProvider, Op.ADD, e);
            }
        } finally {
            ConnectionDispenser.removeConnection();
            // Subscribers hear of it only when a row was written and the caller asked for a
            // notify.
            if (isMetadataAdded && isNotify) {
                try {
                    notifyController(syncProvider);
                } catch (Exception e1) {
                    _logger.error("Failed to notify", e1);
                }
            }
        }
        return item;
    }

    /**
     * Defaults isNotify to true and the prefix to null.
     */
    public static void updateMetaData(String key, int hashcode, final ApiSyncProviderBase syncProvider) throws Exception {

        updateMetaData(key, hashcode, syncProvider, true, null);
    }

    public static void updateMetaData(String key, int hashcode, final ApiSyncProviderBase syncProvider,
                                      boolean isNotify) throws Exception {
        updateMetaData(key, hashcode, syncProvider, isNotify, null);
    }

    /**
     * Starts the update on a fresh single-thread executor and returns at once, without waiting or
     * seeing its outcome.
     */
    public static void updateMetaData(final String key, final int hashcode, final ApiSyncProviderBase syncProvider,
                                      final boolean isNotify, final Long prefix) throws Exception {

         ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                update(key,hashcode,syncProvider,isNotify,prefix);
            }
        });
        executor.shutdown();

    }

    /**
     * Defaults the id prefix to null.
     */
    public static void update(String key, int hashcode, final ApiSyncProviderBase syncProvider,
                              boolean isNotify) {
        update(key, hashcode, syncProvider, isNotify, null);
    }

    /**
     * isMetadataUpdated starts true. A failed transaction still triggers notify when isNotify is
     * set; a missing item leaves notify to the add, and an equal hashcode suppresses it.
     */
    public static void update(String key, int hashcode, final ApiSyncProviderBase syncProvider,
                              boolean isNotify, final Long prefix) {
        boolean isMetadataUpdated = true;
        try{
            _logger.info("Updating new metadata item " + key);
            ReplicaMetadata replicaMetadata = null;
            replicaMetadata = syncProvider.getReplicaMetadata();
            JavaSQLReplicaMetadata javaSqlMetadata = (JavaSQLReplicaMetadata) replicaMetadata;
            while(javaSqlMetadata.getGcbStarted().get()) {
                //wait for gcb to finish
            }
            syncProvider.getStore().beginTransaction();

            UUIDSyncId replicaId = syncProvider.getReplicaId();
            replicaMetadata = syncProvider.getReplicaMetadata();
            // The lookup runs inside the transaction opened just above.
            ItemMetadata item = replicaMetadata.findItemMetadataByUniqueIndexedField("LOCAL_ID", key);
            if (item == null) {
                _logger.warn("Metadata update: Metadata not present for " + key);
                // The lookup transaction is committed before delegating, because addMetaData runs
                // add with its own transaction on another thread and this call blocks until it
                // finishes.
                syncProvider.getStore().commitTransaction();
                isMetadataUpdated = false;
                // call add metadata
                addMetaData(key, hashcode, syncProvider, isNotify, prefix);
            } else {
                Object hashcodeVal = item.getCustomField("HASHCODE");
                // An equal stored hash means no write and no notify; a null stored hash always
                // counts as different.
                if (hashcodeVal != null && (Integer) hashcodeVal == hashcode) {
                    _logger.info("Hashcode is same as provided value. Not updating metadata.");
                    isMetadataUpdated = false;
                } else {
                    _logger.info("Item's existing hashcode is null or different from provided value. Updating it to: " + hashcode);
                    ItemSyncVersion changeVersion = new ItemSyncVersion();
                    changeVersion.setReplicaId(replicaId);
                    // The change version and the knowledge's local tick share this one tick; a
                    // next tick of 100 stamps the item and the knowledge with 100.
                    long maxTickCount = replicaMetadata.getNextTickCount();
                    changeVersion.setTickCount(maxTickCount);
                    item.setChangeVersion(changeVersion);
                    if (hashcodeVal != null && (Integer) hashcodeVal == 0) {
                        _logger.warn("Update metadata: Hash code is being set to null");
                        item.setCustomField("HASHCODE", null);
                    }
                    item.setCustomField("HASHCODE", hashcode);
                    replicaMetadata.saveItemMetadata(item);
                    SyncKnowledge knowledge = replicaMetadata.getKnowledge();
                    knowledge.setLocalTickCount(maxTickCount);
                    replicaMetadata.setKnowledge(knowledge);
                    replicaMetadata.saveReplicaMetadata();
                }
                // Commits the write, or the read alone when the hash matched.
                syncProvider.getStore().commitTransaction();
            }
        } catch (Exception e) {
            try {
                _logger.info("Rolling back a transaction", e);
                syncProvider.getStore().rollbackTransaction();
            } catch (Exception e1) {
                _logger.error("Failed to roll back transaction", e1);
            } finally {
                pushFailureToVac(syncProvider, Op.UPDATE, e);
            }
        } finally {
            ConnectionDispenser.removeConnection();
            if (isMetadataUpdated && isNotify) {
                try {
                    notifyController(syncProvider);
                } catch (Exception e) {
                    _logger.error("Notify call failed ", e);
                }
            }
        }
    }




    /**
     * Notifies every gRPC subscriber of a data change. Under the lock it creates store and
     * throttler if needed and tries to take a throttle permit. Without a permit, the first
     * throttled caller records the time and waits until the throttle interval ends, then sends.
     * Throttled callers arriving while one is already waiting return without sending, relying on
     * the waiting caller's notify. Every exception is caught, so callers never see a notify
     * failure.
     */
    public static void notifyController(ApiSyncProviderBase syncProvider) throws Exception {
        try {
            boolean acquireSuccess = false;
            synchronized (lock) {
                if (store == null) {
                    String subscriptionsTable = syncProvider.getSubscribableTableName();
                    store = new SusbscribeDbStore(subscriptionsTable);
                    _logger.info("Instantiated the store object...");
                } else {
                    _logger.info("Reusing the store object...");
                }
                if (throttler == null) {
                    _logger.info("Instantiated the throttler object...");
                    throttler = BurstThrottle.create();
                }
                acquireSuccess = throttler.tryAcquire();
            }
            if (acquireSuccess) {
                _logger.info("Immediately invoking notify ");
            } else {
                boolean set_throttle = false;
                // Checking again with lock held
                synchronized (lock) {
                    // A time of first throttle of 0 means no caller is currently waiting out the
                    // interval.
                    if(throttler.getTimeOfFirstThrottle() == 0) {
                        set_throttle = true;
                    }
                    SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                    if(!set_throttle) {
                        _logger.info("Already throttling." + "Sync will occur around " + formatter.format(new
                                Date(throttler.getTimeOfFirstThrottle() + 10000L)));
                        return;
                    }
                    // Recording the time under the lock makes this caller the only waiter; later
                    // throttled callers see a nonzero time and return.
                    throttler.setTimeOfFirstThrottle(System.currentTimeMillis());
                    _logger.info("Begin Throttling. Too many requests within interval. Throttling. " + "Sync will occur around " + formatter.format(new Date(throttler.getTimeOfFirstThrottle() + 10000L)));
                }

                // Polls isIntervalComplete with no sleep and without holding the lock, so other
                // callers can reach the check above and return.
                while (true) {
                    if (throttler.isIntervalComplete()) {
                        _logger.info("After throttle, invoking notify");
                        synchronized (lock) {
                            // Resetting to 0 lets the next throttled caller become the waiter.
                            throttler.setTimeOfFirstThrottle(0);
                        }
                        break;
                    }
                }

            }

            _logger.info("Value of store " + store);
            // Only subscriptions of the gRPC content type receive events.
            List<SubscriberDetails> details = store.listSubscriptionsFilterByContentType(Constants.grpcContentType);
            for (SubscriberDetails detail : details) {

                String endpoint = detail.getNotificationEndpoint();
                // Clients are cached per endpoint, so each endpoint's channel is built once and
                // reused by later notifies.
                GrpcUtils.GrpcNotificationClientInfo info = grpcNotificationEndpoints.get(endpoint);
                if (info == null) {
                    _logger.info("Creating a channel to controller...");
                    info = GrpcUtils.createGrpcClientLocalToController(new URI(endpoint),
                            syncProvider.getKeyStore());
                    grpcNotificationEndpoints.put(endpoint, info);
                }

                _logger.info(String.format("Invoking notify on %s ", endpoint));

                NotificationGrpc.NotificationBlockingStub stub = info.getBlockingStub();

                String subscriptionId = detail.getSubscriptionId();

                NotificationEvent event = NotificationEvent.newBuilder()
                        .setSubscriptionId(subscriptionId)
                        .setType(NotificationEvent.EventType.DATA_CHANGE)
                        .build();

                // A blocking call; if it throws, the remaining subscribers get no event on this
                // call.
                stub.notify(event);
            }

        } catch (Exception e) {
            if (e instanceof StatusRuntimeException) {
                // An ALREADY_EXISTS status is logged as a throttle from the receiving side.
                if(((StatusRuntimeException) e).getStatus().getCode() == Status.Code.ALREADY_EXISTS){
                    _logger.info("Notify encountered throttle. Ignored with " + ((StatusRuntimeException) e).getStatus());
                }
            } else {
                _logger.error("Notify call failed ", e);
            }
        }
    }

    /**
     * Returns false only when a last maintenance time is recorded for this replica; a missing time
     * or a failed read both return true. The provider's store must be a PostgresDbMetadataStore,
     * and it is closed before the method returns, whichever way it returns.
     */
    public static boolean isFirstMetadataMaintenance(ApiSyncProvider apiSyncProvider) {
        PostgresDbMetadataStore store = (PostgresDbMetadataStore) apiSyncProvider.getStore();
        SyncId replicaId = apiSyncProvider.getReplicaMetadata().getReplicaId();
        Timestamp lastTimestamp;
        try {
            lastTimestamp = store.getLastMetadataMaintenanceTime(replicaId);
            if (lastTimestamp == null) {
                _logger.info("Last metadata maintenance timestamp is null. Returning true for first metadata maintenance.");
                return true;
            }
            _logger.info("Metadata maintenance already performed on this provider.");
            return false;
        } catch (Exception ex) {
            _logger.error("Error while getting last metadata " +
                    "maintenance time. Returning true for first metadata maintenance.", ex);
        } finally {
            try {
                store.close();
            } catch (Exception ex) {
                _logger.error("Error closing connection: ", ex);
            }
        }
        return true;
    }
}
