/*
 * Stand-in for the API runtime (com.vmware.vapi): a list (also sets, and maps as key/value entries).
 */
package com.vmware.vapi.data;

import java.util.ArrayList;
import java.util.List;

public final class ListValue implements DataValue {
    private final List<DataValue> list = new ArrayList<>();

    public void add(DataValue value) {
        list.add(value);
    }

    public List<DataValue> getList() {
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ListValue && list.equals(((ListValue) obj).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
