/*
 * Stand-in for the API runtime (com.vmware.vapi): a further check of a struct value beyond its field types.
 */
package com.vmware.vapi.internal.data;

import com.vmware.vapi.data.DataValue;

public interface ConstraintValidator {
    void validate(DataValue value);
}
