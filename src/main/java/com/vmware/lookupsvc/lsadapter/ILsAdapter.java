/*
 * Declares the lookup service adapter contract: initialize takes a property map, register, update
 * and delete act on a service by its key, find returns matching ServiceInfo entries for a
 * SearchFilter, and setTrustAnchor applies trust anchors to the services a filter selects.
 */
package com.vmware.lookupsvc.lsadapter;

import java.util.List;
import java.util.Map;

public interface ILsAdapter {
    
    public Boolean initialize(Map<String,String> properties) throws LsException;
    
    public void register(String key, ServiceInfo serviceInfo) throws LsException,LsServiceAlreadyExistsException;
    
    public void update(String key, ServiceInfo serviceInfo) throws LsException,LsServiceNotFoundException;
    
    public void delete(String key) throws LsException,LsServiceNotFoundException;
    
    public SearchResult find(SearchFilter filter) throws LsException;
    
    public int setTrustAnchor(SearchFilter filter, List<String> trustAnchors) throws LsException;
    
}
