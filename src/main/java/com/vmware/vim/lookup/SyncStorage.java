package com.vmware.vim.lookup;

import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import com.vmware.vim.lookup.exception.InvalidDomainException;
import com.vmware.vim.lookup.exception.StorageException;

import java.util.List;

/**
 * This layer abstracts storage layer for managing API data on VCENTER level.
 *
 * <p>
 * Thread Safety
 * <p>
 * The implementations of this interface have to be thread-safe.
 */
public interface SyncStorage {

   /**
    * Creates service registration for a non-local service from a
    * different aggregated domain.
    * @param domain name of the domain to store the foreign registration
    * In case of an embedded VC, this should be the name of embedded VC domain
    * @param serviceId of a non-local service
    * @param spec create spec
    * @throws InvalidDomainException in case of invalid domain
    */
   void createForeignServiceRegistration(
         String domain,
         String serviceId,
         ServiceRegistration.CreateSpec spec)
         throws StorageException
               ,InvalidDomainException;

   /**
    * Updates service registration for a non-local service from a different
    * aggregated domain.
    * @param domain name of the domain storing the foreign registration
    * In case of an embedded VC, this should be the name of embedded VC domain
    * @param info of the non-local service to update
    * @param spec update spec
    * @throws InvalidDomainException in case of invalid domain
    * which formed the registration at the first place
    */
   void updateForeignServiceRegistration(
         String domain,
         ServiceRegistration.Info info,
         ServiceRegistration.SetSpec spec) throws StorageException
               ,InvalidDomainException;

   /**
    * Deletes a foreign registration using the service id
    * @param domain name of the domain storing the foreign registration
    * In case of an embedded VC, this should be the name of embedded VC domain
    * @param serviceId of the remote service
    * @param lastOwnerId of the remote service in the format {domainName}:{nodeId}
    * @throws InvalidDomainException if the domain could not be found
    */
   void deleteForeignServiceRegistration(String domain, String serviceId, String lastOwnerId)
         throws StorageException, InvalidDomainException;

   /**
    * Gets service registration info
    * @param id of the service requested
    * @return service registration info for the service
    */
   ServiceRegistration.Info getServiceRegistration(final String id) throws StorageException;

   /**
    * Gets all service registration info
    * @return List of service registration info for the services
    */
   List<ServiceRegistration.Info> getServiceRegistrations() throws StorageException;

   /**
    * Deletes the domain specified by the given {@code domainName}.
    * If the domain is not found in the database then it is ignored.
    * @param domainName the domain name to delete
    */
   void deleteDomain(String domainName) throws StorageException;
}
