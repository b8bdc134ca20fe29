/*
 * Defines an immutable message, read and written in protobuf wire format, that holds two optional
 * nested messages: a ReplicaKeyMap as field 1 and a ClockVector as field 2. An unset field is kept
 * as null, so presence is a null test, and each getter falls back to the nested type's default
 * instance. Bytes come in through PARSER, which runs the private stream constructor, and go out
 * through writeTo and getSerializedSize. The nested Builder keeps each field either as a plain
 * message or as a lazily created SingleFieldBuilderV3, and buildPartial copies whichever is active
 * into a new message. Unknown fields read from the wire are kept and written back out.
 */
package com.vmware.sync;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

/**
 * Contains the knowledge of all entities that a replica has forgotten about.
 *
 * Protobuf type {@code sync.ForgottenKnowledge}
 */
public final class ForgottenKnowledge extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:sync.ForgottenKnowledge)
    ForgottenKnowledgeOrBuilder {
private static final long serialVersionUID = 0L;
  // Use ForgottenKnowledge.newBuilder() to construct.
  private ForgottenKnowledge(GeneratedMessageV3.Builder<?> builder) {
    // The base constructor takes the unknown fields from the builder; buildPartial assigns both
    // field values afterward.
    super(builder);
  }
  /**
   * Leaves both fields null; used by DEFAULT_INSTANCE and as the first step of the parsing
   * constructor.
   */
  private ForgottenKnowledge() {
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Filled by the parsing constructor's finally block or taken from the builder, so it holds
    // wire fields with numbers other than 1 and 2.
    return this.unknownFields;
  }
  private ForgottenKnowledge(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input. Any other tag is (field number << 3) | wire type, so
        // field 1 as length-delimited (type 2) arrives as 10 and field 2 as 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Stores a tag this message does not define in unknownFields, so it survives a round
            // trip; a false result, as for an end-group tag, ends the loop.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Field 1. If the tag appears again, the second copy is merged into the first instead of
          // replacing it, which is the protobuf rule for a repeated singular message field.
          case 10: {
            com.vmware.sync.ReplicaKeyMap.Builder subBuilder = null;
            if (replicaKeyMap_ != null) {
              subBuilder = replicaKeyMap_.toBuilder();
            }
            replicaKeyMap_ = input.readMessage(com.vmware.sync.ReplicaKeyMap.parser(), extensionRegistry);
            if (subBuilder != null) {
              // Merge order matters: the existing value seeds the builder, and the newly read copy
              // is merged over it, so fields set in the later copy win.
              subBuilder.mergeFrom(replicaKeyMap_);
              replicaKeyMap_ = subBuilder.buildPartial();
            }

            break;
          }
          // Field 2 (tag 18), read with the same merge-on-repeat handling as field 1.
          case 18: {
            com.vmware.sync.ClockVector.Builder subBuilder = null;
            if (scopeClockVector_ != null) {
              subBuilder = scopeClockVector_.toBuilder();
            }
            scopeClockVector_ = input.readMessage(com.vmware.sync.ClockVector.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(scopeClockVector_);
              scopeClockVector_ = subBuilder.buildPartial();
            }

            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly built message lets Builder.mergeFrom recover whatever was read before
      // the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped so that callers of the parser see a single exception type,
      // which still carries the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even a partial message gets its collected unknown
      // fields.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held by SyncProto and shared by the message and its Builder.
    return com.vmware.sync.SyncProto.internal_static_sync_ForgottenKnowledge_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table backs reflective access such as setField and clearField, and is set up on
    // first use.
    return com.vmware.sync.SyncProto.internal_static_sync_ForgottenKnowledge_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.vmware.sync.ForgottenKnowledge.class, com.vmware.sync.ForgottenKnowledge.Builder.class);
  }

  /**
   * Field number 1, which makes up the tag 10 that the parsing constructor matches.
   */
  public static final int REPLICAKEYMAP_FIELD_NUMBER = 1;
  /**
   * Null means unset; the parsing constructor and Builder.buildPartial are the only writers.
   */
  private com.vmware.sync.ReplicaKeyMap replicaKeyMap_;
  /**
   * The first applicable replica key map recorded in this knowledge.
   * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
   */
  public boolean hasReplicaKeyMap() {
    return replicaKeyMap_ != null;
  }
  /**
   * The first applicable replica key map recorded in this knowledge.
   * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
   */
  public com.vmware.sync.ReplicaKeyMap getReplicaKeyMap() {
    // Never returns null; callers who need to tell an unset field from a default value must use
    // hasReplicaKeyMap.
    return replicaKeyMap_ == null ? com.vmware.sync.ReplicaKeyMap.getDefaultInstance() : replicaKeyMap_;
  }
  /**
   * The first applicable replica key map recorded in this knowledge.
   * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
   */
  public com.vmware.sync.ReplicaKeyMapOrBuilder getReplicaKeyMapOrBuilder() {
    return getReplicaKeyMap();
  }

  /**
   * Field number 2, which gives tag 18 on the wire.
   */
  public static final int SCOPECLOCKVECTOR_FIELD_NUMBER = 2;
  private com.vmware.sync.ClockVector scopeClockVector_;
  /**
   * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
   * <code>.sync.ClockVector scopeClockVector = 2;</code>
   */
  public boolean hasScopeClockVector() {
    return scopeClockVector_ != null;
  }
  /**
   * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
   * <code>.sync.ClockVector scopeClockVector = 2;</code>
   */
  public com.vmware.sync.ClockVector getScopeClockVector() {
    // Returns the default ClockVector when unset, so a caller cannot tell "unset" from "empty"
    // without hasScopeClockVector.
    return scopeClockVector_ == null ? com.vmware.sync.ClockVector.getDefaultInstance() : scopeClockVector_;
  }
  /**
   * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
   * <code>.sync.ClockVector scopeClockVector = 2;</code>
   */
  public com.vmware.sync.ClockVectorOrBuilder getScopeClockVectorOrBuilder() {
    return getScopeClockVector();
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // No field is required, so the first call stores 1 and every call returns true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Only present fields are written, field 1 before field 2, followed by the unknown fields in
    // their stored form.
    if (replicaKeyMap_ != null) {
      output.writeMessage(1, getReplicaKeyMap());
    }
    if (scopeClockVector_ != null) {
      output.writeMessage(2, getScopeClockVector());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; caching is valid because the message never changes
    // after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (replicaKeyMap_ != null) {
      // computeMessageSize counts the tag, the length prefix and the nested message's bytes, and
      // it matches what writeTo emits.
      size += CodedOutputStream
        .computeMessageSize(1, getReplicaKeyMap());
    }
    if (scopeClockVector_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getScopeClockVector());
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
    if (!(obj instanceof com.vmware.sync.ForgottenKnowledge)) {
      // Any other type is handed to the base class comparison.
      return super.equals(obj);
    }
    com.vmware.sync.ForgottenKnowledge other = (com.vmware.sync.ForgottenKnowledge) obj;

    boolean result = true;
    // Presence has to match before contents are compared, so an unset field and one explicitly set
    // to the default instance compare unequal.
    result = result && (hasReplicaKeyMap() == other.hasReplicaKeyMap());
    if (hasReplicaKeyMap()) {
      result = result && getReplicaKeyMap()
          .equals(other.getReplicaKeyMap());
    }
    result = result && (hasScopeClockVector() == other.hasScopeClockVector());
    if (hasScopeClockVector()) {
      result = result && getScopeClockVector()
          .equals(other.getScopeClockVector());
    }
    // Unknown fields count too, so two messages with the same known fields but different extra
    // wire data are not equal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // A cached 0 reads as not yet computed, so a hash that really works out to 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeds with 41 and mixes in the descriptor with multiplier 19, giving 19*41 + d = 779 + d.
    // Each present field adds its number with multiplier 37 and its value with 53, and the unknown
    // fields come last with multiplier 29.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasReplicaKeyMap()) {
      hash = (37 * hash) + REPLICAKEYMAP_FIELD_NUMBER;
      hash = (53 * hash) + getReplicaKeyMap().hashCode();
    }
    if (hasScopeClockVector()) {
      hash = (37 * hash) + SCOPECLOCKVECTOR_FIELD_NUMBER;
      hash = (53 * hash) + getScopeClockVector().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.vmware.sync.ForgottenKnowledge parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // All byte-based overloads go to PARSER, which calls parsePartialFrom and then the
    // initialization check; that check always passes here.
    return PARSER.parseFrom(data);
  }
  public static com.vmware.sync.ForgottenKnowledge parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.vmware.sync.ForgottenKnowledge parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.vmware.sync.ForgottenKnowledge parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.vmware.sync.ForgottenKnowledge parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.vmware.sync.ForgottenKnowledge parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.vmware.sync.ForgottenKnowledge parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream overloads use parseWithIOException, which rethrows a wrapped I/O failure as the
    // original IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.vmware.sync.ForgottenKnowledge parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.vmware.sync.ForgottenKnowledge parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and parses only that many bytes, so several messages can
    // be read one after another from one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.vmware.sync.ForgottenKnowledge parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads straight from an existing CodedInputStream, which lets a caller reuse one already set
   * up.
   */
  public static com.vmware.sync.ForgottenKnowledge parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.vmware.sync.ForgottenKnowledge parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns a fresh, empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.vmware.sync.ForgottenKnowledge prototype) {
    // Starts empty and merges the prototype in, so only the fields set on the prototype are set on
    // the new builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes upward, which is needed when this message is
    // edited as a nested field of another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Contains the knowledge of all entities that a replica has forgotten about.
   *
   * Protobuf type {@code sync.ForgottenKnowledge}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:sync.ForgottenKnowledge)
      com.vmware.sync.ForgottenKnowledgeOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.vmware.sync.SyncProto.internal_static_sync_ForgottenKnowledge_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.vmware.sync.SyncProto.internal_static_sync_ForgottenKnowledge_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.vmware.sync.ForgottenKnowledge.class, com.vmware.sync.ForgottenKnowledge.Builder.class);
    }

    // Construct using com.vmware.sync.ForgottenKnowledge.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.vmware.sync.ForgottenKnowledge.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // super.clear resets the unknown fields. Both branches drop the stored value, and dropping
      // the field builder disconnects any nested builder handed out earlier.
      super.clear();
      if (replicaKeyMapBuilder_ == null) {
        replicaKeyMap_ = null;
      } else {
        replicaKeyMap_ = null;
        replicaKeyMapBuilder_ = null;
      }
      if (scopeClockVectorBuilder_ == null) {
        scopeClockVector_ = null;
      } else {
        scopeClockVector_ = null;
        scopeClockVectorBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.vmware.sync.SyncProto.internal_static_sync_ForgottenKnowledge_descriptor;
    }

    @Override
    public com.vmware.sync.ForgottenKnowledge getDefaultInstanceForType() {
      return com.vmware.sync.ForgottenKnowledge.getDefaultInstance();
    }

    @Override
    public com.vmware.sync.ForgottenKnowledge build() {
      com.vmware.sync.ForgottenKnowledge result = buildPartial();
      // Because isInitialized always returns true, this check never throws, and build gives the
      // same result as buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.vmware.sync.ForgottenKnowledge buildPartial() {
      // The builder constructor copies in the unknown fields; each field value then comes from
      // whichever store is active.
      com.vmware.sync.ForgottenKnowledge result = new com.vmware.sync.ForgottenKnowledge(this);
      if (replicaKeyMapBuilder_ == null) {
        result.replicaKeyMap_ = replicaKeyMap_;
      } else {
        // The field builder turns its current state into an immutable message, so later edits
        // through it do not reach this result.
        result.replicaKeyMap_ = replicaKeyMapBuilder_.build();
      }
      if (scopeClockVectorBuilder_ == null) {
        result.scopeClockVector_ = scopeClockVector_;
      } else {
        result.scopeClockVector_ = scopeClockVectorBuilder_.build();
      }
      // onBuilt lets this builder report later changes to its parent again.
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
      // The reflective overrides only narrow the return type to Builder so that chained calls stay
      // typed.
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
      // A message of this type takes the field-by-field path below; any other type goes through
      // the base class's descriptor-driven merge.
      if (other instanceof com.vmware.sync.ForgottenKnowledge) {
        return mergeFrom((com.vmware.sync.ForgottenKnowledge)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.vmware.sync.ForgottenKnowledge other) {
      // An identity check against the shared default instance, which has no fields set, makes this
      // a no-op for it.
      if (other == com.vmware.sync.ForgottenKnowledge.getDefaultInstance()) return this;
      // Nested messages are merged, not replaced, so fields already set here remain unless the
      // incoming value sets them too.
      if (other.hasReplicaKeyMap()) {
        mergeReplicaKeyMap(other.getReplicaKeyMap());
      }
      if (other.hasScopeClockVector()) {
        mergeScopeClockVector(other.getScopeClockVector());
      }
      // Unknown fields from other are merged into the builder's own set.
      this.mergeUnknownFields(other.unknownFields);
      // Tells a parent builder, if any, that this builder changed.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.vmware.sync.ForgottenKnowledge parsedMessage = null;
      try {
        // On a parse failure, the partial message is still merged in the finally block before the
        // cause is rethrown, so the builder keeps whatever was read up to the error.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (com.vmware.sync.ForgottenKnowledge) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * At most one of replicaKeyMap_ and replicaKeyMapBuilder_ holds the value: once the field
     * builder exists, the plain field is nulled and all reads and writes go through the builder.
     */
    private com.vmware.sync.ReplicaKeyMap replicaKeyMap_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.ReplicaKeyMap, com.vmware.sync.ReplicaKeyMap.Builder, com.vmware.sync.ReplicaKeyMapOrBuilder> replicaKeyMapBuilder_;
    /**
     * The first applicable replica key map recorded in this knowledge.
     * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public boolean hasReplicaKeyMap() {
      // A field builder on its own counts as set, so calling getReplicaKeyMapBuilder marks the
      // field present even if nothing is edited through it.
      return replicaKeyMapBuilder_ != null || replicaKeyMap_ != null;
    }
    /**
     * The first applicable replica key map recorded in this knowledge.
     * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public com.vmware.sync.ReplicaKeyMap getReplicaKeyMap() {
      if (replicaKeyMapBuilder_ == null) {
        return replicaKeyMap_ == null ? com.vmware.sync.ReplicaKeyMap.getDefaultInstance() : replicaKeyMap_;
      } else {
        // Builds the current message from the nested builder's state.
        return replicaKeyMapBuilder_.getMessage();
      }
    }
    /**
     * The first applicable replica key map recorded in this knowledge.
     * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public Builder setReplicaKeyMap(com.vmware.sync.ReplicaKeyMap value) {
      if (replicaKeyMapBuilder_ == null) {
        if (value == null) {
          // A null value is rejected here on the plain path, so a null stored value can only mean
          // unset.
          throw new NullPointerException();
        }
        replicaKeyMap_ = value;
        onChanged();
      } else {
        replicaKeyMapBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * The first applicable replica key map recorded in this knowledge.
     * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public Builder setReplicaKeyMap(
        com.vmware.sync.ReplicaKeyMap.Builder builderForValue) {
      if (replicaKeyMapBuilder_ == null) {
        // build() takes a snapshot, so later changes to builderForValue do not affect this
        // builder.
        replicaKeyMap_ = builderForValue.build();
        onChanged();
      } else {
        replicaKeyMapBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * The first applicable replica key map recorded in this knowledge.
     * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public Builder mergeReplicaKeyMap(com.vmware.sync.ReplicaKeyMap value) {
      // An unset field adopts value as it is; otherwise the existing value is copied into a
      // builder and value is merged over it, so fields that value sets win.
      if (replicaKeyMapBuilder_ == null) {
        if (replicaKeyMap_ != null) {
          replicaKeyMap_ =
            com.vmware.sync.ReplicaKeyMap.newBuilder(replicaKeyMap_).mergeFrom(value).buildPartial();
        } else {
          replicaKeyMap_ = value;
        }
        onChanged();
      } else {
        // With a field builder active, the merge happens inside it, and the nested builder reports
        // the change itself.
        replicaKeyMapBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * The first applicable replica key map recorded in this knowledge.
     * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public Builder clearReplicaKeyMap() {
      // Both branches leave the field unset; in the second, any nested builder handed out before
      // is disconnected from this one.
      if (replicaKeyMapBuilder_ == null) {
        replicaKeyMap_ = null;
        onChanged();
      } else {
        replicaKeyMap_ = null;
        replicaKeyMapBuilder_ = null;
      }

      return this;
    }
    /**
     * The first applicable replica key map recorded in this knowledge.
     * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public com.vmware.sync.ReplicaKeyMap.Builder getReplicaKeyMapBuilder() {

      // The change is signalled up front because the caller will edit the returned builder
      // directly.
      onChanged();
      // Creates the field builder on first use and returns its mutable nested builder, whose edits
      // show up in later getters and in buildPartial.
      return getReplicaKeyMapFieldBuilder().getBuilder();
    }
    /**
     * The first applicable replica key map recorded in this knowledge.
     * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public com.vmware.sync.ReplicaKeyMapOrBuilder getReplicaKeyMapOrBuilder() {
      // Returns the live nested builder when one exists, which avoids building a message just to
      // read it.
      if (replicaKeyMapBuilder_ != null) {
        return replicaKeyMapBuilder_.getMessageOrBuilder();
      } else {
        return replicaKeyMap_ == null ?
            com.vmware.sync.ReplicaKeyMap.getDefaultInstance() : replicaKeyMap_;
      }
    }
    /**
     * The first applicable replica key map recorded in this knowledge.
     * <code>.sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.ReplicaKeyMap, com.vmware.sync.ReplicaKeyMap.Builder, com.vmware.sync.ReplicaKeyMapOrBuilder>
        getReplicaKeyMapFieldBuilder() {
      if (replicaKeyMapBuilder_ == null) {
        // The field builder is seeded with the current value (the default instance if unset) and
        // linked to this builder as its parent, with isClean passed on for change reporting.
        replicaKeyMapBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.vmware.sync.ReplicaKeyMap, com.vmware.sync.ReplicaKeyMap.Builder, com.vmware.sync.ReplicaKeyMapOrBuilder>(
                getReplicaKeyMap(),
                getParentForChildren(),
                isClean());
        // The value now lives inside the field builder, and clearing the plain field keeps a
        // single source of truth.
        replicaKeyMap_ = null;
      }
      return replicaKeyMapBuilder_;
    }

    /**
     * Same two-store scheme as the replica key map: at most one of scopeClockVector_ and
     * scopeClockVectorBuilder_ holds the value.
     */
    private com.vmware.sync.ClockVector scopeClockVector_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.ClockVector, com.vmware.sync.ClockVector.Builder, com.vmware.sync.ClockVectorOrBuilder> scopeClockVectorBuilder_;
    /**
     * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
     * <code>.sync.ClockVector scopeClockVector = 2;</code>
     */
    public boolean hasScopeClockVector() {
      // True once a field builder exists, even if nothing has been edited through it.
      return scopeClockVectorBuilder_ != null || scopeClockVector_ != null;
    }
    /**
     * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
     * <code>.sync.ClockVector scopeClockVector = 2;</code>
     */
    public com.vmware.sync.ClockVector getScopeClockVector() {
      if (scopeClockVectorBuilder_ == null) {
        return scopeClockVector_ == null ? com.vmware.sync.ClockVector.getDefaultInstance() : scopeClockVector_;
      } else {
        return scopeClockVectorBuilder_.getMessage();
      }
    }
    /**
     * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
     * <code>.sync.ClockVector scopeClockVector = 2;</code>
     */
    public Builder setScopeClockVector(com.vmware.sync.ClockVector value) {
      if (scopeClockVectorBuilder_ == null) {
        if (value == null) {
          // A null value is refused so that a null field keeps meaning unset.
          throw new NullPointerException();
        }
        scopeClockVector_ = value;
        onChanged();
      } else {
        scopeClockVectorBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
     * <code>.sync.ClockVector scopeClockVector = 2;</code>
     */
    public Builder setScopeClockVector(
        com.vmware.sync.ClockVector.Builder builderForValue) {
      if (scopeClockVectorBuilder_ == null) {
        // The builder's current state is snapshotted; later edits to builderForValue are not seen
        // here.
        scopeClockVector_ = builderForValue.build();
        onChanged();
      } else {
        scopeClockVectorBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
     * <code>.sync.ClockVector scopeClockVector = 2;</code>
     */
    public Builder mergeScopeClockVector(com.vmware.sync.ClockVector value) {
      // Merges into any existing clock vector, letting fields set in value override it; if none is
      // set, value is adopted directly.
      if (scopeClockVectorBuilder_ == null) {
        if (scopeClockVector_ != null) {
          scopeClockVector_ =
            com.vmware.sync.ClockVector.newBuilder(scopeClockVector_).mergeFrom(value).buildPartial();
        } else {
          scopeClockVector_ = value;
        }
        onChanged();
      } else {
        scopeClockVectorBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
     * <code>.sync.ClockVector scopeClockVector = 2;</code>
     */
    public Builder clearScopeClockVector() {
      // Leaves the clock vector unset and detaches any nested builder handed out earlier.
      if (scopeClockVectorBuilder_ == null) {
        scopeClockVector_ = null;
        onChanged();
      } else {
        scopeClockVector_ = null;
        scopeClockVectorBuilder_ = null;
      }

      return this;
    }
    /**
     * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
     * <code>.sync.ClockVector scopeClockVector = 2;</code>
     */
    public com.vmware.sync.ClockVector.Builder getScopeClockVectorBuilder() {

      // Signalled before handing out the builder, since edits made through it bypass this class's
      // setters.
      onChanged();
      return getScopeClockVectorFieldBuilder().getBuilder();
    }
    /**
     * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
     * <code>.sync.ClockVector scopeClockVector = 2;</code>
     */
    public com.vmware.sync.ClockVectorOrBuilder getScopeClockVectorOrBuilder() {
      // Prefers the live nested builder view when one exists.
      if (scopeClockVectorBuilder_ != null) {
        return scopeClockVectorBuilder_.getMessageOrBuilder();
      } else {
        return scopeClockVector_ == null ?
            com.vmware.sync.ClockVector.getDefaultInstance() : scopeClockVector_;
      }
    }
    /**
     * The clocks that are forgotten by this knowledge for the replica key specified in the replica key map.
     * <code>.sync.ClockVector scopeClockVector = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.vmware.sync.ClockVector, com.vmware.sync.ClockVector.Builder, com.vmware.sync.ClockVectorOrBuilder>
        getScopeClockVectorFieldBuilder() {
      if (scopeClockVectorBuilder_ == null) {
        // Created on first use with the current clock vector or its default, and linked so nested
        // edits reach this builder and its parent.
        scopeClockVectorBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.vmware.sync.ClockVector, com.vmware.sync.ClockVector.Builder, com.vmware.sync.ClockVectorOrBuilder>(
                getScopeClockVector(),
                getParentForChildren(),
                isClean());
        // Hands ownership of the value to the field builder.
        scopeClockVector_ = null;
      }
      return scopeClockVectorBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the unknown fields using the base class's proto3-specific setter.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Merges the given set into the builder's unknown fields; mergeFrom calls this with the
      // other message's set.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:sync.ForgottenKnowledge)
  }

  // @@protoc_insertion_point(class_scope:sync.ForgottenKnowledge)
  private static final com.vmware.sync.ForgottenKnowledge DEFAULT_INSTANCE;
  static {
    // A single shared empty message with both fields null; getDefaultInstance returns it, and
    // newBuilder, toBuilder and mergeFrom compare against it by identity.
    DEFAULT_INSTANCE = new com.vmware.sync.ForgottenKnowledge();
  }

  public static com.vmware.sync.ForgottenKnowledge getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<ForgottenKnowledge>
      PARSER = new com.google.protobuf.AbstractParser<ForgottenKnowledge>() {
    @Override
    public ForgottenKnowledge parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Each parse creates a new message through the stream constructor; parseFrom callers get
        // the result only after the initialization check.
        return new ForgottenKnowledge(input, extensionRegistry);
    }
  };

  public static com.google.protobuf.Parser<ForgottenKnowledge> parser() {
    // The same parser instance serves the static parseFrom methods and getParserForType.
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<ForgottenKnowledge> getParserForType() {
    return PARSER;
  }

  @Override
  public com.vmware.sync.ForgottenKnowledge getDefaultInstanceForType() {
    // Returns the shared empty instance, which getters of a containing message can use as a
    // default.
    return DEFAULT_INSTANCE;
  }

}
