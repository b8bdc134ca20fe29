/*
 * Holds the counters for one sync operation as an immutable protocol buffer message: a direction
 * flag, applied, failed and total change counts for download and for upload, and optional start
 * and end Timestamps. Bytes come in through the static parseFrom and parseDelimitedFrom methods,
 * which all reach PARSER and from there the private stream-reading constructor. The nested Builder
 * collects values, and buildPartial copies them into a new instance. writeTo and getSerializedSize
 * emit fields that differ from their default (false, 0, absent Timestamp), plus any kept unknown
 * fields. Descriptor and accessor tables come from SyncProto, and size and hash are cached after
 * their first computation.
 */
package com.vmware.sync;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances expose only getters. To change a value, call toBuilder, set it on the Builder and
 * build a new instance.
 */
public final class SyncOperationStats extends GeneratedMessageV3 implements
    SyncOperationStatsOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Used by Builder.buildPartial. The base class takes the unknown fields from the builder, and
   * buildPartial then assigns each field value directly.
   */
  private SyncOperationStats(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets every scalar to its proto3 default and leaves both Timestamp fields null, which means
   * absent. Backs DEFAULT_INSTANCE and is the starting state for the parsing constructor.
   */
  private SyncOperationStats() {
    isUpload_ = false;
    downloadChangesApplied_ = 0;
    downloadChangesFailed_ = 0;
    downloadChangesTotal_ = 0;
    uploadChangesApplied_ = 0;
    uploadChangesFailed_ = 0;
    uploadChangesTotal_ = 0;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until readTag returns 0 at end of input, or until an end-group tag stops the loop.
   * Each tag is the field number shifted left three bits, ORed with the wire type. For example, 8
   * is field 1 as a varint, and 42 is field 5 (5 << 3 = 40) with wire type 2, length-delimited.
   */
  private SyncOperationStats(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    this();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // A zero tag means the input or its current limit is exhausted, so parsing ends
          // normally.
          case 0:
            done = true;
            break;
          case 8:
            isUpload_ = input.readBool();
            break;
          case 16:
            downloadChangesApplied_ = input.readInt32();
            break;
          case 24:
            downloadChangesFailed_ = input.readInt32();
            break;
          case 32:
            downloadChangesTotal_ = input.readInt32();
            break;
          // If field 5 occurs more than once in the same input, the later occurrence is merged
          // into the earlier value instead of replacing it, as the wire format requires for
          // message fields.
          case 42: {
            Timestamp.Builder subBuilder = null;
            if (syncStartTime_ != null) {
              subBuilder = syncStartTime_.toBuilder();
            }

            syncStartTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(syncStartTime_);
              syncStartTime_ = subBuilder.buildPartial();
            }
            break;
          }
          // Field 6 (tag 50 = 6 << 3 | 2) follows the same merge-on-repeat rule as the start time.
          case 50: {
            Timestamp.Builder subBuilder = null;
            if (syncEndTime_ != null) {
              subBuilder = syncEndTime_.toBuilder();
            }

            syncEndTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(syncEndTime_);
              syncEndTime_ = subBuilder.buildPartial();
            }
            break;
          }
          // Tags 56, 64 and 72 are fields 7, 8 and 9 as varints; the upload counters are numbered
          // after the two Timestamps.
          case 56:
            uploadChangesApplied_ = input.readInt32();
            break;
          case 64:
            uploadChangesFailed_ = input.readInt32();
            break;
          case 72:
            uploadChangesTotal_ = input.readInt32();
            break;
          // Unrecognised tags are stored in unknownFields so they are written back out by writeTo.
          // A false return signals an end-group tag, which ends this message.
          default:
            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so callers such as Builder.mergeFrom can keep the
      // fields read before the failure.
      throw
          e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped so that every parse error reaches callers as
      // InvalidProtocolBufferException carrying the unfinished message.
      throw
          new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so a partly parsed message still has its unknown
      // fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return SyncProto.internal_static_sync_SyncOperationStats_descriptor;
  }

  /**
   * Supplies the reflective accessors used by the generic setField and getField paths. The table
   * is bound to this class and its Builder on first use.
   */
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SyncProto.internal_static_sync_SyncOperationStats_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SyncOperationStats.class, SyncOperationStats.Builder.class);
  }

  /**
   * Field numbers are the wire identifiers; hashCode mixes these constants in, and the parse
   * switch and writeTo use the same numbers.
   */
  public static final int ISUPLOAD_FIELD_NUMBER = 1;
  private boolean isUpload_;
  @Override
  public boolean getIsUpload() {
    return isUpload_;
  }

  public static final int DOWNLOADCHANGESAPPLIED_FIELD_NUMBER = 2;
  private int downloadChangesApplied_;
  @Override
  public int getDownloadChangesApplied() {
    return downloadChangesApplied_;
  }

  public static final int DOWNLOADCHANGESFAILED_FIELD_NUMBER = 3;
  private int downloadChangesFailed_;
  @Override
  public int getDownloadChangesFailed() {
    return downloadChangesFailed_;
  }

  public static final int DOWNLOADCHANGESTOTAL_FIELD_NUMBER = 4;
  private int downloadChangesTotal_;
  @Override
  public int getDownloadChangesTotal() {
    return downloadChangesTotal_;
  }

  public static final int SYNCSTARTTIME_FIELD_NUMBER = 5;
  /**
   * null means the field is absent, which is distinct from a present Timestamp that holds default
   * values; hasSyncStartTime and writeTo rely on this distinction.
   */
  private Timestamp syncStartTime_;
  @Override
  public boolean hasSyncStartTime() {
    return syncStartTime_ != null;
  }
  @Override
  public Timestamp getSyncStartTime() {
    // Never returns null: an absent field reads as the default Timestamp, so callers must use
    // hasSyncStartTime to tell absent from zero.
    return syncStartTime_ == null ? Timestamp.getDefaultInstance() : syncStartTime_;
  }
  @Override
  public TimestampOrBuilder getSyncStartTimeOrBuilder() {
    return getSyncStartTime();
  }

  public static final int SYNCENDTIME_FIELD_NUMBER = 6;
  /**
   * Stored the same way as syncStartTime_: null means absent.
   */
  private Timestamp syncEndTime_;
  @Override
  public boolean hasSyncEndTime() {
    return syncEndTime_ != null;
  }
  @Override
  public Timestamp getSyncEndTime() {
    return syncEndTime_ == null ? Timestamp.getDefaultInstance() : syncEndTime_;
  }
  @Override
  public TimestampOrBuilder getSyncEndTimeOrBuilder() {
    return getSyncEndTime();
  }

  public static final int UPLOADCHANGESAPPLIED_FIELD_NUMBER = 7;
  private int uploadChangesApplied_;
  @Override
  public int getUploadChangesApplied() {
    return uploadChangesApplied_;
  }

  public static final int UPLOADCHANGESFAILED_FIELD_NUMBER = 8;
  private int uploadChangesFailed_;
  @Override
  public int getUploadChangesFailed() {
    return uploadChangesFailed_;
  }

  public static final int UPLOADCHANGESTOTAL_FIELD_NUMBER = 9;
  private int uploadChangesTotal_;
  @Override
  public int getUploadChangesTotal() {
    return uploadChangesTotal_;
  }

  /**
   * Cache for isInitialized: -1 not yet computed, 1 true, 0 false. The message has no required
   * fields, so the first call stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in field-number order and skips default-valued scalars. A message with every
   * scalar at its default, no Timestamps and no unknown fields therefore writes zero bytes. A
   * Timestamp is written whenever it is non-null, even with default contents, so a
   * present-but-empty time survives a round trip.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (isUpload_ != false) {
      output.writeBool(1, isUpload_);
    }
    if (downloadChangesApplied_ != 0) {
      output.writeInt32(2, downloadChangesApplied_);
    }
    if (downloadChangesFailed_ != 0) {
      output.writeInt32(3, downloadChangesFailed_);
    }
    if (downloadChangesTotal_ != 0) {
      output.writeInt32(4, downloadChangesTotal_);
    }
    // getSyncStartTime is safe to call here because the null check has already established
    // presence.
    if (syncStartTime_ != null) {
      output.writeMessage(5, getSyncStartTime());
    }
    if (syncEndTime_ != null) {
      output.writeMessage(6, getSyncEndTime());
    }
    if (uploadChangesApplied_ != 0) {
      output.writeInt32(7, uploadChangesApplied_);
    }
    if (uploadChangesFailed_ != 0) {
      output.writeInt32(8, uploadChangesFailed_);
    }
    if (uploadChangesTotal_ != 0) {
      output.writeInt32(9, uploadChangesTotal_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Must apply exactly the same conditions as writeTo, because enclosing messages write this size
   * as a length prefix before the bytes. The result is cached in memoizedSize, where -1 means not
   * yet computed. Example: with only downloadChangesApplied = 300 set, the size is 1 tag byte plus
   * 2 varint bytes, giving 3; a negative int32 takes 10 varint bytes.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (isUpload_ != false) {
      size += CodedOutputStream.computeBoolSize(1, isUpload_);
    }
    if (downloadChangesApplied_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, downloadChangesApplied_);
    }
    if (downloadChangesFailed_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, downloadChangesFailed_);
    }
    if (downloadChangesTotal_ != 0) {
      size += CodedOutputStream.computeInt32Size(4, downloadChangesTotal_);
    }
    if (syncStartTime_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getSyncStartTime());
    }
    if (syncEndTime_ != null) {
      size += CodedOutputStream.computeMessageSize(6, getSyncEndTime());
    }
    if (uploadChangesApplied_ != 0) {
      size += CodedOutputStream.computeInt32Size(7, uploadChangesApplied_);
    }
    if (uploadChangesFailed_ != 0) {
      size += CodedOutputStream.computeInt32Size(8, uploadChangesFailed_);
    }
    if (uploadChangesTotal_ != 0) {
      size += CodedOutputStream.computeInt32Size(9, uploadChangesTotal_);
    }
    // Unknown fields count toward the size because writeTo emits them as well.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares presence before content for each Timestamp, so an absent time and a present default
   * time are unequal. Objects of other types are handed to the base class comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SyncOperationStats)) {
      return super.equals(obj);
    }
    SyncOperationStats other = (SyncOperationStats) obj;

    boolean result = true;
    result = result && (getIsUpload()
        == other.getIsUpload());
    result = result && (getDownloadChangesApplied()
        == other.getDownloadChangesApplied());
    result = result && (getDownloadChangesFailed()
        == other.getDownloadChangesFailed());
    result = result && (getDownloadChangesTotal()
        == other.getDownloadChangesTotal());
    result = result && (hasSyncStartTime() == other.hasSyncStartTime());
    if (hasSyncStartTime()) {
      result = result && getSyncStartTime()
          .equals(other.getSyncStartTime());
    }
    result = result && (hasSyncEndTime() == other.hasSyncEndTime());
    if (hasSyncEndTime()) {
      result = result && getSyncEndTime()
          .equals(other.getSyncEndTime());
    }
    result = result && (getUploadChangesApplied()
        == other.getUploadChangesApplied());
    result = result && (getUploadChangesFailed()
        == other.getUploadChangesFailed());
    result = result && (getUploadChangesTotal()
        == other.getUploadChangesTotal());
    // Unknown fields take part in equality, so two messages with equal known fields can still
    // differ.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  /**
   * The result is cached in memoizedHashCode, with 0 meaning not computed, so a hash that happens
   * to be 0 is recomputed on each call. Each field contributes its number and then its value; a
   * Timestamp contributes only when present, matching equals.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ISUPLOAD_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsUpload());
    hash = (37 * hash) + DOWNLOADCHANGESAPPLIED_FIELD_NUMBER;
    hash = (53 * hash) + getDownloadChangesApplied();
    hash = (37 * hash) + DOWNLOADCHANGESFAILED_FIELD_NUMBER;
    hash = (53 * hash) + getDownloadChangesFailed();
    hash = (37 * hash) + DOWNLOADCHANGESTOTAL_FIELD_NUMBER;
    hash = (53 * hash) + getDownloadChangesTotal();
    if (hasSyncStartTime()) {
      hash = (37 * hash) + SYNCSTARTTIME_FIELD_NUMBER;
      hash = (53 * hash) + getSyncStartTime().hashCode();
    }
    if (hasSyncEndTime()) {
      hash = (37 * hash) + SYNCENDTIME_FIELD_NUMBER;
      hash = (53 * hash) + getSyncEndTime().hashCode();
    }
    hash = (37 * hash) + UPLOADCHANGESAPPLIED_FIELD_NUMBER;
    hash = (53 * hash) + getUploadChangesApplied();
    hash = (37 * hash) + UPLOADCHANGESFAILED_FIELD_NUMBER;
    hash = (53 * hash) + getUploadChangesFailed();
    hash = (37 * hash) + UPLOADCHANGESTOTAL_FIELD_NUMBER;
    hash = (53 * hash) + getUploadChangesTotal();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte, ByteString and ByteBuffer overload delegates to PARSER and reports malformed input
   * as InvalidProtocolBufferException.
   */
  public static SyncOperationStats parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SyncOperationStats parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SyncOperationStats parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SyncOperationStats parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SyncOperationStats parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SyncOperationStats parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException, so plain I/O errors reach the caller as
   * IOException rather than wrapped.
   */
  public static SyncOperationStats parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SyncOperationStats parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can share
   * one stream. The library returns null when the stream is already at its end.
   */
  public static SyncOperationStats parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SyncOperationStats parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SyncOperationStats parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SyncOperationStats parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * toBuilder on the default instance yields a fresh empty Builder without a merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and merges the prototype, so only the prototype's non-default fields are copied
   * in.
   */
  public static Builder newBuilder(SyncOperationStats prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested inside another builder: the parent is notified of changes
   * made through the returned Builder.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of the message. Each Timestamp field is held either as a plain value or,
   * after its nested builder has been requested, only through a SingleFieldBuilderV3. Every
   * Timestamp accessor checks the nested builder first.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      SyncOperationStatsOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SyncProto.internal_static_sync_SyncOperationStats_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SyncProto.internal_static_sync_SyncOperationStats_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SyncOperationStats.class, SyncOperationStats.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * The flag check has no body, so nested Timestamp builders are created only on demand by the
     * get...FieldBuilder methods.
     */
    private void maybeForceBuilderInitialization() {
      if (SyncOperationStats.alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to its default and discards any nested Timestamp builders, returning both
     * times to the absent state.
     */
    @Override
    public Builder clear() {
      super.clear();
      isUpload_ = false;

      downloadChangesApplied_ = 0;

      downloadChangesFailed_ = 0;

      downloadChangesTotal_ = 0;

      if (syncStartTimeBuilder_ == null) {
        syncStartTime_ = null;
      } else {
        syncStartTime_ = null;
        syncStartTimeBuilder_ = null;
      }
      if (syncEndTimeBuilder_ == null) {
        syncEndTime_ = null;
      } else {
        syncEndTime_ = null;
        syncEndTimeBuilder_ = null;
      }
      uploadChangesApplied_ = 0;

      uploadChangesFailed_ = 0;

      uploadChangesTotal_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SyncProto.internal_static_sync_SyncOperationStats_descriptor;
    }

    @Override
    public SyncOperationStats getDefaultInstanceForType() {
      return SyncOperationStats.getDefaultInstance();
    }

    /**
     * isInitialized is always true for this type, so build returns the same result as
     * buildPartial.
     */
    @Override
    public SyncOperationStats build() {
      SyncOperationStats result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies each field into a new message. A Timestamp held in a nested builder is snapshotted
     * with build(), so later edits to that builder do not reach the returned message. onBuilt
     * marks this builder clean, so later changes notify the parent again.
     */
    @Override
    public SyncOperationStats buildPartial() {
      SyncOperationStats result = new SyncOperationStats(this);
      result.isUpload_ = isUpload_;
      result.downloadChangesApplied_ = downloadChangesApplied_;
      result.downloadChangesFailed_ = downloadChangesFailed_;
      result.downloadChangesTotal_ = downloadChangesTotal_;
      if (syncStartTimeBuilder_ == null) {
        result.syncStartTime_ = syncStartTime_;
      } else {
        result.syncStartTime_ = syncStartTimeBuilder_.build();
      }
      if (syncEndTimeBuilder_ == null) {
        result.syncEndTime_ = syncEndTime_;
      } else {
        result.syncEndTime_ = syncEndTimeBuilder_.build();
      }
      result.uploadChangesApplied_ = uploadChangesApplied_;
      result.uploadChangesFailed_ = uploadChangesFailed_;
      result.uploadChangesTotal_ = uploadChangesTotal_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    /**
     * Messages of another type are merged field by field through the reflective base
     * implementation.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof SyncOperationStats) {
        return mergeFrom((SyncOperationStats)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Uses proto3 merge rules: a scalar is overwritten only when the other value is non-default.
     * If this builder has downloadChangesFailed 5 and other has 0, it stays 5; if other has 3, it
     * becomes 3. Present Timestamps are merged rather than replaced, and unknown fields are
     * appended.
     */
    public Builder mergeFrom(SyncOperationStats other) {
      // Merging the shared default instance cannot change anything, so it returns at once.
      if (other == SyncOperationStats.getDefaultInstance()) return this;
      if (other.getIsUpload() != false) {
        setIsUpload(other.getIsUpload());
      }
      if (other.getDownloadChangesApplied() != 0) {
        setDownloadChangesApplied(other.getDownloadChangesApplied());
      }
      if (other.getDownloadChangesFailed() != 0) {
        setDownloadChangesFailed(other.getDownloadChangesFailed());
      }
      if (other.getDownloadChangesTotal() != 0) {
        setDownloadChangesTotal(other.getDownloadChangesTotal());
      }
      if (other.hasSyncStartTime()) {
        mergeSyncStartTime(other.getSyncStartTime());
      }
      if (other.hasSyncEndTime()) {
        mergeSyncEndTime(other.getSyncEndTime());
      }
      if (other.getUploadChangesApplied() != 0) {
        setUploadChangesApplied(other.getUploadChangesApplied());
      }
      if (other.getUploadChangesFailed() != 0) {
        setUploadChangesFailed(other.getUploadChangesFailed());
      }
      if (other.getUploadChangesTotal() != 0) {
        setUploadChangesTotal(other.getUploadChangesTotal());
      }
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses into a separate message and then merges it. If parsing fails, the partly read message
     * is still merged in the finally block before the exception propagates, so fields read before
     * the error remain in this builder. unwrapIOException rethrows the underlying IOException when
     * one was wrapped.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SyncOperationStats parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (SyncOperationStats) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private boolean isUpload_ ;
    @Override
    public boolean getIsUpload() {
      return isUpload_;
    }
    /**
     * Each setter and clearer calls onChanged so that a parent builder holding this one learns it
     * is dirty.
     */
    public Builder setIsUpload(boolean value) {
      
      isUpload_ = value;
      onChanged();
      return this;
    }
    public Builder clearIsUpload() {
      
      isUpload_ = false;
      onChanged();
      return this;
    }

    private int downloadChangesApplied_ ;
    @Override
    public int getDownloadChangesApplied() {
      return downloadChangesApplied_;
    }
    public Builder setDownloadChangesApplied(int value) {
      
      downloadChangesApplied_ = value;
      onChanged();
      return this;
    }
    public Builder clearDownloadChangesApplied() {
      
      downloadChangesApplied_ = 0;
      onChanged();
      return this;
    }

    private int downloadChangesFailed_ ;
    @Override
    public int getDownloadChangesFailed() {
      return downloadChangesFailed_;
    }
    public Builder setDownloadChangesFailed(int value) {
      
      downloadChangesFailed_ = value;
      onChanged();
      return this;
    }
    public Builder clearDownloadChangesFailed() {
      
      downloadChangesFailed_ = 0;
      onChanged();
      return this;
    }

    private int downloadChangesTotal_ ;
    @Override
    public int getDownloadChangesTotal() {
      return downloadChangesTotal_;
    }
    public Builder setDownloadChangesTotal(int value) {
      
      downloadChangesTotal_ = value;
      onChanged();
      return this;
    }
    public Builder clearDownloadChangesTotal() {
      
      downloadChangesTotal_ = 0;
      onChanged();
      return this;
    }

    /**
     * Holds the start time while no nested builder exists. Once getSyncStartTimeFieldBuilder runs,
     * this is set to null and the builder holds the value.
     */
    private Timestamp syncStartTime_ = null;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> syncStartTimeBuilder_;
    @Override
    public boolean hasSyncStartTime() {
      // Presence is true once a nested builder exists, even if nothing was set through it.
      return syncStartTimeBuilder_ != null || syncStartTime_ != null;
    }
    @Override
    public Timestamp getSyncStartTime() {
      if (syncStartTimeBuilder_ == null) {
        return syncStartTime_ == null ? Timestamp.getDefaultInstance() : syncStartTime_;
      } else {
        return syncStartTimeBuilder_.getMessage();
      }
    }
    /**
     * Rejects null only on the plain-value path. When a nested builder exists, the value is passed
     * to that builder instead.
     */
    public Builder setSyncStartTime(Timestamp value) {
      if (syncStartTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        syncStartTime_ = value;
        onChanged();
      } else {
        syncStartTimeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * The given builder is built immediately, so later edits to builderForValue do not affect this
     * field.
     */
    public Builder setSyncStartTime(
        Timestamp.Builder builderForValue) {
      if (syncStartTimeBuilder_ == null) {
        syncStartTime_ = builderForValue.build();
        onChanged();
      } else {
        syncStartTimeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * With an existing value, the two Timestamps are merged field-wise by proto3 rules. For
     * example, existing seconds 10, nanos 5 merged with seconds 0, nanos 7 gives seconds 10, nanos
     * 7. With no existing value, the argument is stored as is.
     */
    public Builder mergeSyncStartTime(Timestamp value) {
      if (syncStartTimeBuilder_ == null) {
        if (syncStartTime_ != null) {
          syncStartTime_ =
            Timestamp.newBuilder(syncStartTime_).mergeFrom(value).buildPartial();
        } else {
          syncStartTime_ = value;
        }
        onChanged();
      } else {
        syncStartTimeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * Drops both the plain value and any nested builder, so hasSyncStartTime becomes false.
     */
    public Builder clearSyncStartTime() {
      if (syncStartTimeBuilder_ == null) {
        syncStartTime_ = null;
        onChanged();
      } else {
        syncStartTime_ = null;
        syncStartTimeBuilder_ = null;
      }

      return this;
    }
    /**
     * Switches the field to nested-builder mode and marks it present; edits to the returned
     * builder show up in the next buildPartial.
     */
    public Timestamp.Builder getSyncStartTimeBuilder() {
      
      onChanged();
      return getSyncStartTimeFieldBuilder().getBuilder();
    }
    @Override
    public TimestampOrBuilder getSyncStartTimeOrBuilder() {
      if (syncStartTimeBuilder_ != null) {
        return syncStartTimeBuilder_.getMessageOrBuilder();
      } else {
        return syncStartTime_ == null ?
            Timestamp.getDefaultInstance() : syncStartTime_;
      }
    }
    /**
     * Creates the nested builder lazily, seeded with the current value or the default Timestamp,
     * and with this builder as parent. It then nulls the plain field so that the nested builder is
     * the single source of the value.
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getSyncStartTimeFieldBuilder() {
      if (syncStartTimeBuilder_ == null) {
        syncStartTimeBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getSyncStartTime(),
                getParentForChildren(),
                isClean());
        syncStartTime_ = null;
      }
      return syncStartTimeBuilder_;
    }

    /**
     * Mirrors the start-time storage: a plain value until getSyncEndTimeFieldBuilder moves it into
     * syncEndTimeBuilder_.
     */
    private Timestamp syncEndTime_ = null;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> syncEndTimeBuilder_;
    @Override
    public boolean hasSyncEndTime() {
      return syncEndTimeBuilder_ != null || syncEndTime_ != null;
    }
    @Override
    public Timestamp getSyncEndTime() {
      if (syncEndTimeBuilder_ == null) {
        return syncEndTime_ == null ? Timestamp.getDefaultInstance() : syncEndTime_;
      } else {
        return syncEndTimeBuilder_.getMessage();
      }
    }
    /**
     * As with the start time, null is rejected only while no nested builder exists.
     */
    public Builder setSyncEndTime(Timestamp value) {
      if (syncEndTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        syncEndTime_ = value;
        onChanged();
      } else {
        syncEndTimeBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setSyncEndTime(
        Timestamp.Builder builderForValue) {
      if (syncEndTimeBuilder_ == null) {
        syncEndTime_ = builderForValue.build();
        onChanged();
      } else {
        syncEndTimeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merges field-wise into an existing end time, or stores the argument when none is set.
     */
    public Builder mergeSyncEndTime(Timestamp value) {
      if (syncEndTimeBuilder_ == null) {
        if (syncEndTime_ != null) {
          syncEndTime_ =
            Timestamp.newBuilder(syncEndTime_).mergeFrom(value).buildPartial();
        } else {
          syncEndTime_ = value;
        }
        onChanged();
      } else {
        syncEndTimeBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearSyncEndTime() {
      if (syncEndTimeBuilder_ == null) {
        syncEndTime_ = null;
        onChanged();
      } else {
        syncEndTime_ = null;
        syncEndTimeBuilder_ = null;
      }

      return this;
    }
    /**
     * Like getSyncStartTimeBuilder, calling this marks the end time present even if the builder is
     * never edited.
     */
    public Timestamp.Builder getSyncEndTimeBuilder() {
      
      onChanged();
      return getSyncEndTimeFieldBuilder().getBuilder();
    }
    @Override
    public TimestampOrBuilder getSyncEndTimeOrBuilder() {
      if (syncEndTimeBuilder_ != null) {
        return syncEndTimeBuilder_.getMessageOrBuilder();
      } else {
        return syncEndTime_ == null ?
            Timestamp.getDefaultInstance() : syncEndTime_;
      }
    }
    /**
     * Seeds the nested builder from the current end time, then clears syncEndTime_ so that only
     * the builder holds it.
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getSyncEndTimeFieldBuilder() {
      if (syncEndTimeBuilder_ == null) {
        syncEndTimeBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getSyncEndTime(),
                getParentForChildren(),
                isClean());
        syncEndTime_ = null;
      }
      return syncEndTimeBuilder_;
    }

    private int uploadChangesApplied_ ;
    @Override
    public int getUploadChangesApplied() {
      return uploadChangesApplied_;
    }
    public Builder setUploadChangesApplied(int value) {
      
      uploadChangesApplied_ = value;
      onChanged();
      return this;
    }
    public Builder clearUploadChangesApplied() {
      
      uploadChangesApplied_ = 0;
      onChanged();
      return this;
    }

    private int uploadChangesFailed_ ;
    @Override
    public int getUploadChangesFailed() {
      return uploadChangesFailed_;
    }
    public Builder setUploadChangesFailed(int value) {
      
      uploadChangesFailed_ = value;
      onChanged();
      return this;
    }
    public Builder clearUploadChangesFailed() {
      
      uploadChangesFailed_ = 0;
      onChanged();
      return this;
    }

    private int uploadChangesTotal_ ;
    @Override
    public int getUploadChangesTotal() {
      return uploadChangesTotal_;
    }
    public Builder setUploadChangesTotal(int value) {
      
      uploadChangesTotal_ = value;
      onChanged();
      return this;
    }
    public Builder clearUploadChangesTotal() {
      
      uploadChangesTotal_ = 0;
      onChanged();
      return this;
    }
    /**
     * Uses the proto3 variant of the base setter for unknown fields.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared all-defaults instance. Identity checks against it in toBuilder and mergeFrom skip
   * needless copying.
   */
  private static final SyncOperationStats DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SyncOperationStats();
  }

  public static SyncOperationStats getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends here, and each call runs the private stream constructor on a new
   * instance.
   */
  private static final Parser<SyncOperationStats>
      PARSER = new AbstractParser<SyncOperationStats>() {
    @Override
    public SyncOperationStats parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new SyncOperationStats(input, extensionRegistry);
    }
  };

  public static Parser<SyncOperationStats> parser() {
    return PARSER;
  }

  @Override
  public Parser<SyncOperationStats> getParserForType() {
    return PARSER;
  }

  @Override
  public SyncOperationStats getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
