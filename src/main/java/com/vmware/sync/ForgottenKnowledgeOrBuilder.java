package com.vmware.sync;

/**
 * This read-only view is implemented by both the message and its Builder, so callers can read
 * fields from either without building.
 */
public interface ForgottenKnowledgeOrBuilder extends
    // @@protoc_insertion_point(interface_extends:sync.ForgottenKnowledge)
    com.google.protobuf.MessageOrBuilder {

  /**
   * The first applicable replica key map recorded in this knowledge.
   * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
   */
  boolean hasReplicaKeyMap();
  /**
   * The first applicable replica key map recorded in this knowledge.
   * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
   */
  com.vmware.sync.ReplicaKeyMap getReplicaKeyMap();
  /**
   * The first applicable replica key map recorded in this knowledge.
   * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
   */
  com.vmware.sync.ReplicaKeyMapOrBuilder getReplicaKeyMapOrBuilder();

  /**
   * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
   * <code>.sync.ClockVector scopeClockVector = 2;</code>
   */
  boolean hasScopeClockVector();
  /**
   * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
   * <code>.sync.ClockVector scopeClockVector = 2;</code>
   */
  com.vmware.sync.ClockVector getScopeClockVector();
  /**
   * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
   * <code>.sync.ClockVector scopeClockVector = 2;</code>
   */
  com.vmware.sync.ClockVectorOrBuilder getScopeClockVectorOrBuilder();
}
