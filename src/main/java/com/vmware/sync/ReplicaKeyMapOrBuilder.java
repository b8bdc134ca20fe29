package com.vmware.sync;

/**
 * Read view shared by the ReplicaKeyMap message and its builder. getSyncIdMap(index) requires 0 <=
 * index < getSyncIdMapCount(). hasSyncIdFormats tells an unset field from one set to a default
 * value, because the getter returns a default instance when unset.
 */
public interface ReplicaKeyMapOrBuilder extends 
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * List of synchronization ids corresponding to replica ids from the sync knowledge
   * </pre>
   */
  java.util.List<SyncId> 
      getSyncIdMapList();
  /**
   * <pre>
   * List of synchronization ids corresponding to replica ids from the sync knowledge
   * </pre>
   */
  SyncId getSyncIdMap(int index);
  /**
   * <pre>
   * List of synchronization ids corresponding to replica ids from the sync knowledge
   * </pre>
   */
  int getSyncIdMapCount();
  /**
   * <pre>
   * List of synchronization ids corresponding to replica ids from the sync knowledge
   * </pre>
   */
  java.util.List<? extends SyncIdOrBuilder> 
      getSyncIdMapOrBuilderList();
  /**
   * <pre>
   * List of synchronization ids corresponding to replica ids from the sync knowledge
   * </pre>
   */
  SyncIdOrBuilder getSyncIdMapOrBuilder(
      int index);

  /**
   * <pre>
   * A collection of metadata describing all the synchronization id formats supported
   * </pre>
   */
  boolean hasSyncIdFormats();
  /**
   * <pre>
   * A collection of metadata describing all the synchronization id formats supported
   * </pre>
   */
  SyncIdFormatGroup getSyncIdFormats();
  /**
   * <pre>
   * A collection of metadata describing all the synchronization id formats supported
   * </pre>
   */
  SyncIdFormatGroupOrBuilder getSyncIdFormatsOrBuilder();
}
