/*
 * Stand-in for the API runtime (com.vmware.vapi): a value of the runtime data model (what travels between stubs and skeletons).
 */
package com.vmware.vapi.data;

public interface DataValue {
}
