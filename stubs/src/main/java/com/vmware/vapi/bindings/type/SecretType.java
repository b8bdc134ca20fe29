/*
 * Stand-in for the API runtime (com.vmware.vapi): the secret bindings type.
 */
package com.vmware.vapi.bindings.type;

public class SecretType implements Type {
}
