/*
 * Holds a protobuf message with two fields and converts it to and from the wire format: a repeated
 * list of SyncId messages (field 1) and an optional single SyncIdFormatGroup (field 2). Parsing
 * goes through PARSER into the stream constructor, which appends each field-1 record, merges
 * repeated field-2 records into one value and keeps every other tag as unknown fields. The nested
 * Builder is how instances are put together by hand; it keeps each field either as a plain value
 * or as a lazily created field builder, and buildPartial hands its list to the new message.
 * Serialized size and hash are cached after their first computation, since the message exposes no
 * setters.
 */
package com.vmware.sync;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Protobuf type {@code sync.ReplicaKeyMap}
 */
public  final class ReplicaKeyMap extends
    GeneratedMessageV3 implements
    ReplicaKeyMapOrBuilder {
private static final long serialVersionUID = 0L;
  private int bitField0_;
  // Use ReplicaKeyMap.newBuilder() to construct.
  private ReplicaKeyMap(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and as the start of the parsing constructor. Field 1 begins as the
   * shared empty list so the getters never see null; field 2 stays null, which hasSyncIdFormats
   * reports as absent.
   */
  private ReplicaKeyMap() {
    syncIdMap_ = java.util.Collections.emptyList();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tag/value pairs until readTag returns 0 at end of input. The resulting message is final
   * and has no builder attached.
   */
  private ReplicaKeyMap(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // Bit 0x1 records whether syncIdMap_ has been replaced by a private ArrayList; until then it
    // is the shared empty list, which must not be added to.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is field number shifted left 3, OR wire type; both fields are length-delimited
        // (type 2), so field 1 gives 1<<3|2 = 10 and field 2 gives 2<<3|2 = 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised tags are stored in unknownFields so they are written back out by
            // writeTo; a false return ends the loop.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // The ArrayList is created only on the first field-1 record, so a message with no
            // entries keeps the shared empty list.
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              syncIdMap_ = new java.util.ArrayList<com.vmware.sync.SyncId>();
              mutable_bitField0_ |= 0x00000001;
            }
            syncIdMap_.add(
                input.readMessage(com.vmware.sync.SyncId.parser(), extensionRegistry));
            break;
          }
          case 18: {
            // If field 2 occurs more than once, the later record is merged into the earlier one
            // instead of replacing it; for the first record subBuilder stays null and the parsed
            // value is used as is.
            com.vmware.sync.SyncIdFormatGroup.Builder subBuilder = null;
            if (syncIdFormats_ != null) {
              subBuilder = syncIdFormats_.toBuilder();
            }
            syncIdFormats_ = input.readMessage(com.vmware.sync.SyncIdFormatGroup.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(syncIdFormats_);
              syncIdFormats_ = subBuilder.buildPartial();
            }

            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets Builder.mergeFrom keep whatever was read before
      // the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other stream failures are wrapped so callers only see InvalidProtocolBufferException,
      // still carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even an unfinished message exposes an unmodifiable list
      // and a built unknown-field set.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        syncIdMap_ = java.util.Collections.unmodifiableList(syncIdMap_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.vmware.sync.SyncProto.internal_static_sync_ReplicaKeyMap_descriptor;
  }

  /**
   * Links the descriptor to this class and its Builder for reflection-based access; the table is
   * filled on the first call.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.vmware.sync.SyncProto.internal_static_sync_ReplicaKeyMap_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.vmware.sync.ReplicaKeyMap.class, com.vmware.sync.ReplicaKeyMap.Builder.class);
  }

  public static final int SYNCIDMAP_FIELD_NUMBER = 1;
  /**
   * Never null: the empty list until parsing or buildPartial installs a list, and not modified
   * after the message is built.
   */
  private java.util.List<com.vmware.sync.SyncId> syncIdMap_;
  /**
   * <code>repeated .sync.SyncId syncIdMap = 1;</code>
   */
  @Override
  public java.util.List<com.vmware.sync.SyncId> getSyncIdMapList() {
    // Returns the internal list itself rather than a copy; it is unmodifiable, so callers cannot
    // change the message through it.
    return syncIdMap_;
  }
  /**
   * <code>repeated .sync.SyncId syncIdMap = 1;</code>
   */
  @Override
  public java.util.List<? extends com.vmware.sync.SyncIdOrBuilder>
      getSyncIdMapOrBuilderList() {
    // The same list viewed as SyncIdOrBuilder, since each stored SyncId also satisfies that
    // interface.
    return syncIdMap_;
  }
  /**
   * <code>repeated .sync.SyncId syncIdMap = 1;</code>
   */
  @Override
  public int getSyncIdMapCount() {
    return syncIdMap_.size();
  }
  /**
   * <code>repeated .sync.SyncId syncIdMap = 1;</code>
   */
  @Override
  public com.vmware.sync.SyncId getSyncIdMap(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to getSyncIdMapCount() - 1.
    return syncIdMap_.get(index);
  }
  /**
   * <code>repeated .sync.SyncId syncIdMap = 1;</code>
   */
  @Override
  public com.vmware.sync.SyncIdOrBuilder getSyncIdMapOrBuilder(
      int index) {
    return syncIdMap_.get(index);
  }

  public static final int SYNCIDFORMATS_FIELD_NUMBER = 2;
  /**
   * Null means field 2 is absent; there is no separate presence bit for it.
   */
  private com.vmware.sync.SyncIdFormatGroup syncIdFormats_;
  /**
   * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
   */
  @Override
  public boolean hasSyncIdFormats() {
    return syncIdFormats_ != null;
  }
  /**
   * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
   */
  @Override
  public com.vmware.sync.SyncIdFormatGroup getSyncIdFormats() {
    // Never returns null: an absent field reads as the default instance, so hasSyncIdFormats is
    // the only way to tell unset from set-to-default.
    return syncIdFormats_ == null ? com.vmware.sync.SyncIdFormatGroup.getDefaultInstance() : syncIdFormats_;
  }
  /**
   * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
   */
  @Override
  public com.vmware.sync.SyncIdFormatGroupOrBuilder getSyncIdFormatsOrBuilder() {
    return getSyncIdFormats();
  }

  /**
   * Cache of the initialization check: -1 not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the check always succeeds and caches 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields go out in field-number order, each list entry as its own length-delimited record,
    // followed by any unknown fields kept from parsing.
    for (int i = 0; i < syncIdMap_.size(); i++) {
      output.writeMessage(1, syncIdMap_.get(i));
    }
    // An absent field 2 writes nothing, while one set to the default instance still writes a tag
    // and a zero length.
    if (syncIdFormats_ != null) {
      output.writeMessage(2, getSyncIdFormats());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; later calls return the stored total.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < syncIdMap_.size(); i++) {
      // computeMessageSize counts tag, length prefix and body; a SyncId whose body is 5 bytes adds
      // 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, syncIdMap_.get(i));
    }
    if (syncIdFormats_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getSyncIdFormats());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A different type is handed to the inherited reflection-based comparison.
    if (!(obj instanceof com.vmware.sync.ReplicaKeyMap)) {
      return super.equals(obj);
    }
    com.vmware.sync.ReplicaKeyMap other = (com.vmware.sync.ReplicaKeyMap) obj;

    boolean result = true;
    result = result && getSyncIdMapList()
        .equals(other.getSyncIdMapList());
    // Presence must match too, so an absent field 2 is not equal to one explicitly set to the
    // default instance.
    result = result && (hasSyncIdFormats() == other.hasSyncIdFormats());
    if (hasSyncIdFormats()) {
      result = result && getSyncIdFormats()
          .equals(other.getSyncIdFormats());
    }
    // Unknown fields take part, so two messages parsed from inputs that differ only in
    // unrecognised tags are not equal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // Zero means not cached yet; a hash that really comes out as 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each present field mixes in its field number before its value, so the same content under a
    // different field gives a different hash; absent or empty fields add nothing.
    if (getSyncIdMapCount() > 0) {
      hash = (37 * hash) + SYNCIDMAP_FIELD_NUMBER;
      hash = (53 * hash) + getSyncIdMapList().hashCode();
    }
    if (hasSyncIdFormats()) {
      hash = (37 * hash) + SYNCIDFORMATS_FIELD_NUMBER;
      hash = (53 * hash) + getSyncIdFormats().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload delegates to PARSER, which fails with InvalidProtocolBufferException
   * on malformed input.
   */
  public static com.vmware.sync.ReplicaKeyMap parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.vmware.sync.ReplicaKeyMap parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.vmware.sync.ReplicaKeyMap parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.vmware.sync.ReplicaKeyMap parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.vmware.sync.ReplicaKeyMap parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.vmware.sync.ReplicaKeyMap parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException so that read errors from the stream surface
   * as IOException.
   */
  public static com.vmware.sync.ReplicaKeyMap parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static com.vmware.sync.ReplicaKeyMap parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length first and parses only that many bytes, so several messages can follow
   * one another on one stream.
   */
  public static com.vmware.sync.ReplicaKeyMap parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static com.vmware.sync.ReplicaKeyMap parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.vmware.sync.ReplicaKeyMap parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static com.vmware.sync.ReplicaKeyMap parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, so a new builder has an empty list and no field 2.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.vmware.sync.ReplicaKeyMap prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested in another builder; the parent lets edits here mark the outer
   * builder as changed.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code sync.ReplicaKeyMap}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      com.vmware.sync.ReplicaKeyMapOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.vmware.sync.SyncProto.internal_static_sync_ReplicaKeyMap_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.vmware.sync.SyncProto.internal_static_sync_ReplicaKeyMap_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.vmware.sync.ReplicaKeyMap.class, com.vmware.sync.ReplicaKeyMap.Builder.class);
    }

    // Construct using com.vmware.sync.ReplicaKeyMap.newBuilder()
    private Builder() {
      // Both constructors end in maybeForceBuilderInitialization, so the chosen storage mode is
      // settled before any field is touched.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the inherited alwaysUseFieldBuilders flag is set, the list moves to its field builder
      // at once instead of on first use.
      if (com.vmware.sync.ReplicaKeyMap.alwaysUseFieldBuilders) {
        getSyncIdMapFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Each field is reset along whichever path it is on: the plain list goes back to the shared
      // empty list with its ownership bit cleared, or the field builder is emptied.
      super.clear();
      if (syncIdMapBuilder_ == null) {
        syncIdMap_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        syncIdMapBuilder_.clear();
      }
      if (syncIdFormatsBuilder_ == null) {
        syncIdFormats_ = null;
      } else {
        syncIdFormats_ = null;
        syncIdFormatsBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.vmware.sync.SyncProto.internal_static_sync_ReplicaKeyMap_descriptor;
    }

    @Override
    public com.vmware.sync.ReplicaKeyMap getDefaultInstanceForType() {
      return com.vmware.sync.ReplicaKeyMap.getDefaultInstance();
    }

    @Override
    public com.vmware.sync.ReplicaKeyMap build() {
      // isInitialized always holds here, so build never throws and returns the same as
      // buildPartial.
      com.vmware.sync.ReplicaKeyMap result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.vmware.sync.ReplicaKeyMap buildPartial() {
      // The message constructor receives this builder so the base class can take over its unknown
      // fields.
      com.vmware.sync.ReplicaKeyMap result = new com.vmware.sync.ReplicaKeyMap(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (syncIdMapBuilder_ == null) {
        // Freezing the list and clearing the bit hands this list to the message; a later edit on
        // this builder then copies into a fresh ArrayList instead of changing the list the message
        // now holds.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          syncIdMap_ = java.util.Collections.unmodifiableList(syncIdMap_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.syncIdMap_ = syncIdMap_;
      } else {
        result.syncIdMap_ = syncIdMapBuilder_.build();
      }
      if (syncIdFormatsBuilder_ == null) {
        result.syncIdFormats_ = syncIdFormats_;
      } else {
        // A field builder for field 2 exists only after it was requested, and its build yields the
        // current nested value.
        result.syncIdFormats_ = syncIdFormatsBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      // Marks the builder clean again, so its next change notifies a parent builder.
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
      // A message of this type takes the typed path below; any other message is merged field by
      // field through reflection.
      if (other instanceof com.vmware.sync.ReplicaKeyMap) {
        return mergeFrom((com.vmware.sync.ReplicaKeyMap)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.vmware.sync.ReplicaKeyMap other) {
      // Merging the default instance is a no-op, compared by identity.
      if (other == com.vmware.sync.ReplicaKeyMap.getDefaultInstance()) return this;
      if (syncIdMapBuilder_ == null) {
        if (!other.syncIdMap_.isEmpty()) {
          // With an empty own list the other message's list is shared, not copied, and the bit is
          // cleared; for example, adopting [a, b] and then calling addSyncIdMap(c) copies into a
          // new ArrayList holding [a, b, c].
          if (syncIdMap_.isEmpty()) {
            syncIdMap_ = other.syncIdMap_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureSyncIdMapIsMutable();
            syncIdMap_.addAll(other.syncIdMap_);
          }
          onChanged();
        }
      } else {
        if (!other.syncIdMap_.isEmpty()) {
          // An empty field builder is thrown away and the other list adopted the same way; a field
          // builder is recreated only when the flag forces that mode.
          if (syncIdMapBuilder_.isEmpty()) {
            syncIdMapBuilder_.dispose();
            syncIdMapBuilder_ = null;
            syncIdMap_ = other.syncIdMap_;
            bitField0_ = (bitField0_ & ~0x00000001);
            syncIdMapBuilder_ =
              com.vmware.sync.ReplicaKeyMap.alwaysUseFieldBuilders ?
                 getSyncIdMapFieldBuilder() : null;
          } else {
            syncIdMapBuilder_.addAllMessages(other.syncIdMap_);
          }
        }
      }
      // Field 2 is merged into any existing value, not replaced; an absent field 2 in other leaves
      // ours untouched.
      if (other.hasSyncIdFormats()) {
        mergeSyncIdFormats(other.getSyncIdFormats());
      }
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Whatever was parsed before a failure is still merged into this builder before the error is
      // rethrown; unwrapIOException rethrows an underlying IOException if there was one.
      com.vmware.sync.ReplicaKeyMap parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (com.vmware.sync.ReplicaKeyMap) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 set means syncIdMap_ is a private ArrayList this builder may change; cleared means
     * the list may be shared or immutable and must be copied first.
     */
    private int bitField0_;

    private java.util.List<com.vmware.sync.SyncId> syncIdMap_ =
      java.util.Collections.emptyList();
    /**
     * Copies the current elements into a new ArrayList once, then sets the bit so later edits
     * reuse it.
     */
    private void ensureSyncIdMapIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        syncIdMap_ = new java.util.ArrayList<com.vmware.sync.SyncId>(syncIdMap_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once created, this replaces syncIdMap_ (which is set to null) and every list method below
     * routes through it instead.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.vmware.sync.SyncId, com.vmware.sync.SyncId.Builder, com.vmware.sync.SyncIdOrBuilder> syncIdMapBuilder_;

    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public java.util.List<com.vmware.sync.SyncId> getSyncIdMapList() {
      if (syncIdMapBuilder_ == null) {
        // Plain mode returns a read-only view of the working list, so callers see later edits but
        // cannot make them.
        return java.util.Collections.unmodifiableList(syncIdMap_);
      } else {
        return syncIdMapBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public int getSyncIdMapCount() {
      if (syncIdMapBuilder_ == null) {
        return syncIdMap_.size();
      } else {
        return syncIdMapBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public com.vmware.sync.SyncId getSyncIdMap(int index) {
      if (syncIdMapBuilder_ == null) {
        return syncIdMap_.get(index);
      } else {
        return syncIdMapBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public Builder setSyncIdMap(
        int index, com.vmware.sync.SyncId value) {
      if (syncIdMapBuilder_ == null) {
        // Nulls are rejected on the plain-list path before the list is copied; on the
        // field-builder path the value goes straight to the field builder.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSyncIdMapIsMutable();
        syncIdMap_.set(index, value);
        onChanged();
      } else {
        syncIdMapBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public Builder setSyncIdMap(
        int index, com.vmware.sync.SyncId.Builder builderForValue) {
      if (syncIdMapBuilder_ == null) {
        ensureSyncIdMapIsMutable();
        // The builder's current state is captured by build(); later changes to builderForValue do
        // not reach this list.
        syncIdMap_.set(index, builderForValue.build());
        onChanged();
      } else {
        syncIdMapBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public Builder addSyncIdMap(com.vmware.sync.SyncId value) {
      if (syncIdMapBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSyncIdMapIsMutable();
        syncIdMap_.add(value);
        onChanged();
      } else {
        syncIdMapBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public Builder addSyncIdMap(
        int index, com.vmware.sync.SyncId value) {
      if (syncIdMapBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSyncIdMapIsMutable();
        syncIdMap_.add(index, value);
        onChanged();
      } else {
        syncIdMapBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public Builder addSyncIdMap(
        com.vmware.sync.SyncId.Builder builderForValue) {
      if (syncIdMapBuilder_ == null) {
        ensureSyncIdMapIsMutable();
        syncIdMap_.add(builderForValue.build());
        onChanged();
      } else {
        syncIdMapBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public Builder addSyncIdMap(
        int index, com.vmware.sync.SyncId.Builder builderForValue) {
      if (syncIdMapBuilder_ == null) {
        ensureSyncIdMapIsMutable();
        syncIdMap_.add(index, builderForValue.build());
        onChanged();
      } else {
        syncIdMapBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public Builder addAllSyncIdMap(
        Iterable<? extends com.vmware.sync.SyncId> values) {
      if (syncIdMapBuilder_ == null) {
        ensureSyncIdMapIsMutable();
        // Elements of values are appended in iteration order after the list is made private.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, syncIdMap_);
        onChanged();
      } else {
        syncIdMapBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public Builder clearSyncIdMap() {
      if (syncIdMapBuilder_ == null) {
        // Swaps back to the shared empty list instead of clearing in place, since the current list
        // may be shared with a built message.
        syncIdMap_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        syncIdMapBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public Builder removeSyncIdMap(int index) {
      if (syncIdMapBuilder_ == null) {
        ensureSyncIdMapIsMutable();
        // Later elements shift down by one; an index outside the list throws
        // IndexOutOfBoundsException.
        syncIdMap_.remove(index);
        onChanged();
      } else {
        syncIdMapBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public com.vmware.sync.SyncId.Builder getSyncIdMapBuilder(
        int index) {
      // Switches field 1 to field-builder mode for the rest of this builder's life; edits through
      // the returned builder appear in the next build.
      return getSyncIdMapFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public com.vmware.sync.SyncIdOrBuilder getSyncIdMapOrBuilder(
        int index) {
      if (syncIdMapBuilder_ == null) {
        return syncIdMap_.get(index);  } else {
        return syncIdMapBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public java.util.List<? extends com.vmware.sync.SyncIdOrBuilder>
         getSyncIdMapOrBuilderList() {
      if (syncIdMapBuilder_ != null) {
        return syncIdMapBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(syncIdMap_);
      }
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public com.vmware.sync.SyncId.Builder addSyncIdMapBuilder() {
      // Appends a new element starting from the SyncId default instance and returns its builder
      // for in-place editing.
      return getSyncIdMapFieldBuilder().addBuilder(
          com.vmware.sync.SyncId.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public com.vmware.sync.SyncId.Builder addSyncIdMapBuilder(
        int index) {
      return getSyncIdMapFieldBuilder().addBuilder(
          index, com.vmware.sync.SyncId.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.SyncId syncIdMap = 1;</code>
     */
    public java.util.List<com.vmware.sync.SyncId.Builder>
         getSyncIdMapBuilderList() {
      return getSyncIdMapFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.vmware.sync.SyncId, com.vmware.sync.SyncId.Builder, com.vmware.sync.SyncIdOrBuilder>
        getSyncIdMapFieldBuilder() {
      // The current list and whether this builder owns it are handed over, and syncIdMap_ is
      // nulled so only the field builder holds the elements; isClean tells it whether the parent
      // must hear of changes.
      if (syncIdMapBuilder_ == null) {
        syncIdMapBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.vmware.sync.SyncId, com.vmware.sync.SyncId.Builder, com.vmware.sync.SyncIdOrBuilder>(
                syncIdMap_,
                ((bitField0_ & 0x00000001) == 0x00000001),
                getParentForChildren(),
                isClean());
        syncIdMap_ = null;
      }
      return syncIdMapBuilder_;
    }

    /**
     * The plain value used until syncIdFormatsBuilder_ is created; null means absent, and it is
     * nulled again once the field builder takes over.
     */
    private com.vmware.sync.SyncIdFormatGroup syncIdFormats_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.SyncIdFormatGroup, com.vmware.sync.SyncIdFormatGroup.Builder, com.vmware.sync.SyncIdFormatGroupOrBuilder> syncIdFormatsBuilder_;
    /**
     * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
     */
    public boolean hasSyncIdFormats() {
      // True as soon as a field builder exists, so calling getSyncIdFormatsBuilder alone marks
      // field 2 present.
      return syncIdFormatsBuilder_ != null || syncIdFormats_ != null;
    }
    /**
     * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
     */
    public com.vmware.sync.SyncIdFormatGroup getSyncIdFormats() {
      if (syncIdFormatsBuilder_ == null) {
        return syncIdFormats_ == null ? com.vmware.sync.SyncIdFormatGroup.getDefaultInstance() : syncIdFormats_;
      } else {
        return syncIdFormatsBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
     */
    public Builder setSyncIdFormats(com.vmware.sync.SyncIdFormatGroup value) {
      if (syncIdFormatsBuilder_ == null) {
        // Nulls are rejected only on the plain path; clearSyncIdFormats is the way to unset the
        // field.
        if (value == null) {
          throw new NullPointerException();
        }
        syncIdFormats_ = value;
        onChanged();
      } else {
        syncIdFormatsBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
     */
    public Builder setSyncIdFormats(
        com.vmware.sync.SyncIdFormatGroup.Builder builderForValue) {
      if (syncIdFormatsBuilder_ == null) {
        syncIdFormats_ = builderForValue.build();
        onChanged();
      } else {
        syncIdFormatsBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
     */
    public Builder mergeSyncIdFormats(com.vmware.sync.SyncIdFormatGroup value) {
      if (syncIdFormatsBuilder_ == null) {
        if (syncIdFormats_ != null) {
          // With a current value, the incoming one is merged onto a copy of it; with none, the
          // incoming value is adopted as is.
          syncIdFormats_ =
            com.vmware.sync.SyncIdFormatGroup.newBuilder(syncIdFormats_).mergeFrom(value).buildPartial();
        } else {
          syncIdFormats_ = value;
        }
        onChanged();
      } else {
        syncIdFormatsBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
     */
    public Builder clearSyncIdFormats() {
      if (syncIdFormatsBuilder_ == null) {
        syncIdFormats_ = null;
        onChanged();
      } else {
        syncIdFormats_ = null;
        // Dropping the field builder returns field 2 to the plain path in the absent state.
        syncIdFormatsBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
     */
    public com.vmware.sync.SyncIdFormatGroup.Builder getSyncIdFormatsBuilder() {
      
      // Requesting the builder makes field 2 present, so the change is reported before it is
      // created.
      onChanged();
      return getSyncIdFormatsFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
     */
    public com.vmware.sync.SyncIdFormatGroupOrBuilder getSyncIdFormatsOrBuilder() {
      if (syncIdFormatsBuilder_ != null) {
        return syncIdFormatsBuilder_.getMessageOrBuilder();
      } else {
        return syncIdFormats_ == null ?
            com.vmware.sync.SyncIdFormatGroup.getDefaultInstance() : syncIdFormats_;
      }
    }
    /**
     * <code>.sync.SyncIdFormatGroup syncIdFormats = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.SyncIdFormatGroup, com.vmware.sync.SyncIdFormatGroup.Builder, com.vmware.sync.SyncIdFormatGroupOrBuilder> 
        getSyncIdFormatsFieldBuilder() {
      if (syncIdFormatsBuilder_ == null) {
        // Seeded from the current value, or the default instance when absent, after which the
        // plain value is cleared.
        syncIdFormatsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.vmware.sync.SyncIdFormatGroup, com.vmware.sync.SyncIdFormatGroup.Builder, com.vmware.sync.SyncIdFormatGroupOrBuilder>(
                getSyncIdFormats(),
                getParentForChildren(),
                isClean());
        syncIdFormats_ = null;
      }
      return syncIdFormatsBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the stored unknown fields, unlike mergeUnknownFields, which adds to them.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * The shared empty message: newBuilder starts from it, and toBuilder and mergeFrom recognise it
   * by identity.
   */
  private static final com.vmware.sync.ReplicaKeyMap DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.vmware.sync.ReplicaKeyMap();
  }

  public static com.vmware.sync.ReplicaKeyMap getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse builds a new message through the stream constructor; parsePartialFrom skips the
   * initialization check, which for this type always passes anyway.
   */
  private static final Parser<ReplicaKeyMap>
      PARSER = new AbstractParser<ReplicaKeyMap>() {
    @Override
    public com.vmware.sync.ReplicaKeyMap parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new com.vmware.sync.ReplicaKeyMap(input, extensionRegistry);
    }
  };

  /**
   * Exposed so enclosing messages can read a ReplicaKeyMap nested in their own input.
   */
  public static Parser<ReplicaKeyMap> parser() {
    return PARSER;
  }

  @Override
  public Parser<ReplicaKeyMap> getParserForType() {
    return PARSER;
  }

  @Override
  public com.vmware.sync.ReplicaKeyMap getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
