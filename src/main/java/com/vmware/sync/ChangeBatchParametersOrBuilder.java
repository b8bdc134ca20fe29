/*
 * Read accessors for a message holding an optional change batch and an optional cached data
 * retriever, each with a presence check.
 */
package com.vmware.sync;

import com.google.protobuf.MessageOrBuilder;

public interface ChangeBatchParametersOrBuilder extends MessageOrBuilder {

   boolean hasChangeBatch();

   ChangeBatch getChangeBatch();

   ChangeBatchOrBuilder getChangeBatchOrBuilder();

   boolean hasCachedDataRetriever();

   ChangeBatchParameters.CachedDataRetriever getCachedDataRetriever();

   ChangeBatchParameters.CachedDataRetrieverOrBuilder getCachedDataRetrieverOrBuilder();
}
