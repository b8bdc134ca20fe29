/*
 * Keeps an authoritative and a secondary lookup-service adapter in step behind one ILsAdapter.
 * Writes go to the authoritative adapter at once and are then queued as retrying tasks on a
 * TaskScheduler for the secondary one. Searches are routed by the NodeId filter and their results
 * merged. initialize must run first: it fills in default adapters, lets the config file govern
 * task execution, and then either copies local services into the authoritative store (first run)
 * or queues a reconcile of the secondary store before it starts the scheduler. The local node id
 * is the shared state that decides whether a service counts as local.
 */
package com.vmware.lookupsvc.lsadapter;

import com.vmware.lookupsvc.lsadapter.utils.ComparisonUtils;
import com.vmware.lookupsvc.lsadapter.utils.ConfigFileUtils;
import com.vmware.lookupsvc.lsadapter.utils.LsConfigAllowTaskExecution;
import com.vmware.lookupsvc.lsadapter.utils.ServiceInfoUtils;
import com.vmware.lookupsvc.lsadapter.utils.TaskScheduler;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LsAggregatorAdapter implements ILsAdapter {
    private static final Logger logger = LoggerFactory.getLogger(LsAggregatorAdapter.class);
    /**
     * Used both as the scheduler's delay argument and as the sleep in seconds between failed
     * remote searches in remoteSearch and synchronize.
     */
    private static final int REMOTE_LS_CUD_DELAY = 10; // Delay in seconds between retries
    /**
     * remoteSearch throws only once the counter exceeds this, so it makes 21 attempts in all; the
     * synchronize loop stops at this value, giving 20 attempts.
     */
    private static final int SERVICE_SYNC_RETRY_COUNT = 20;
    /**
     * Read from the init map as this node's id, and from service property maps and search filters,
     * where equality with localNodeId marks a service as local.
     */
    public static final String PROPERTY_LOCAL_NODE_ID = "NodeId";
    public static final String PROPERTY_LOCAL_SITE_ID = "SiteId";
    public static final String PROPERTY_DC_PORT = "dc_port";
    /**
     * The first-run path is taken when this key is absent or parses as true ("true" in any case);
     * any other value, such as "false", takes the reconcile path instead.
     */
    public static final String PROPERTY_LS_FIRST_RUN = "first_run";



    /**
     * Set only when both adapters report successful initialization; validateAdapterInitialization
     * checks it before every public operation.
     */
    private boolean isInitialized = false;
    private ILsAdapter authoritativeAdapter;
    private ILsAdapter secondaryAdapter;
    private String   localNodeId = null;
    /**
     * Built in the constructor, so initialize can queue reconcile tasks before start() is called;
     * they run only after start.
     */
    private TaskScheduler lsTasksScheduler;

    /**
     * Both adapters stay null here, so initialize substitutes the Postgres and client adapters.
     */
    public LsAggregatorAdapter() {
        this(null, null);
    }

    /**
     * Either argument may be null; initialize replaces a null adapter with its default before
     * using it.
     */
    public LsAggregatorAdapter(ILsAdapter authoritativeAdapter,  ILsAdapter secondaryAdapter) {
        this.authoritativeAdapter = authoritativeAdapter;
        this.secondaryAdapter = secondaryAdapter;
        lsTasksScheduler = new TaskScheduler(REMOTE_LS_CUD_DELAY);
    }

    /**
     * Fails fast when NodeId is missing, with IllegalArgumentException rather than LsException. It
     * initializes the authoritative adapter, then the secondary one, and bootstraps sync only if
     * both succeed. It returns false without starting the scheduler when either adapter fails,
     * which leaves every public operation throwing IllegalStateException.
     */
    @Override
    public Boolean initialize(Map<String, String> init) throws LsException {
        localNodeId = init.get(PROPERTY_LOCAL_NODE_ID);
        if ( localNodeId == null) {
            throw new IllegalArgumentException("Local nodeid is not specified");
        }
        if ( authoritativeAdapter == null) {
            authoritativeAdapter = new PostgresLsAdapter();
        }
        // The secondary adapter is still initialized even when this returns false; both results
        // are logged before they are combined.
        boolean isAuthInit = authoritativeAdapter.initialize(init);

        if ( secondaryAdapter == null) {
            secondaryAdapter = new LsClientAdapter();
        }
        boolean isSecondaryInit = secondaryAdapter.initialize(init);
        logger.info(String.format("Authoritative adapter initialization result='%s', secondary adapter initialization result='%s'.",
                isAuthInit, isSecondaryInit));
        isInitialized = isAuthInit && isSecondaryInit;
        if (isInitialized) {
            String configPath = init.get("ls_config");
            if (configPath == null) {
                throw new LsException("LS configuration path is not specified");
            }
            final File configFile = new File(configPath);
            // The gate is installed before any task is queued, so whether tasks may run is decided
            // from the config file on each check.
            Callable<TaskScheduler.TaskExecutionMode> allowTasksExecutionCallable = new LsConfigAllowTaskExecution(configFile);
            lsTasksScheduler.allowTasksExecution(allowTasksExecutionCallable);
            Properties props;
            try {
                // Only IllegalArgumentException is converted to LsException here; the ls_config
                // path check above throws LsException directly.
                props = ConfigFileUtils.loadProperties(configFile);
            }
            catch(IllegalArgumentException e) {
                logger.error(String.format("Failed to load LS configuration from %s", configFile));
                throw new LsException("Failed to load lookup service configuration", e);
            }
            String firstRunField = props.getProperty(PROPERTY_LS_FIRST_RUN);
            // Example: first_run=false means the node has bootstrapped before, so only a reconcile
            // is queued; first_run=true or no entry means a blocking pull from the secondary
            // store.
            if (firstRunField != null && ! Boolean.parseBoolean(firstRunField)) {
                scheduleSynchronization();
            }
            else {
                // first run: pull local services from the remote lookup service synchronously
                synchronize();
                // mark the first run as done
                props.setProperty(PROPERTY_LS_FIRST_RUN, Boolean.FALSE.toString());

                // Persisting first_run=false sends the next initialize to the reconcile path. If
                // synchronize threw above, this line is not reached and the next start repeats the
                // first-run pull.
                try {
                    ConfigFileUtils.storeProperties(configFile, props);
                }
                catch(IOException e) {
                    logger.error(String.format("Failed to write LS bootstrap configuration to '%s'", configFile.getAbsolutePath()));
                    throw new LsException("Failed to write lookup service configuration file.", e);
                }

            }
            // Started after either path, so tasks queued by scheduleSynchronization begin
            // executing only from here.
            lsTasksScheduler.start();
        }
        return isInitialized;
    }

    /**
     * Called first by register, update, delete, find and setTrustAnchor; it throws an unchecked
     * exception instead of returning a flag.
     */
    private void validateAdapterInitialization() {
        if (!isInitialized) {
            logger.error("Prohibit registration, cause: LsAggregatorAdapter is not initialized");
            throw new IllegalStateException("LsAggregatorAdapter is not initialized");
        }
    }

    /**
     * A map without NodeId gives false, because the local id is compared against null. This relies
     * on localNodeId having been set by initialize.
     */
    private boolean isLocalService(Map<String, String> serviceProperties) {
        String givenNodeId = serviceProperties.get(PROPERTY_LOCAL_NODE_ID);
        return localNodeId.equals(givenNodeId);
    }

    /**
     * The queued task captures the adapter, id and service. A duplicate registration counts as
     * success, so replaying the same registration twice does no harm. Any other LsException
     * returns false, which reports the attempt as unsuccessful to the scheduler.
     */
    private void scheduleRegistration(final ILsAdapter adapter, final String id, final ServiceInfo service) throws LsException {
        logger.info(String.format("Scheduling service %s creation in adapter %s.", id, adapter));
        lsTasksScheduler.addTask(new TaskScheduler.Task() {
            @Override
            public boolean execute() {
                try {
                    adapter.register(id, service);
                    return true;
                }
                catch(LsServiceAlreadyExistsException lse) {
                    logger.warn(String.format(" Service %s has been already created. Skip re-recreating it.", id));
                    return true;
                }
                catch (LsException lse) {
                    logger.warn(String.format("Service %s creation is temporary not allowed.", id));
                    return false;
                }
            }
        });
    }

    /**
     * A missing service counts as done, because there is nothing left to update. Other
     * LsExceptions return false, so the scheduler sees the update as not yet applied.
     */
    private void scheduleUpdate(final ILsAdapter adapter, final String id, final ServiceInfo service) throws LsException  {
        logger.info(String.format("Scheduling service %s update in adapter %s.", id, adapter));
        lsTasksScheduler.addTask(new TaskScheduler.Task() {
            @Override
            public boolean execute() {
                try {
                    adapter.update(id, service);
                    return true;
                }
                catch(LsServiceNotFoundException lse) {
                    logger.warn(String.format("Skip updating the service %s, as it has been already removed.", id));
                    return true;
                }
                catch (LsException lse) {
                    logger.warn(String.format("Service %s update is temporary not allowed.", id));
                    return false;
                }
            }
        });
    }

    /**
     * A missing service counts as success, so deletes are idempotent; any other LsException
     * returns false without being logged.
     */
    private void scheduleDelete(final ILsAdapter adapter, final String id) throws LsException {
        logger.info(String.format("Scheduling service %s removal in adapter %s", id, adapter));
        lsTasksScheduler.addTask(new TaskScheduler.Task() {
            @Override
            public boolean execute() {
                try {
                    adapter.delete(id);
                    return true;
                }
                catch(LsServiceNotFoundException lse) {
                    logger.warn(String.format("Service %s has been already removed.", id));
                    return true;
                }
                catch (LsException e) {
                    return false;
                }
            }
        });
    }

    /**
     * Unlike the other task builders, this has no exception that counts as success: any
     * LsException returns false.
     */
    private void scheduleSetTrustAnchor(final ILsAdapter adapter, final SearchFilter searchParams, final List<String> trustAnchors) throws LsException {
        logger.info(String.format("Scheduling trust anchors update in adapter %s.",  adapter));
        lsTasksScheduler.addTask(new TaskScheduler.Task() {
            @Override
            public boolean execute() {
                try {
                    adapter.setTrustAnchor(searchParams, trustAnchors);
                    return true;
                }
                catch(LsException lse) {
                    logger.warn("Trust anchors update is temporary not allowed.");
                    return false;
                }
            }
        });
    }

    /**
     * Only services whose properties carry this node's NodeId are accepted. The authoritative
     * write must succeed before the secondary registration is queued, so on failure the exception
     * propagates and the secondary store is left untouched.
     */
    @Override
    public void register(String id, ServiceInfo service) throws LsException {
        validateAdapterInitialization();
        if ( id == null ) {
            logger.error("Prohibit registration, cause: Service Id is not specified");
            throw new LsException("Service Id is not specified");
        }
        if ( !isLocalService( service.getServiceInfo())) {
                logger.error("Prohibit remote service registration");
                throw new LsException("Prohibit remote service registration");
        }
        try {
            authoritativeAdapter.register(id, service);
        }
        catch (LsException lsre) {
            logger.error("Cannot create service registration in authoritative adapter", lsre);
            throw lsre;
        }
        scheduleRegistration(secondaryAdapter, id, service);
    }

    /**
     * Follows the same order as register: it checks id and locality, updates the authoritative
     * store synchronously, and only on success queues the secondary update.
     */
    @Override
    public void update(String id, ServiceInfo service) throws LsException {
        validateAdapterInitialization();
        if ( id == null ) {
            logger.error("Prohibit service updates, cause: Service Id is not specified");
            throw new LsException("Service Id is not specified");
        }
        if (!isLocalService(service.getServiceInfo())) {
            logger.error("Prohibit remote service updates");
            throw new LsException("Prohibit remote service updates");
        }
        try {
            authoritativeAdapter.update(id, service);
        }
        catch (LsException lsre) {
            logger.error("Cannot update service registration in authoritative adapter", lsre);
            throw lsre;
        }
        scheduleUpdate(secondaryAdapter, id, service);
    }

    /**
     * Only an id is passed, so no locality check is possible. The authoritative delete must
     * succeed before the secondary delete is queued.
     */
    @Override
    public void delete(String id) throws LsException {
        validateAdapterInitialization();
        if ( id == null ) {
            logger.error("Prohibit service updates, cause: Service Id is not specified");
            throw new LsException("Service Id is not specified");
        }
        try {
            authoritativeAdapter.delete(id);
        }
        catch (LsException lsre) {
            logger.error("Cannot remove service registration in authoritative adapter", lsre);
            throw lsre;
        }
        scheduleDelete(secondaryAdapter, id);
    }

    /**
     * Example: a filter without NodeId queries both adapters; NodeId equal to the local id queries
     * only the authoritative one; any other NodeId queries only the secondary one. A failure in
     * either queried adapter propagates.
     */
    @Override
    public SearchResult find(SearchFilter searchFilter) throws LsException {
        validateAdapterInitialization();
        Map<String, String> searchParams= searchFilter.getServiceFilter();
        SearchResult localResult = null;
        SearchResult remoteResult = null;
        if (!searchParams.containsKey(PROPERTY_LOCAL_NODE_ID) || isLocalService(searchParams)) {
            try {
                localResult = authoritativeAdapter.find(searchFilter);
            } catch (LsException lse) {
                logger.error(String.format("Cannot perform authoritative search by criteria %s", searchParams), lse);
                throw lse;
            }
        }
        if ( !searchParams.containsKey(PROPERTY_LOCAL_NODE_ID) || !isLocalService(searchParams)) {
            try {
                remoteResult = secondaryAdapter.find(searchFilter);
            } catch(LsException lse) {
                logger.error(String.format("Cannot perform none-authoritative search by criteria %s", searchParams), lse);
                throw lse;
            }
        }
        // Only one adapter was queried in the targeted cases, so its result is returned as is.
        if ( localResult == null) {
            return remoteResult;
        }
        if ( remoteResult == null) {
            return localResult;
        }
        SearchResult mergedResult = new SearchResult();
        for(ServiceInfo si: localResult.getServiceList()) {
            mergedResult.addServiceInfo(si);
        }
        // Remote entries whose NodeId is local are dropped, so the authoritative copy of a local
        // service wins over any stale copy from the secondary store.
        for(ServiceInfo si: remoteResult.getServiceList()) {
            if ( !isLocalService(si.getServiceInfo())) {
                mergedResult.addServiceInfo(si);
            }
        }
        return mergedResult;
    }

    /**
     * The return value is the total endpoint count across the services that find matches. Example:
     * two services with 3 and 2 endpoints give 5. A count of zero returns without touching either
     * adapter. The authoritative update is skipped when the filter names another node, but the
     * secondary update is queued whenever the count is nonzero.
     */
    @Override
    public int setTrustAnchor(SearchFilter searchParams, List<String> trustAnchors) throws LsException {
        validateAdapterInitialization();
        int result = 0;
        SearchResult searchResult = find(searchParams);
        if ( searchResult != null) {
            for(ServiceInfo info : searchResult.getServiceList()) {
                result += info.getEndPointList().size();
            }
        }
        if (result == 0) {
            logger.info("No endpoints found matching search criteria for trust anchor update.");
            return result;
        }
        Map<String, String> searchFilter = searchParams.getServiceFilter();
        if (!searchFilter.containsKey(PROPERTY_LOCAL_NODE_ID) || isLocalService(searchFilter)) {
            try {
                authoritativeAdapter.setTrustAnchor(searchParams, trustAnchors);
                logger.info(String.format("Update of %s local services trust anchors completed successfully", result));
            } catch (LsException lse) {
                logger.error(String.format("Cannot perform authoritative trust anchor update to %s by criteria %s", trustAnchors, searchParams), lse);
                throw lse;
            }
        }
        // Schedule the update in the secondary adapter
        scheduleSetTrustAnchor(secondaryAdapter, searchParams, trustAnchors);
        return result;
    }

    public ILsAdapter getAuthoritativeAdapter() {
        return authoritativeAdapter;
    }

    public ILsAdapter getSecondaryAdapter() {
        return secondaryAdapter;
    }

    public TaskScheduler getTaskScheduler() {
        return lsTasksScheduler;
    }

    /**
     * Retries the same search after each LsException, sleeping REMOTE_LS_CUD_DELAY seconds in
     * between, and returns the first successful service list.
     */
    private Collection<ServiceInfo> remoteSearch(ILsAdapter adapter, SearchFilter filter) throws LsException {
        int retryCount = 0;
        while(true) {
            try {
                Collection<ServiceInfo> result = adapter.find(filter).getServiceList();
                return result;
            }
            catch (LsException lse) {
                // Pre-increment: the 21st consecutive failure makes the counter 21, which exceeds
                // 20, so the last LsException is rethrown.
                if (++retryCount > SERVICE_SYNC_RETRY_COUNT) {
                    throw lse;
                }
                try {
                    TimeUnit.SECONDS.sleep(REMOTE_LS_CUD_DELAY);
                }
                catch(InterruptedException e) {
                    // Interruption during the sleep ends the retries at once, wrapped as
                    // LsException.
                    throw new LsException(e);
                }
            }
        }
    }

    /**
     * Makes the secondary store mirror the authoritative one for this node. Both stores are
     * searched by NodeId, and the authoritative list is the left side of the comparison. Left-only
     * services are queued for registration, changed ones for update with the authoritative (left)
     * version, and right-only ones for deletion. It only queues tasks; nothing reaches the
     * secondary store here.
     */
    public void scheduleSynchronization() throws LsException {
        logger.info("Prepares the service endpoints synchronization.");
        SearchFilter searchLocalSvcs = new SearchFilter();
        searchLocalSvcs.addServiceFilter(PROPERTY_LOCAL_NODE_ID, localNodeId);
        Collection<ServiceInfo> remoteServices = null;

        try {
            // The remote search uses the bounded retry loop, while the authoritative search below
            // is tried only once.
            remoteServices = remoteSearch(secondaryAdapter, searchLocalSvcs);
        }
        catch (LsException lse){
            logger.error("Local services synchronization failed because local services cannot be retrieved from remote LookupService. Cause: " + lse);
            throw lse;
        }

        Collection<ServiceInfo> localServices;
        try {
            SearchResult authResult = authoritativeAdapter.find(searchLocalSvcs);
            localServices = authResult.getServiceList();
        }
        catch (LsException lse) {
            logger.error("Local services synchronization failed because local services cannot be retrieved from authoritative repository. Cause: " + lse);
            throw lse;
        }

        ComparisonUtils.ComparisonResult<ServiceInfo> diffResult = ServiceInfoUtils.compare(localServices, remoteServices);
        // When nothing differs, nothing is queued; equalObjects is not checked because identical
        // services need no work.
        if ( diffResult.changedObjects.isEmpty() && diffResult.leftOnlyObjects.isEmpty() && diffResult.rightOnlyObjects.isEmpty()) {
            logger.info("Remote LookupService is already up-to date. Skip synchronization");
            return;
        }
        logger.info(String.format("Found %s identical services", diffResult.equalObjects.size()));
        logger.info(String.format("Found %s services presented in authoritative repository only", diffResult.leftOnlyObjects.size()));
        logger.info(String.format("Found %s modified services", diffResult.changedObjects.size()));
        logger.info(String.format("Found %s services presented in secondary repository only", diffResult.rightOnlyObjects.size()));
        for (ServiceInfo si : diffResult.leftOnlyObjects) {
            scheduleRegistration(secondaryAdapter, ServiceInfoUtils.getServiceId(si), si);
        }
        for (ComparisonUtils.ComparisonResult.Change<ServiceInfo> changed: diffResult.changedObjects) {
            scheduleUpdate(secondaryAdapter, ServiceInfoUtils.getServiceId(changed.left), changed.left);
        }
        for (ServiceInfo si: diffResult.rightOnlyObjects) {
            scheduleDelete(secondaryAdapter, ServiceInfoUtils.getServiceId(si));
        }
        logger.info("Synchronization jobs are scheduled");
    }

    /**
     * Runs in the opposite direction to scheduleSynchronization: it copies this node's services
     * from the secondary store into the authoritative one, blocking until done. It only adds;
     * authoritative-only services are not removed.
     */
    public void synchronize() throws LsException {
        logger.info("Synchronizing local services from remote lookup service.");
        SearchFilter searchLocalSvcs = new SearchFilter();
        searchLocalSvcs.addServiceFilter(PROPERTY_LOCAL_NODE_ID, localNodeId);


        // Get list of local services from Remote LS
        int retryCount = 0;
        Collection<ServiceInfo> remoteServices = null;
        // A null list marks "not fetched yet"; a successful empty list also ends the loop.
        while(remoteServices == null && retryCount < SERVICE_SYNC_RETRY_COUNT) {
            try {
                remoteServices = secondaryAdapter.find(searchLocalSvcs).getServiceList();
            }
            catch (LsException lse){
                logger.error("Local services synchronization failed because local services cannot be retrieved from remote LookupService. Cause: " + lse);
                ++retryCount;
                try {
                    TimeUnit.SECONDS.sleep(REMOTE_LS_CUD_DELAY);
                }
                catch(InterruptedException e) {
                    // Interruption leaves the list null, so the check below throws, just as it
                    // does when all retries fail.
                    break;
                }
            }
        }
        if (remoteServices == null) {
            logger.error("Failed to synhronize local services from remote lookup service.");
            throw new LsException("Failed to synhronize local services from remote lookup service.");
        }

        // Push all services to authoritative adapter
        for(ServiceInfo si: remoteServices) {
            String id = ServiceInfoUtils.getServiceId(si);
            try {
                // The id is computed again here, although it is the same value stored in id above.
                authoritativeAdapter.register(ServiceInfoUtils.getServiceId(si), si);
            }
            catch(LsServiceAlreadyExistsException lse) {
                logger.warn(String.format("Service %s has been already created. Skip re-recreating it.", id));
            }
            catch (LsException lse) {
                logger.error("Cannot create service registration in authoritative adapter", lse);
                throw lse;
            }
        }
        logger.info("Local services succcessfully synhronized from remote lookup service.");
    }

}
