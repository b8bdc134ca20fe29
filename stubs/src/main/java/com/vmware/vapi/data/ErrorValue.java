/*
 * Stand-in for the API runtime (com.vmware.vapi): the value of a reported error (a structure named after the error type).
 */
package com.vmware.vapi.data;

public class ErrorValue extends StructValue {
    public ErrorValue(String name) {
        super(name);
    }

    @Override
    protected StructValue newEmpty() {
        return new ErrorValue(getName());
    }
}
