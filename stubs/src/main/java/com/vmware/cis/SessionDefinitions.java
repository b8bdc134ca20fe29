/*
 * Stand-in for the API session service binding: the operation types shared by the session services
 * (an empty input, a secret session id as output).
 */
package com.vmware.cis;

import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SessionDefinitions {
    public static final StructType __noInput = new StructType("operation-input", new HashMap<>(), StructValue.class,
            null, false, null, null, null, null);
    public static final Type __createOutput = new SecretType();
    public static final Type __deleteOutput = new VoidType();
    public static final List<Type> __errors = Arrays.asList(
            com.vmware.vapi.std.errors.StructDefinitions.error,
            com.vmware.vapi.std.errors.StructDefinitions.unauthenticated);
}
