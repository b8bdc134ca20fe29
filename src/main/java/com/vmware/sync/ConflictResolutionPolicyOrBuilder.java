/*
 * Shared read-only view of the message and its builder; it adds no accessors.
 */
package com.vmware.sync;

import com.google.protobuf.MessageOrBuilder;

public interface ConflictResolutionPolicyOrBuilder extends MessageOrBuilder {}
