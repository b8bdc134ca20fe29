/*
 * Implements the lookup service adapter on top of a remote VMOMI ServiceRegistration stub.
 * initialize only records the domain controller port in a factory. The VMOMI client and stub are
 * built lazily on first use and cached in fields. Every public operation wraps its remote call in
 * an LsOperation and runs it through executeLsOperation. That method checks initialization and
 * maps lookup faults to adapter exceptions; on security or HTTP status errors it re-authenticates
 * or drops the cached clients before one more attempt.
 */
package com.vmware.lookupsvc.lsadapter;

import com.vmware.lookupsvc.lsadapter.lsclient.LsVmomiClientFactory;
import com.vmware.lookupsvc.lsadapter.utils.SearchResultInfoFactory;
import com.vmware.lookupsvc.lsadapter.utils.ServiceRegistrationTypesFactory;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import com.vmware.vim.binding.server.lookup.fault.EntryExistsFault;
import com.vmware.vim.binding.server.lookup.fault.EntryNotFoundFault;
import com.vmware.vim.binding.vmodl.fault.SecurityError;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.common.UnexpectedStatusCodeException;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Ls Client Adapter backed by the remote Lookup Service VMOMI client
public class LsClientAdapter implements ILsAdapter {

   private static final Logger logger = LoggerFactory.getLogger(LsClientAdapter.class);

   //Default port of the domain controller's lookup service endpoint
   private final static Integer DEFAULT_RHTTP_PROXY_PORT = 443;

   //Port Number Config Key
   public static final String DC_PORT_KEY = "dc_port";

   //LsClient factory
   private LsVmomiClientFactory lsVmomiClientFactory = null;

   //Vlsi client
   private Client vlsiClient = null;

   //Ls client stub
   private ServiceRegistration lsClient = null;

   /**
    * Reads dc_port from the params. An absent or non-numeric value keeps 443: "8443" gives 8443,
    * while "abc" logs an error and stays at 443. The method returns true on every path and opens
    * no connection, so a wrong host or port shows up only on the first operation.
    */
   @Override
   public Boolean initialize(Map<String, String> initializeParams) throws LsException {
      int dcPort = DEFAULT_RHTTP_PROXY_PORT;
      String dcPortParam = initializeParams.get(DC_PORT_KEY);
      if (dcPortParam != null) {
         try {
            dcPort = Integer.parseInt(dcPortParam);
         } catch (NumberFormatException ex) {
            logger.error(String.format("Failed to get DC port. Using default port %s. Error %s",
                  dcPort, ex.getMessage()));
         }
      } else {
         logger.info(String.format("DC port is not set. Using default port %s", dcPort));
      }

      // Replacing the factory does not reset vlsiClient or lsClient, so a second initialize keeps
      // any client and stub already cached.
      lsVmomiClientFactory = new LsVmomiClientFactory(dcPort);

      return true;
   }

   /**
    * Presets the stub so getLsClient returns it instead of building one. Operations still require
    * initialize to have run, because executeLsOperation checks the factory first.
    */
   void setLsClient(ServiceRegistration client) {
      lsClient = client;
   }

   /**
    * Creates the client once and caches it; disconnectClients sets the field back to null so the
    * next call connects again.
    */
   private Client getVlsiClient() throws LsException {
      if (vlsiClient == null) {
         vlsiClient = lsVmomiClientFactory.getVmomiClient();
      }
      return vlsiClient;
   }

   /**
    * Builds the stub from the cached client on first use; going through getVlsiClient means a
    * missing client is created first.
    */
   private ServiceRegistration getLsClient() throws LsException {
      if (lsClient == null) {
         lsClient = lsVmomiClientFactory.getLsClient(getVlsiClient());
      }
      return lsClient;
   }

   /**
    * A null factory means initialize was never called; every operation passes this check before
    * touching the remote service.
    */
   private void verifyAdapterInitialized() throws LsException {
      if (lsVmomiClientFactory == null) {
         logger.error("lsVmomiClientFactory is not initialized: lsVmomiClientFactory is null.");
         throw new LsException("Unable to complete operation due to initialization failure.");
      }
   }

   @Override
   public void register(final String serviceId, final ServiceInfo service) throws LsException {
      logger.info(String.format("Registering service %s.", serviceId));
      String operationDesc = String.format("Register %s service", serviceId);
      // The spec and stub are fetched inside the operation, so a retry rebuilds them and picks up
      // a stub recreated after disconnectClients.
      executeLsOperation(new LsOperation<Void>() {
         @Override
         public Void execute() throws Exception {
            ServiceRegistration.CreateSpec createSpec = ServiceRegistrationTypesFactory.buildCreateSpec(service);
            // A duplicate id comes back as EntryExistsFault, which executeLsOperation turns into
            // LsServiceAlreadyExistsException.
            getLsClient().create(serviceId, createSpec);
            return null;
         }
      }, operationDesc);

   }

   @Override
   public void update(final String serviceId, final ServiceInfo service) throws LsException {
      logger.info(String.format("Updating service %s.", serviceId));
      String operationDesc = String.format("Update %s service", serviceId);
      executeLsOperation(new LsOperation<Void>() {
         @Override
         public Void execute() throws Exception {
            ServiceRegistration.SetSpec updateSpec = ServiceRegistrationTypesFactory.buildSetSpec(service);
            // An unknown id comes back as EntryNotFoundFault and reaches the caller as
            // LsServiceNotFoundException.
            getLsClient().set(serviceId, updateSpec);
            return null;
         }
      }, operationDesc);
   }

