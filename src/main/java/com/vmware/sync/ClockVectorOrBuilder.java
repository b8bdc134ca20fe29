/*
 * Read accessors for a clock vector message, whose repeated elements can be read by index, as a
 * list, or counted.
 */
package com.vmware.sync;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ClockVectorOrBuilder extends MessageOrBuilder {

   List<ClockVector.ClockVectorElement> getClockVectorElementList();

   ClockVector.ClockVectorElement getClockVectorElement(int index);

   int getClockVectorElementCount();

   List<? extends ClockVector.ClockVectorElementOrBuilder> getClockVectorElementOrBuilderList();

   ClockVector.ClockVectorElementOrBuilder getClockVectorElementOrBuilder(int index);
}
