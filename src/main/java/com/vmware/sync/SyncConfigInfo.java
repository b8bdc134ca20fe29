/*
 * Defines an immutable configuration message holding three optional nested messages: batch
 * parameters (field 1), an ID format group (field 2) and a provider configuration (field 3). Bytes
 * reach the shared PARSER, which runs the private stream constructor to fill the three fields, and
 * any other fields are kept in unknownFields. writeTo and getSerializedSize write the fields back
 * in order 1, 2, 3 and then the unknown fields. A field that is absent is held as null, and every
 * getter returns the type's default instance in its place. The nested Builder keeps each field
 * either as a plain reference or as a lazily created SingleFieldBuilderV3, and buildPartial copies
 * whichever of the two is active into a new message.
 */
package com.vmware.sync;

/**
 * <pre>
 * Configuration for a synchronization task.
 * </pre>
 *
 * Protobuf type {@code sync.SyncConfigInfo}
 */
public  final class SyncConfigInfo extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:sync.SyncConfigInfo)
    SyncConfigInfoOrBuilder {
private static final long serialVersionUID = 0L;
  // Use SyncConfigInfo.newBuilder() to construct.
  private SyncConfigInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Leaves all three fields null, which is the empty state used by DEFAULT_INSTANCE and the
   * starting point of stream parsing.
   */
  private SyncConfigInfo() {
  }

  @Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    // Holds fields read from the wire whose numbers are not 1 to 3, so they survive a parse and
    // then writeTo unchanged.
    return unknownFields;
  }
  /**
   * Reads tags until end of input or an end-group tag and assigns each known field as it appears,
   * so fields may arrive in any order and may repeat.
   */
  private SyncConfigInfo(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Starts from the all-null state so a field missing from the input stays absent.
    this();
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by 3, combined with the wire type; nested
        // messages use wire type 2, so field 1 gives 1<<3|2 = 10, field 2 gives 18 and field 3
        // gives 26, and 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Stores an unrecognized field in the unknown set, and a false return for an end-group
            // tag ends the loop.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // If field 1 occurs more than once, the later occurrence is merged into the earlier
            // one instead of replacing it: a first copy setting subfield A and a second setting B
            // yield a message with both, and the later value wins where both set the same
            // subfield.
            com.vmware.sync.SyncBatchParameters.Builder subBuilder = null;
            if (syncBatchParameters_ != null) {
              subBuilder = syncBatchParameters_.toBuilder();
            }
            // readMessage reads the length prefix and then parses exactly that many bytes with the
            // nested type's parser.
            syncBatchParameters_ = input.readMessage(com.vmware.sync.SyncBatchParameters.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(syncBatchParameters_);
              // buildPartial is used because the merged nested message is not checked for
              // completeness here.
              syncBatchParameters_ = subBuilder.buildPartial();
            }

            break;
          }
          case 18: {
            // Same repeat-merge handling as field 1, applied to the ID format group at tag 18.
            com.vmware.sync.SyncIdFormatGroup.Builder subBuilder = null;
            if (syncIdFromatGroup_ != null) {
              subBuilder = syncIdFromatGroup_.toBuilder();
            }
            syncIdFromatGroup_ = input.readMessage(com.vmware.sync.SyncIdFormatGroup.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(syncIdFromatGroup_);
              syncIdFromatGroup_ = subBuilder.buildPartial();
            }

            break;
          }
          case 26: {
            // Same repeat-merge handling as field 1, applied to the provider configuration at tag
            // 26.
            com.vmware.sync.SyncProviderConfiguration.Builder subBuilder = null;
            if (syncProviderConfiguration_ != null) {
              subBuilder = syncProviderConfiguration_.toBuilder();
            }
            syncProviderConfiguration_ = input.readMessage(com.vmware.sync.SyncProviderConfiguration.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(syncProviderConfiguration_);
              syncProviderConfiguration_ = subBuilder.buildPartial();
            }

            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly filled message so a caller such as Builder.mergeFrom can still keep
      // the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped so that callers receive the same exception type with the
      // partial message attached.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so unknownFields is always set before the message
      // can be seen by a caller.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // Returns the message schema held by SyncProto, which drives reflection-based access and the
    // hash seed in hashCode.
    return com.vmware.sync.SyncProto.internal_static_sync_SyncConfigInfo_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field access to this class and its Builder on first use.
    return com.vmware.sync.SyncProto.internal_static_sync_SyncConfigInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.vmware.sync.SyncConfigInfo.class, com.vmware.sync.SyncConfigInfo.Builder.class);
  }

  /**
   * Field numbers are also mixed into hashCode, so equal values in different fields hash
   * differently.
   */
  public static final int SYNCBATCHPARAMETERS_FIELD_NUMBER = 1;
  /**
   * Null means field 1 is absent and is the only way absence is recorded.
   */
  private com.vmware.sync.SyncBatchParameters syncBatchParameters_;
  /**
   * <pre>
   * Synchronization process's batch parameters.
   * </pre>
   *
   * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
   */
  public boolean hasSyncBatchParameters() {
    // Presence is only a null check, so a field explicitly set to an empty default message still
    // counts as present and is still written out.
    return syncBatchParameters_ != null;
  }
  /**
   * <pre>
   * Synchronization process's batch parameters.
   * </pre>
   *
   * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
   */
  public com.vmware.sync.SyncBatchParameters getSyncBatchParameters() {
    // Never returns null: an absent field reads as the default instance, which callers can query
    // without checking hasSyncBatchParameters first.
    return syncBatchParameters_ == null ? com.vmware.sync.SyncBatchParameters.getDefaultInstance() : syncBatchParameters_;
  }
  /**
   * <pre>
   * Synchronization process's batch parameters.
   * </pre>
   *
   * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
   */
  public com.vmware.sync.SyncBatchParametersOrBuilder getSyncBatchParametersOrBuilder() {
    // The message is immutable, so the read-only view is simply the message itself.
    return getSyncBatchParameters();
  }

  public static final int SYNCIDFROMATGROUP_FIELD_NUMBER = 2;
  /**
   * Null means field 2 is absent, and the getters below follow the same null-to-default rule as
   * field 1.
   */
  private com.vmware.sync.SyncIdFormatGroup syncIdFromatGroup_;
  /**
   * <pre>
   * Synchronization process's ID format parameters.
   * </pre>
   *
   * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
   */
  public boolean hasSyncIdFromatGroup() {
    return syncIdFromatGroup_ != null;
  }
  /**
   * <pre>
   * Synchronization process's ID format parameters.
   * </pre>
   *
   * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
   */
  public com.vmware.sync.SyncIdFormatGroup getSyncIdFromatGroup() {
    return syncIdFromatGroup_ == null ? com.vmware.sync.SyncIdFormatGroup.getDefaultInstance() : syncIdFromatGroup_;
  }
  /**
   * <pre>
   * Synchronization process's ID format parameters.
   * </pre>
   *
   * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
   */
  public com.vmware.sync.SyncIdFormatGroupOrBuilder getSyncIdFromatGroupOrBuilder() {
    return getSyncIdFromatGroup();
  }

  public static final int SYNCPROVIDERCONFIGURATION_FIELD_NUMBER = 3;
  /**
   * Null means field 3 is absent, and the getters below follow the same null-to-default rule as
   * field 1.
   */
  private com.vmware.sync.SyncProviderConfiguration syncProviderConfiguration_;
  /**
   * <pre>
   * Synchronization process's configuration options.
   * </pre>
   *
   * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
   */
  public boolean hasSyncProviderConfiguration() {
    return syncProviderConfiguration_ != null;
  }
  /**
   * <pre>
   * Synchronization process's configuration options.
   * </pre>
   *
   * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
   */
  public com.vmware.sync.SyncProviderConfiguration getSyncProviderConfiguration() {
    return syncProviderConfiguration_ == null ? com.vmware.sync.SyncProviderConfiguration.getDefaultInstance() : syncProviderConfiguration_;
  }
  /**
   * <pre>
   * Synchronization process's configuration options.
   * </pre>
   *
   * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
   */
  public com.vmware.sync.SyncProviderConfigurationOrBuilder getSyncProviderConfigurationOrBuilder() {
    return getSyncProviderConfiguration();
  }

  /**
   * Caches the completeness check: -1 means not yet computed, 1 means complete and 0 means
   * incomplete.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field here is required, so the first call records 1 and every later call returns true
    // from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Writes only the present fields, in ascending field-number order, and appends the unknown
    // fields last so that parse-then-write keeps them.
    if (syncBatchParameters_ != null) {
      output.writeMessage(1, getSyncBatchParameters());
    }
    if (syncIdFromatGroup_ != null) {
      output.writeMessage(2, getSyncIdFromatGroup());
    }
    if (syncProviderConfiguration_ != null) {
      output.writeMessage(3, getSyncProviderConfiguration());
    }
    unknownFields.writeTo(output);
  }

  public int getSerializedSize() {
    // memoizedSize is -1 until the first call, and reusing the cached value is valid because
    // fields are not changed after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (syncBatchParameters_ != null) {
      // Each entry counts its tag, its length prefix and the nested message's bytes, which matches
      // what writeTo emits for the same field.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getSyncBatchParameters());
    }
    if (syncIdFromatGroup_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getSyncIdFromatGroup());
    }
    if (syncProviderConfiguration_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getSyncProviderConfiguration());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // Identity shortcut, then objects of other types are handed to the base message comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.vmware.sync.SyncConfigInfo)) {
      return super.equals(obj);
    }
    com.vmware.sync.SyncConfigInfo other = (com.vmware.sync.SyncConfigInfo) obj;

    boolean result = true;
    // Presence must match before values are compared, so an absent field and a field set to the
    // default message are unequal even though both getters return the default.
    result = result && (hasSyncBatchParameters() == other.hasSyncBatchParameters());
    if (hasSyncBatchParameters()) {
      result = result && getSyncBatchParameters()
          .equals(other.getSyncBatchParameters());
    }
    result = result && (hasSyncIdFromatGroup() == other.hasSyncIdFromatGroup());
    if (hasSyncIdFromatGroup()) {
      result = result && getSyncIdFromatGroup()
          .equals(other.getSyncIdFromatGroup());
    }
    result = result && (hasSyncProviderConfiguration() == other.hasSyncProviderConfiguration());
    if (hasSyncProviderConfiguration()) {
      result = result && getSyncProviderConfiguration()
          .equals(other.getSyncProviderConfiguration());
    }
    // Unknown fields take part in equality, so two messages that differ only in unrecognized wire
    // data are unequal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @java.lang.Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so a message whose hash really is 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // For an empty message with no unknown fields, the hash is 29 × (19 × 41 + descriptor hash) +
    // unknown-set hash, that is 29 × (779 + d) plus that term; each present field first mixes in
    // 37 × hash + field number and then 53 × hash + value hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasSyncBatchParameters()) {
      hash = (37 * hash) + SYNCBATCHPARAMETERS_FIELD_NUMBER;
      hash = (53 * hash) + getSyncBatchParameters().hashCode();
    }
    if (hasSyncIdFromatGroup()) {
      hash = (37 * hash) + SYNCIDFROMATGROUP_FIELD_NUMBER;
      hash = (53 * hash) + getSyncIdFromatGroup().hashCode();
    }
    if (hasSyncProviderConfiguration()) {
      hash = (37 * hash) + SYNCPROVIDERCONFIGURATION_FIELD_NUMBER;
      hash = (53 * hash) + getSyncProviderConfiguration().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.vmware.sync.SyncConfigInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The buffer, ByteString and byte-array forms report malformed input as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static com.vmware.sync.SyncConfigInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.vmware.sync.SyncConfigInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.vmware.sync.SyncConfigInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.vmware.sync.SyncConfigInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.vmware.sync.SyncConfigInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.vmware.sync.SyncConfigInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream forms go through parseWithIOException, so a failure of the stream itself surfaces
    // as the underlying IOException.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.vmware.sync.SyncConfigInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.vmware.sync.SyncConfigInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then only that many bytes, so several messages can be
    // read one after another from one stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.vmware.sync.SyncConfigInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.vmware.sync.SyncConfigInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.vmware.sync.SyncConfigInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Instance-side factory that ignores this message's contents and returns an empty builder.
   */
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes the identity branch below, so this returns a fresh builder
    // with all fields absent.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.vmware.sync.SyncConfigInfo prototype) {
    // Copies only the fields present in prototype, together with its unknown fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder created with a parent notifies that parent on changes, which lets an enclosing
    // builder track edits to this nested one.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Configuration for a synchronization task.
   * </pre>
   *
   * Protobuf type {@code sync.SyncConfigInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:sync.SyncConfigInfo)
      com.vmware.sync.SyncConfigInfoOrBuilder {
    /**
     * The Builder gives the same read API as the message but is mutable; each field is held either
     * in a plain reference or in a field builder, never both, and build or buildPartial snapshots
     * that state into a new immutable message.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.vmware.sync.SyncProto.internal_static_sync_SyncConfigInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.vmware.sync.SyncProto.internal_static_sync_SyncConfigInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.vmware.sync.SyncConfigInfo.class, com.vmware.sync.SyncConfigInfo.Builder.class);
    }

    // Construct using com.vmware.sync.SyncConfigInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // The parent is stored by the base class and gets change notifications through onChanged.
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets unknown fields through the base class, then drops each field's value and any field
      // builder, so a later get…Builder call starts from an empty nested builder.
      super.clear();
      if (syncBatchParametersBuilder_ == null) {
        syncBatchParameters_ = null;
      } else {
        syncBatchParameters_ = null;
        syncBatchParametersBuilder_ = null;
      }
      if (syncIdFromatGroupBuilder_ == null) {
        syncIdFromatGroup_ = null;
      } else {
        syncIdFromatGroup_ = null;
        syncIdFromatGroupBuilder_ = null;
      }
      if (syncProviderConfigurationBuilder_ == null) {
        syncProviderConfiguration_ = null;
      } else {
        syncProviderConfiguration_ = null;
        syncProviderConfigurationBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.vmware.sync.SyncProto.internal_static_sync_SyncConfigInfo_descriptor;
    }

    @Override
    public com.vmware.sync.SyncConfigInfo getDefaultInstanceForType() {
      return com.vmware.sync.SyncConfigInfo.getDefaultInstance();
    }

    @Override
    public com.vmware.sync.SyncConfigInfo build() {
      // The message's isInitialized always reports true, so for this type build never throws and
      // gives the same result as buildPartial.
      com.vmware.sync.SyncConfigInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.vmware.sync.SyncConfigInfo buildPartial() {
      // For each field, an existing field builder is the authoritative source and is built, and
      // otherwise the plain reference (possibly null) is copied as is.
      com.vmware.sync.SyncConfigInfo result = new com.vmware.sync.SyncConfigInfo(this);
      if (syncBatchParametersBuilder_ == null) {
        result.syncBatchParameters_ = syncBatchParameters_;
      } else {
        result.syncBatchParameters_ = syncBatchParametersBuilder_.build();
      }
      if (syncIdFromatGroupBuilder_ == null) {
        result.syncIdFromatGroup_ = syncIdFromatGroup_;
      } else {
        result.syncIdFromatGroup_ = syncIdFromatGroupBuilder_.build();
      }
      if (syncProviderConfigurationBuilder_ == null) {
        result.syncProviderConfiguration_ = syncProviderConfiguration_;
      } else {
        result.syncProviderConfiguration_ = syncProviderConfigurationBuilder_.build();
      }
      // Tells the base builder that a message was built from its current state.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      // The reflection-based mutators delegate to the base class and only narrow the return type
      // so calls can be chained.
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of this exact type takes the typed merge below, and any other message goes
      // through the base class's reflective merge.
      if (other instanceof com.vmware.sync.SyncConfigInfo) {
        return mergeFrom((com.vmware.sync.SyncConfigInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.vmware.sync.SyncConfigInfo other) {
      // Only the identical default instance is skipped, and an equal but separate empty message
      // still passes through the checks below, changing nothing except calling onChanged.
      if (other == com.vmware.sync.SyncConfigInfo.getDefaultInstance()) return this;
      // Only fields present in other are merged, and each merge combines nested contents instead
      // of overwriting.
      if (other.hasSyncBatchParameters()) {
        mergeSyncBatchParameters(other.getSyncBatchParameters());
      }
      if (other.hasSyncIdFromatGroup()) {
        mergeSyncIdFromatGroup(other.getSyncIdFromatGroup());
      }
      if (other.hasSyncProviderConfiguration()) {
        mergeSyncProviderConfiguration(other.getSyncProviderConfiguration());
      }
      // Unknown fields from other are added to those already held.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so the builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.vmware.sync.SyncConfigInfo parsedMessage = null;
      try {
        // Parses into a temporary message first, so the builder's own fields are changed only in
        // the finally block.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error the fields read so far are recovered from the exception, and the
        // finally block still merges them into this builder before the error propagates.
        parsedMessage = (com.vmware.sync.SyncConfigInfo) e.getUnfinishedMessage();
        // If the parse failure wraps an I/O failure, the original IOException is rethrown instead.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Field 1 state: while syncBatchParametersBuilder_ is null this reference holds the value;
     * once the field builder exists, this is nulled and the field builder alone holds it.
     */
    private com.vmware.sync.SyncBatchParameters syncBatchParameters_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.SyncBatchParameters, com.vmware.sync.SyncBatchParameters.Builder, com.vmware.sync.SyncBatchParametersOrBuilder> syncBatchParametersBuilder_;
    /**
     * <pre>
     * Synchronization process's batch parameters.
     * </pre>
     *
     * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
     */
    public boolean hasSyncBatchParameters() {
      // Reports the field present once a field builder exists, so calling
      // getSyncBatchParametersBuilder alone makes the field present even if nothing is set on it.
      return syncBatchParametersBuilder_ != null || syncBatchParameters_ != null;
    }
    /**
     * <pre>
     * Synchronization process's batch parameters.
     * </pre>
     *
     * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
     */
    public com.vmware.sync.SyncBatchParameters getSyncBatchParameters() {
      // Reads from whichever holder is active, and an absent field gives the default instance.
      if (syncBatchParametersBuilder_ == null) {
        return syncBatchParameters_ == null ? com.vmware.sync.SyncBatchParameters.getDefaultInstance() : syncBatchParameters_;
      } else {
        return syncBatchParametersBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Synchronization process's batch parameters.
     * </pre>
     *
     * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
     */
    public Builder setSyncBatchParameters(com.vmware.sync.SyncBatchParameters value) {
      // Without a field builder, a null value is rejected before anything is stored, and with one
      // the value is handed to it.
      if (syncBatchParametersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        syncBatchParameters_ = value;
        onChanged();
      } else {
        syncBatchParametersBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's batch parameters.
     * </pre>
     *
     * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
     */
    public Builder setSyncBatchParameters(
        com.vmware.sync.SyncBatchParameters.Builder builderForValue) {
      if (syncBatchParametersBuilder_ == null) {
        // builderForValue is built immediately, so later edits to that builder are not reflected
        // here.
        syncBatchParameters_ = builderForValue.build();
        onChanged();
      } else {
        syncBatchParametersBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's batch parameters.
     * </pre>
     *
     * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
     */
    public Builder mergeSyncBatchParameters(com.vmware.sync.SyncBatchParameters value) {
      // If a value is already present, value is merged into a copy of it: existing {A} merged with
      // {B} gives {A, B}, and subfields set in both take value's setting; if nothing is present,
      // value is stored as is.
      if (syncBatchParametersBuilder_ == null) {
        if (syncBatchParameters_ != null) {
          syncBatchParameters_ =
            com.vmware.sync.SyncBatchParameters.newBuilder(syncBatchParameters_).mergeFrom(value).buildPartial();
        } else {
          syncBatchParameters_ = value;
        }
        onChanged();
      } else {
        syncBatchParametersBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's batch parameters.
     * </pre>
     *
     * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
     */
    public Builder clearSyncBatchParameters() {
      // Without a field builder, clears the reference and reports the change; with one, the field
      // builder is discarded so the next get…Builder call starts fresh.
      if (syncBatchParametersBuilder_ == null) {
        syncBatchParameters_ = null;
        onChanged();
      } else {
        syncBatchParameters_ = null;
        syncBatchParametersBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's batch parameters.
     * </pre>
     *
     * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
     */
    public com.vmware.sync.SyncBatchParameters.Builder getSyncBatchParametersBuilder() {
      
      // Creating or reusing the field builder makes the field present, and edits made through the
      // returned nested builder show up in this builder's later reads and builds.
      onChanged();
      return getSyncBatchParametersFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Synchronization process's batch parameters.
     * </pre>
     *
     * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
     */
    public com.vmware.sync.SyncBatchParametersOrBuilder getSyncBatchParametersOrBuilder() {
      // Gives a live view from the field builder if it exists; otherwise gives the stored message
      // or the default.
      if (syncBatchParametersBuilder_ != null) {
        return syncBatchParametersBuilder_.getMessageOrBuilder();
      } else {
        return syncBatchParameters_ == null ?
            com.vmware.sync.SyncBatchParameters.getDefaultInstance() : syncBatchParameters_;
      }
    }
    /**
     * <pre>
     * Synchronization process's batch parameters.
     * </pre>
     *
     * <code>.sync.SyncBatchParameters syncBatchParameters = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.SyncBatchParameters, com.vmware.sync.SyncBatchParameters.Builder, com.vmware.sync.SyncBatchParametersOrBuilder> 
        getSyncBatchParametersFieldBuilder() {
      // Creates the field builder lazily, seeded with the current value or the default, then nulls
      // the plain reference so that state lives in one place only.
      if (syncBatchParametersBuilder_ == null) {
        syncBatchParametersBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.vmware.sync.SyncBatchParameters, com.vmware.sync.SyncBatchParameters.Builder, com.vmware.sync.SyncBatchParametersOrBuilder>(
                getSyncBatchParameters(),
                getParentForChildren(),
                isClean());
        syncBatchParameters_ = null;
      }
      return syncBatchParametersBuilder_;
    }

    /**
     * Field 2 state, following the same plain-reference or field-builder rule as field 1.
     */
    private com.vmware.sync.SyncIdFormatGroup syncIdFromatGroup_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.SyncIdFormatGroup, com.vmware.sync.SyncIdFormatGroup.Builder, com.vmware.sync.SyncIdFormatGroupOrBuilder> syncIdFromatGroupBuilder_;
    /**
     * <pre>
     * Synchronization process's ID format parameters.
     * </pre>
     *
     * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
     */
    public boolean hasSyncIdFromatGroup() {
      // Same presence rule as field 1: an existing field builder alone makes the field present.
      return syncIdFromatGroupBuilder_ != null || syncIdFromatGroup_ != null;
    }
    /**
     * <pre>
     * Synchronization process's ID format parameters.
     * </pre>
     *
     * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
     */
    public com.vmware.sync.SyncIdFormatGroup getSyncIdFromatGroup() {
      if (syncIdFromatGroupBuilder_ == null) {
        return syncIdFromatGroup_ == null ? com.vmware.sync.SyncIdFormatGroup.getDefaultInstance() : syncIdFromatGroup_;
      } else {
        return syncIdFromatGroupBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Synchronization process's ID format parameters.
     * </pre>
     *
     * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
     */
    public Builder setSyncIdFromatGroup(com.vmware.sync.SyncIdFormatGroup value) {
      // A null value is rejected when no field builder exists, as for field 1.
      if (syncIdFromatGroupBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        syncIdFromatGroup_ = value;
        onChanged();
      } else {
        syncIdFromatGroupBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's ID format parameters.
     * </pre>
     *
     * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
     */
    public Builder setSyncIdFromatGroup(
        com.vmware.sync.SyncIdFormatGroup.Builder builderForValue) {
      if (syncIdFromatGroupBuilder_ == null) {
        syncIdFromatGroup_ = builderForValue.build();
        onChanged();
      } else {
        syncIdFromatGroupBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's ID format parameters.
     * </pre>
     *
     * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
     */
    public Builder mergeSyncIdFromatGroup(com.vmware.sync.SyncIdFormatGroup value) {
      // Merges into the existing value if there is one, otherwise stores value, exactly as the
      // field 1 merge does.
      if (syncIdFromatGroupBuilder_ == null) {
        if (syncIdFromatGroup_ != null) {
          syncIdFromatGroup_ =
            com.vmware.sync.SyncIdFormatGroup.newBuilder(syncIdFromatGroup_).mergeFrom(value).buildPartial();
        } else {
          syncIdFromatGroup_ = value;
        }
        onChanged();
      } else {
        syncIdFromatGroupBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's ID format parameters.
     * </pre>
     *
     * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
     */
    public Builder clearSyncIdFromatGroup() {
      if (syncIdFromatGroupBuilder_ == null) {
        syncIdFromatGroup_ = null;
        onChanged();
      } else {
        syncIdFromatGroup_ = null;
        syncIdFromatGroupBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's ID format parameters.
     * </pre>
     *
     * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
     */
    public com.vmware.sync.SyncIdFormatGroup.Builder getSyncIdFromatGroupBuilder() {
      
      // Makes field 2 present and returns a nested builder whose edits show in this builder.
      onChanged();
      return getSyncIdFromatGroupFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Synchronization process's ID format parameters.
     * </pre>
     *
     * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
     */
    public com.vmware.sync.SyncIdFormatGroupOrBuilder getSyncIdFromatGroupOrBuilder() {
      if (syncIdFromatGroupBuilder_ != null) {
        return syncIdFromatGroupBuilder_.getMessageOrBuilder();
      } else {
        return syncIdFromatGroup_ == null ?
            com.vmware.sync.SyncIdFormatGroup.getDefaultInstance() : syncIdFromatGroup_;
      }
    }
    /**
     * <pre>
     * Synchronization process's ID format parameters.
     * </pre>
     *
     * <code>.sync.SyncIdFormatGroup syncIdFromatGroup = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.SyncIdFormatGroup, com.vmware.sync.SyncIdFormatGroup.Builder, com.vmware.sync.SyncIdFormatGroupOrBuilder> 
        getSyncIdFromatGroupFieldBuilder() {
      // Lazily creates the field builder from the current value and nulls the plain reference,
      // keeping the one-holder rule.
      if (syncIdFromatGroupBuilder_ == null) {
        syncIdFromatGroupBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.vmware.sync.SyncIdFormatGroup, com.vmware.sync.SyncIdFormatGroup.Builder, com.vmware.sync.SyncIdFormatGroupOrBuilder>(
                getSyncIdFromatGroup(),
                getParentForChildren(),
                isClean());
        syncIdFromatGroup_ = null;
      }
      return syncIdFromatGroupBuilder_;
    }

    /**
     * Field 3 state, following the same plain-reference or field-builder rule as fields 1 and 2.
     */
    private com.vmware.sync.SyncProviderConfiguration syncProviderConfiguration_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.SyncProviderConfiguration, com.vmware.sync.SyncProviderConfiguration.Builder, com.vmware.sync.SyncProviderConfigurationOrBuilder> syncProviderConfigurationBuilder_;
    /**
     * <pre>
     * Synchronization process's configuration options.
     * </pre>
     *
     * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
     */
    public boolean hasSyncProviderConfiguration() {
      // Same presence rule as field 1: an existing field builder alone makes the field present.
      return syncProviderConfigurationBuilder_ != null || syncProviderConfiguration_ != null;
    }
    /**
     * <pre>
     * Synchronization process's configuration options.
     * </pre>
     *
     * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
     */
    public com.vmware.sync.SyncProviderConfiguration getSyncProviderConfiguration() {
      if (syncProviderConfigurationBuilder_ == null) {
        return syncProviderConfiguration_ == null ? com.vmware.sync.SyncProviderConfiguration.getDefaultInstance() : syncProviderConfiguration_;
      } else {
        return syncProviderConfigurationBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Synchronization process's configuration options.
     * </pre>
     *
     * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
     */
    public Builder setSyncProviderConfiguration(com.vmware.sync.SyncProviderConfiguration value) {
      // A null value is rejected when no field builder exists, as for the other fields.
      if (syncProviderConfigurationBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        syncProviderConfiguration_ = value;
        onChanged();
      } else {
        syncProviderConfigurationBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's configuration options.
     * </pre>
     *
     * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
     */
    public Builder setSyncProviderConfiguration(
        com.vmware.sync.SyncProviderConfiguration.Builder builderForValue) {
      if (syncProviderConfigurationBuilder_ == null) {
        syncProviderConfiguration_ = builderForValue.build();
        onChanged();
      } else {
        syncProviderConfigurationBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's configuration options.
     * </pre>
     *
     * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
     */
    public Builder mergeSyncProviderConfiguration(com.vmware.sync.SyncProviderConfiguration value) {
      // Merges into the existing value if there is one, otherwise stores value, as the other two
      // merges do.
      if (syncProviderConfigurationBuilder_ == null) {
        if (syncProviderConfiguration_ != null) {
          syncProviderConfiguration_ =
            com.vmware.sync.SyncProviderConfiguration.newBuilder(syncProviderConfiguration_).mergeFrom(value).buildPartial();
        } else {
          syncProviderConfiguration_ = value;
        }
        onChanged();
      } else {
        syncProviderConfigurationBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's configuration options.
     * </pre>
     *
     * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
     */
    public Builder clearSyncProviderConfiguration() {
      if (syncProviderConfigurationBuilder_ == null) {
        syncProviderConfiguration_ = null;
        onChanged();
      } else {
        syncProviderConfiguration_ = null;
        syncProviderConfigurationBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * Synchronization process's configuration options.
     * </pre>
     *
     * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
     */
    public com.vmware.sync.SyncProviderConfiguration.Builder getSyncProviderConfigurationBuilder() {
      
      // Makes field 3 present and returns a nested builder whose edits show in this builder.
      onChanged();
      return getSyncProviderConfigurationFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Synchronization process's configuration options.
     * </pre>
     *
     * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
     */
    public com.vmware.sync.SyncProviderConfigurationOrBuilder getSyncProviderConfigurationOrBuilder() {
      if (syncProviderConfigurationBuilder_ != null) {
        return syncProviderConfigurationBuilder_.getMessageOrBuilder();
      } else {
        return syncProviderConfiguration_ == null ?
            com.vmware.sync.SyncProviderConfiguration.getDefaultInstance() : syncProviderConfiguration_;
      }
    }
    /**
     * <pre>
     * Synchronization process's configuration options.
     * </pre>
     *
     * <code>.sync.SyncProviderConfiguration syncProviderConfiguration = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.SyncProviderConfiguration, com.vmware.sync.SyncProviderConfiguration.Builder, com.vmware.sync.SyncProviderConfigurationOrBuilder> 
        getSyncProviderConfigurationFieldBuilder() {
      // Lazily creates the field builder from the current value and nulls the plain reference,
      // keeping the one-holder rule.
      if (syncProviderConfigurationBuilder_ == null) {
        syncProviderConfigurationBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.vmware.sync.SyncProviderConfiguration, com.vmware.sync.SyncProviderConfiguration.Builder, com.vmware.sync.SyncProviderConfigurationOrBuilder>(
                getSyncProviderConfiguration(),
                getParentForChildren(),
                isClean());
        syncProviderConfiguration_ = null;
      }
      return syncProviderConfigurationBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Replaces the unknown fields through the base class's proto3 variant of the setter.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Adds to the held unknown fields instead of replacing them.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:sync.SyncConfigInfo)
  }

  // @@protoc_insertion_point(class_scope:sync.SyncConfigInfo)
  private static final com.vmware.sync.SyncConfigInfo DEFAULT_INSTANCE;
  static {
    // The shared empty message, with all fields null; toBuilder and mergeFrom compare against it
    // by identity.
    DEFAULT_INSTANCE = new com.vmware.sync.SyncConfigInfo();
  }

  public static com.vmware.sync.SyncConfigInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse creates a new message through the stream constructor, so no parsed state is shared
   * between calls.
   */
  private static final com.google.protobuf.Parser<SyncConfigInfo>
      PARSER = new com.google.protobuf.AbstractParser<SyncConfigInfo>() {
    @Override
    public SyncConfigInfo parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new SyncConfigInfo(input, extensionRegistry);
    }
  };

  public static com.google.protobuf.Parser<SyncConfigInfo> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<SyncConfigInfo> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.vmware.sync.SyncConfigInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