   @Override
   public void delete(final String serviceId) throws LsException {
      logger.info(String.format("Deleting service %s.", serviceId));
      String operationDesc = String.format("Delete service %s", serviceId);
      executeLsOperation(new LsOperation<Void>() {
         @Override
         public Void execute() throws Exception {
            // As with update, a missing id surfaces as LsServiceNotFoundException rather than
            // being ignored.
            getLsClient().delete(serviceId);
            return null;
         }
      }, operationDesc);
   }

   @Override
   public SearchResult find(final SearchFilter searchParams) throws LsException {
      ServiceRegistration.Info[] result = null;

      // A null filter, a null service filter or a missing Id entry all fall back to a filtered
      // list; only an Id entry selects the single-record get.
      if (searchParams == null || searchParams.getServiceFilter() == null
            || searchParams.getServiceFilter().get("Id") == null) {
         String operationDesc = "Service search";
         result = executeLsOperation(new LsOperation<ServiceRegistration.Info[]>() {
            @Override
            public ServiceRegistration.Info[] execute() throws Exception {
               ServiceRegistration.Filter filterSpec = ServiceRegistrationTypesFactory.buildFilterSpec(searchParams);
               return getLsClient().list(filterSpec);
            }
         }, operationDesc);
      } else {
         final String serviceId = (String) searchParams.getServiceFilter().get("Id");
         String operationDesc = String.format("Get service %s", serviceId);
         try {
            ServiceRegistration.Info info = executeLsOperation(new LsOperation<ServiceRegistration.Info>() {
               @Override
               public ServiceRegistration.Info execute() throws Exception {
                  return getLsClient().get(serviceId);
               }
            }, operationDesc);
            // Wraps the single record so both paths hand an array to buildSearchResult.
            result = new ServiceRegistration.Info[] { info };
         } catch (LsServiceNotFoundException e) {
            logger.warn(String.format("Service %s not found.", serviceId));
         }
      }
      return SearchResultInfoFactory.buildSearchResult(result);
   }

   /**
    * Runs one remote call, translating VMOMI faults into adapter exceptions and allowing at most
    * two attempts.
    */
   private <T> T executeLsOperation(LsOperation<T> operation, String operationDesc)
         throws LsException {
      verifyAdapterInitialized();

      // Retry the operation in the case it need to authenticate and restart
      int retry = 2;
      // With retry at 2, a SecurityError on the first try re-authenticates and leaves 1. A second
      // SecurityError or status error drops it to 0 and ends the loop. The authentication-failure
      // LsException below is then thrown, even when the last cause was a connection error.
      while(retry > 0) {
         try {
            T result = operation.execute();
            logger.info(String.format("%s has succeeded.", operationDesc));
            return result;
         } catch (EntryExistsFault e) {
            logger.error(String.format("%s failed. The service already exists.", operationDesc));
            throw new LsServiceAlreadyExistsException(
                  String.format("Unable to %s. Service already exists.", operationDesc.toLowerCase()), e);
         } catch (EntryNotFoundFault e) {
            logger.warn(String.format("%s failed. The service not found.", operationDesc));
            throw new LsServiceNotFoundException(
                  String.format("Unable to %s. Service not found.", operationDesc.toLowerCase()), e);
         } catch (SecurityError e) {
            logger.info(String.format("%s failed due to authorization failure. Cause: %s", operationDesc, e));
            // Signs later calls on the current stub, rebuilding it first if it was cleared; an
            // LsException from authentication leaves the loop immediately.
            lsVmomiClientFactory.authenticateLsClient(getLsClient());
            --retry;
         } catch (UnexpectedStatusCodeException e) {
            logger.info(String.format("%s failed due to connection failure. Cause: %s. Status Code %s",
                  operationDesc, e, e.getStatusCode()), e);
            // Dropping both cached clients forces the next attempt to open a new connection and
            // build a new stub.
            disconnectClients();
            --retry;
         } catch (Exception e) {
            logger.error(String.format("%s failed. Cause: %s", operationDesc, e), e);
            throw new LsException(
                  String.format("Unable to  %s due to remote Lookup Service failure.", operationDesc.toLowerCase()), e);
         }
      }
      logger.error(String.format("%s failed. Unable to authenticate", operationDesc));
      throw new LsException(String.format("Unable to %s due to remote Lookup Service authentication failure.",
            operationDesc.toLowerCase()));
   }

   /**
    * The stub is cleared together with the client because it was created from that client's
    * connection.
    */
   private void disconnectClients() {
      vlsiClient.shutdown();
      vlsiClient = null;
      lsClient = null;
   }


   /**
    * Callback for one remote call; declaring Exception lets executeLsOperation sort VMOMI faults
    * by their type.
    */
   private interface LsOperation<T> {
      T execute() throws Exception;
   }

   @Override
   public int setTrustAnchor(final SearchFilter searchParams, final List<String> trustAnchors) throws LsException {
      String operationDesc = "Update trust anchors";

      return executeLsOperation(new LsOperation<Integer>() {
         @Override
         public Integer execute() throws Exception {
            ServiceRegistration.Filter filterSpec = ServiceRegistrationTypesFactory.buildFilterSpec(searchParams);
            // The anchor list is copied into an array for the remote call, and the returned count
            // is passed through unchanged.
            return getLsClient().setTrustAnchor(filterSpec,
                  trustAnchors.toArray(new String[trustAnchors.size()]));
         }
      }, operationDesc);
   }
}
