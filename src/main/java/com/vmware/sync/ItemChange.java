/*
 * Represents one sync.ItemChange protocol buffer message: three SyncId sub-messages, two
 * ItemSyncVersion sub-messages, two SyncKnowledge sub-messages, a ChangeKind enum held as a raw
 * int, an int32 work estimate, and any unknown fields read from the wire. Bytes come in through
 * PARSER, which runs the stream-reading constructor tag by tag. Bytes go out through writeTo and
 * getSerializedSize, and both skip absent sub-messages and zero-valued scalars under the same
 * conditions. A built message's fields are only assigned during construction, so its size and hash
 * are memoized. Changes go through the nested Builder, which holds each sub-message either as a
 * plain value or as a lazily created SingleFieldBuilderV3, and buildPartial copies whichever one
 * is active into a new message.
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code sync.ItemChange}
 */
public final class ItemChange extends GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:sync.ItemChange)
    ItemChangeOrBuilder {
private static final long serialVersionUID = 0L;
  // Use ItemChange.newBuilder() to construct.
  private ItemChange(GeneratedMessageV3.Builder<?> builder) {
    // The base constructor takes the builder's unknown fields. The field values are copied in
    // afterwards by Builder.buildPartial, which writes the private fields directly.
    super(builder);
  }
  /**
   * Used both for DEFAULT_INSTANCE and as the first step of parsing. The sub-message references
   * stay null, which is what the has* methods read as "absent"; the two scalars start at their
   * wire default of 0.
   */
  private ItemChange() {
    changekind_ = 0;
    workEstimate_ = 0;
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private ItemChange(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the zero-initialised state means any field whose tag never appears keeps its
    // default: null for sub-messages and 0 for changekind_ and workEstimate_.
    this();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is (field number << 3) | wire type. For example, 10 = (1 << 3) | 2 is field 1
        // length-delimited, 48 = (6 << 3) | 0 is field 6 varint, and 56 = (7 << 3) | 0 is field 7
        // varint. readTag returns 0 at the end of the input or the current length limit, which
        // ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags this message does not know, including known field numbers arriving with an
            // unexpected wire type, are kept in unknownFields so they are written back out
            // unchanged. A false return (an end-group tag) stops parsing.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // If field 1 occurs more than once, later copies are merged into the earlier one rather
          // than replacing it. For example, a first replicaId carrying subfield A and a second
          // carrying subfield B end up with both A and B; where both set the same scalar subfield,
          // B's value wins.
          case 10: {
            SyncId.Builder subBuilder = null;
            if (replicaId_ != null) {
              subBuilder = replicaId_.toBuilder();
            }
            // readMessage reads a length prefix and parses exactly that many bytes as a SyncId, so
            // a sub-message cannot run past its own end into the outer message.
            replicaId_ = input.readMessage(SyncId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(replicaId_);
              replicaId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 18 = (2 << 3) | 2 is itemId, and repeated occurrences are merged exactly as for
          // replicaId.
          case 18: {
            SyncId.Builder subBuilder = null;
            if (itemId_ != null) {
              subBuilder = itemId_.toBuilder();
            }
            itemId_ = input.readMessage(SyncId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(itemId_);
              itemId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 26 = (3 << 3) | 2 is winnerId, with the same merge-on-repeat handling.
          case 26: {
            SyncId.Builder subBuilder = null;
            if (winnerId_ != null) {
              subBuilder = winnerId_.toBuilder();
            }
            winnerId_ = input.readMessage(SyncId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(winnerId_);
              winnerId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 34 = (4 << 3) | 2 is createVersion, parsed with the ItemSyncVersion parser and
          // merged if it repeats.
          case 34: {
            ItemSyncVersion.Builder subBuilder = null;
            if (createVersion_ != null) {
              subBuilder = createVersion_.toBuilder();
            }
            createVersion_ = input.readMessage(ItemSyncVersion.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(createVersion_);
              createVersion_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 42 = (5 << 3) | 2 is changeVersion, handled like createVersion.
          case 42: {
            ItemSyncVersion.Builder subBuilder = null;
            if (changeVersion_ != null) {
              subBuilder = changeVersion_.toBuilder();
            }
            changeVersion_ = input.readMessage(ItemSyncVersion.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(changeVersion_);
              changeVersion_ = subBuilder.buildPartial();
            }

            break;
          }
          case 48: {
            // The enum is read as a plain varint and stored without checking it against the known
            // constants.
            int rawValue = input.readEnum();

            // Storing the raw number keeps values outside 0..2 intact. For example, a 7 on the
            // wire stays 7 here, getChangekind reports it as UNRECOGNIZED, and writeTo still emits
            // 7.
            changekind_ = rawValue;
            break;
          }
          case 56: {

            // For a scalar field, the last occurrence in the stream wins. A negative int32 arrives
            // as a ten-byte varint and is truncated back to 32 bits here.
            workEstimate_ = input.readInt32();
            break;
          }
          // Tag 66 = (8 << 3) | 2 is learnedKnowledge, parsed as a SyncKnowledge and merged if it
          // repeats.
          case 66: {
            SyncKnowledge.Builder subBuilder = null;
            if (learnedKnowledge_ != null) {
              subBuilder = learnedKnowledge_.toBuilder();
            }
            learnedKnowledge_ = input.readMessage(SyncKnowledge.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(learnedKnowledge_);
              learnedKnowledge_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 74 = (9 << 3) | 2 is madeWithKnowledge, handled like learnedKnowledge.
          case 74: {
            SyncKnowledge.Builder subBuilder = null;
            if (madeWithKnowledge_ != null) {
              subBuilder = madeWithKnowledge_.toBuilder();
            }
            madeWithKnowledge_ = input.readMessage(SyncKnowledge.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(madeWithKnowledge_);
              madeWithKnowledge_ = subBuilder.buildPartial();
            }

            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception so that callers such as
      // Builder.mergeFrom can still recover the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even the unfinished message attached to an
      // exception carries the unknown fields collected so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is shared with the Builder and the enum. It drives reflection, and it is also
    // mixed into hashCode.
    return SyncProto.internal_static_sync_ItemChange_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The reflection accessor table is bound lazily to this class and its Builder the first time
    // reflection is used.
    return SyncProto.internal_static_sync_ItemChange_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ItemChange.class, ItemChange.Builder.class);
  }

  /**
   * Protobuf enum {@code sync.ItemChange.ChangeKind}
   */
  public enum ChangeKind
      implements ProtocolMessageEnum {
    /**
     * <code>DELETED = 0;</code>
     */
    DELETED(0),
    /**
     * <code>UPDATE = 1;</code>
     */
    UPDATE(1),
    /**
     * <code>UNKNOWN = 2;</code>
     */
    UNKNOWN(2),
    /**
     * Stands for any wire number other than 0, 1 or 2. It has no number of its own, which is why
     * it carries the -1 placeholder.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DELETED = 0;</code>
     */
    public static final int DELETED_VALUE = 0;
    /**
     * <code>UPDATE = 1;</code>
     */
    public static final int UPDATE_VALUE = 1;
    /**
     * <code>UNKNOWN = 2;</code>
     */
    public static final int UNKNOWN_VALUE = 2;


    public final int getNumber() {
      // UNRECOGNIZED cannot be turned back into a number. Asking for it throws, so it can never be
      // set or written through the typed enum API.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ChangeKind valueOf(int value) {
      return forNumber(value);
    }

    public static ChangeKind forNumber(int value) {
      // Unknown numbers yield null rather than UNRECOGNIZED. Callers such as getChangekind turn
      // that null into UNRECOGNIZED themselves.
      switch (value) {
        case 0: return DELETED;
        case 1: return UPDATE;
        case 2: return UNKNOWN;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ChangeKind>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * This lookup lets the protobuf runtime map numbers to constants without going through
     * reflection. It delegates to forNumber and so also returns null for unknown numbers.
     */
    private static final Internal.EnumLiteMap<
        ChangeKind> internalValueMap =
          new Internal.EnumLiteMap<ChangeKind>() {
            public ChangeKind findValueByNumber(int number) {
              return ChangeKind.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // The constant's ordinal (its declaration position) is used as the index into the
      // descriptor's value list.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // ChangeKind is the first, and here the only, enum declared inside the ItemChange
      // descriptor, hence index 0.
      return ItemChange.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Caches values() once, because each call to values() allocates a new array.
     */
    private static final ChangeKind[] VALUES = values();

    public static ChangeKind valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Rejects a value descriptor that belongs to some other enum type.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // The descriptor index follows declaration order, so for example index 1 maps to UPDATE.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private ChangeKind(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:sync.ItemChange.ChangeKind)
  }

  /**
   * Field numbers are kept as constants for use in hashCode; they match the tags decoded in the
   * parsing constructor.
   */
  public static final int REPLICAID_FIELD_NUMBER = 1;
  private SyncId replicaId_;
  /**
   * <code>.sync.SyncId replicaId = 1;</code>
   */
  public boolean hasReplicaId() {
    // Presence of a sub-message field is encoded only by a non-null reference. An empty SyncId
    // that was explicitly set still counts as present.
    return replicaId_ != null;
  }
  /**
   * <code>.sync.SyncId replicaId = 1;</code>
   */
  public SyncId getReplicaId() {
    // Returns the shared default instance when the field is absent, so callers never receive null.
    return replicaId_ == null ? SyncId.getDefaultInstance() : replicaId_;
  }
  /**
   * <code>.sync.SyncId replicaId = 1;</code>
   */
  public SyncIdOrBuilder getReplicaIdOrBuilder() {
    // A built message is its own read view, so the message itself is returned.
    return getReplicaId();
  }

  public static final int ITEMID_FIELD_NUMBER = 2;
  private SyncId itemId_;
  /**
   * <code>.sync.SyncId itemId = 2;</code>
   */
  public boolean hasItemId() {
    // Presence follows the same null-reference rule as replicaId.
    return itemId_ != null;
  }
  /**
   * <code>.sync.SyncId itemId = 2;</code>
   */
  public SyncId getItemId() {
    // Absent itemId falls back to the SyncId default instance, just as replicaId does.
    return itemId_ == null ? SyncId.getDefaultInstance() : itemId_;
  }
  /**
   * <code>.sync.SyncId itemId = 2;</code>
   */
  public SyncIdOrBuilder getItemIdOrBuilder() {
    return getItemId();
  }

  public static final int WINNERID_FIELD_NUMBER = 3;
  private SyncId winnerId_;
  /**
   * <code>.sync.SyncId winnerId = 3;</code>
   */
  public boolean hasWinnerId() {
    return winnerId_ != null;
  }
  /**
   * <code>.sync.SyncId winnerId = 3;</code>
   */
  public SyncId getWinnerId() {
    // Use hasWinnerId to tell an absent winnerId from one set to an empty SyncId, because both
    // return an empty message here.
    return winnerId_ == null ? SyncId.getDefaultInstance() : winnerId_;
  }
  /**
   * <code>.sync.SyncId winnerId = 3;</code>
   */
  public SyncIdOrBuilder getWinnerIdOrBuilder() {
    return getWinnerId();
  }

  public static final int CREATEVERSION_FIELD_NUMBER = 4;
  private ItemSyncVersion createVersion_;
  /**
   * <code>.sync.ItemSyncVersion createVersion = 4;</code>
   */
  public boolean hasCreateVersion() {
    return createVersion_ != null;
  }
  /**
   * <code>.sync.ItemSyncVersion createVersion = 4;</code>
   */
  public ItemSyncVersion getCreateVersion() {
    // Falls back to the ItemSyncVersion default instance when createVersion is absent.
    return createVersion_ == null ? ItemSyncVersion.getDefaultInstance() : createVersion_;
  }
  /**
   * <code>.sync.ItemSyncVersion createVersion = 4;</code>
   */
  public ItemSyncVersionOrBuilder getCreateVersionOrBuilder() {
    return getCreateVersion();
  }

  public static final int CHANGEVERSION_FIELD_NUMBER = 5;
  private ItemSyncVersion changeVersion_;
  /**
   * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
   */
  public boolean hasChangeVersion() {
    return changeVersion_ != null;
  }
  /**
   * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
   */
  public ItemSyncVersion getChangeVersion() {
    // Falls back to the ItemSyncVersion default instance when changeVersion is absent.
    return changeVersion_ == null ? ItemSyncVersion.getDefaultInstance() : changeVersion_;
  }
  /**
   * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
   */
  public ItemSyncVersionOrBuilder getChangeVersionOrBuilder() {
    return getChangeVersion();
  }

  public static final int CHANGEKIND_FIELD_NUMBER = 6;
  private int changekind_;
  /**
   * <code>.sync.ItemChange.ChangeKind changekind = 6;</code>
   */
  public int getChangekindValue() {
    // Returns the raw stored number, including numbers that ChangeKind does not define.
    return changekind_;
  }
  /**
   * <code>.sync.ItemChange.ChangeKind changekind = 6;</code>
   */
  public ChangeKind getChangekind() {
    // The deprecated valueOf simply calls forNumber. For example, a stored 1 gives UPDATE, while a
    // stored 5 gives null, which is reported as UNRECOGNIZED.
    ChangeKind result = ChangeKind.valueOf(changekind_);
    return result == null ? ChangeKind.UNRECOGNIZED : result;
  }

  public static final int WORKESTIMATE_FIELD_NUMBER = 7;
  private int workEstimate_;
  /**
   * <code>int32 workEstimate = 7;</code>
   */
  public int getWorkEstimate() {
    // There is no has* method for this field: an explicit 0 and an unset value look the same and
    // are both omitted from the wire.
    return workEstimate_;
  }

  public static final int LEARNEDKNOWLEDGE_FIELD_NUMBER = 8;
  private SyncKnowledge learnedKnowledge_;
  /**
   * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
   */
  public boolean hasLearnedKnowledge() {
    return learnedKnowledge_ != null;
  }
  /**
   * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
   */
  public SyncKnowledge getLearnedKnowledge() {
    // Falls back to the SyncKnowledge default instance when learnedKnowledge is absent.
    return learnedKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : learnedKnowledge_;
  }
  /**
   * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
   */
  public SyncKnowledgeOrBuilder getLearnedKnowledgeOrBuilder() {
    return getLearnedKnowledge();
  }

  public static final int MADEWITHKNOWLEDGE_FIELD_NUMBER = 9;
  private SyncKnowledge madeWithKnowledge_;
  /**
   * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
   */
  public boolean hasMadeWithKnowledge() {
    return madeWithKnowledge_ != null;
  }
  /**
   * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
   */
  public SyncKnowledge getMadeWithKnowledge() {
    // Falls back to the SyncKnowledge default instance when madeWithKnowledge is absent.
    return madeWithKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : madeWithKnowledge_;
  }
  /**
   * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
   */
  public SyncKnowledgeOrBuilder getMadeWithKnowledgeOrBuilder() {
    return getMadeWithKnowledge();
  }

  /**
   * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field here is required, so the check always succeeds, and the cache is set to 1 on the
    // first call.
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order. Any non-null sub-message is written, so
    // a present but empty one still costs a tag byte plus a zero length byte.
    if (replicaId_ != null) {
      output.writeMessage(1, getReplicaId());
    }
    if (itemId_ != null) {
      output.writeMessage(2, getItemId());
    }
    if (winnerId_ != null) {
      output.writeMessage(3, getWinnerId());
    }
    if (createVersion_ != null) {
      output.writeMessage(4, getCreateVersion());
    }
    if (changeVersion_ != null) {
      output.writeMessage(5, getChangeVersion());
    }
    // Zero is DELETED, the wire default, and it is not written. For example, a DELETED change adds
    // no bytes for field 6, while UPDATE adds tag 48 followed by the byte 1.
    if (changekind_ != ChangeKind.DELETED.getNumber()) {
      output.writeEnum(6, changekind_);
    }
    // A zero estimate is omitted. A negative estimate is written as a sign-extended ten-byte
    // varint, for example -1 takes 1 tag byte plus 10 value bytes.
    if (workEstimate_ != 0) {
      output.writeInt32(7, workEstimate_);
    }
    if (learnedKnowledge_ != null) {
      output.writeMessage(8, getLearnedKnowledge());
    }
    if (madeWithKnowledge_ != null) {
      output.writeMessage(9, getMadeWithKnowledge());
    }
    // Unknown fields are written last, after all known fields.
    unknownFields.writeTo(output);
  }

  public int getSerializedSize() {
    int size = memoizedSize;
    // memoizedSize starts at -1. Caching is valid because a built message's fields are never
    // reassigned after construction.
    if (size != -1) return size;

    // Each condition below must match writeTo exactly; otherwise length prefixes computed from
    // this size would not match the bytes actually written. For example, workEstimate 300
    // contributes 1 tag byte plus 2 varint bytes, for 3 bytes in total.
    size = 0;
    if (replicaId_ != null) {
        size += CodedOutputStream.computeMessageSize(1, getReplicaId());
    }
    if (itemId_ != null) {
        size += CodedOutputStream.computeMessageSize(2, getItemId());
    }
    if (winnerId_ != null) {
        size += CodedOutputStream.computeMessageSize(3, getWinnerId());
    }
    if (createVersion_ != null) {
        size += CodedOutputStream.computeMessageSize(4, getCreateVersion());
    }
    if (changeVersion_ != null) {
        size += CodedOutputStream.computeMessageSize(5, getChangeVersion());
    }
    if (changekind_ != ChangeKind.DELETED.getNumber()) {
      size += CodedOutputStream.computeEnumSize(6, changekind_);
    }
    if (workEstimate_ != 0) {
      size += CodedOutputStream.computeInt32Size(7, workEstimate_);
    }
    if (learnedKnowledge_ != null) {
        size += CodedOutputStream.computeMessageSize(8, getLearnedKnowledge());
    }
    if (madeWithKnowledge_ != null) {
        size += CodedOutputStream.computeMessageSize(9, getMadeWithKnowledge());
    }
    // Unknown fields count toward the size because writeTo emits them too.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ItemChange)) {
      // For a message of another class, the comparison falls back to the base implementation
      // instead of returning false here.
      return super.equals(obj);
    }
    ItemChange other = (ItemChange) obj;

    boolean result = true;
    // Presence is compared before content, so an absent replicaId and a present empty replicaId
    // make the messages unequal even though both getters return an empty SyncId.
    result = result && (hasReplicaId() == other.hasReplicaId());
    if (hasReplicaId()) {
      result = result && getReplicaId()
          .equals(other.getReplicaId());
    }
    result = result && (hasItemId() == other.hasItemId());
    if (hasItemId()) {
      result = result && getItemId()
          .equals(other.getItemId());
    }
    result = result && (hasWinnerId() == other.hasWinnerId());
    if (hasWinnerId()) {
      result = result && getWinnerId()
          .equals(other.getWinnerId());
    }
    result = result && (hasCreateVersion() == other.hasCreateVersion());
    if (hasCreateVersion()) {
      result = result && getCreateVersion()
          .equals(other.getCreateVersion());
    }
    result = result && (hasChangeVersion() == other.hasChangeVersion());
    if (hasChangeVersion()) {
      result = result && getChangeVersion()
          .equals(other.getChangeVersion());
    }
    // Raw numbers are compared, so two different unrecognized enum numbers are unequal even though
    // both read as UNRECOGNIZED.
    result = result && changekind_ == other.changekind_;
    result = result && (getWorkEstimate()
        == other.getWorkEstimate());
    result = result && (hasLearnedKnowledge() == other.hasLearnedKnowledge());
    if (hasLearnedKnowledge()) {
      result = result && getLearnedKnowledge()
          .equals(other.getLearnedKnowledge());
    }
    result = result && (hasMadeWithKnowledge() == other.hasMadeWithKnowledge());
    if (hasMadeWithKnowledge()) {
      result = result && getMadeWithKnowledge()
          .equals(other.getMadeWithKnowledge());
    }
    // Unknown fields take part in equality, so messages that differ only in fields this class does
    // not know are unequal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // Zero means "not yet computed". A hash that happens to equal 0 is therefore recomputed on
    // each call, but the result is unchanged.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps messages of different types with the same field values from
    // colliding in a predictable way.
    hash = (19 * hash) + getDescriptor().hashCode();
    // Absent sub-messages contribute nothing. This is consistent with equals, which treats absent
    // and present-but-empty as different.
    if (hasReplicaId()) {
      hash = (37 * hash) + REPLICAID_FIELD_NUMBER;
      hash = (53 * hash) + getReplicaId().hashCode();
    }
    if (hasItemId()) {
      hash = (37 * hash) + ITEMID_FIELD_NUMBER;
      hash = (53 * hash) + getItemId().hashCode();
    }
    if (hasWinnerId()) {
      hash = (37 * hash) + WINNERID_FIELD_NUMBER;
      hash = (53 * hash) + getWinnerId().hashCode();
    }
    if (hasCreateVersion()) {
      hash = (37 * hash) + CREATEVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getCreateVersion().hashCode();
    }
    if (hasChangeVersion()) {
      hash = (37 * hash) + CHANGEVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getChangeVersion().hashCode();
    }
    // The two scalars contribute even when they are 0, matching equals, which always compares
    // them.
    hash = (37 * hash) + CHANGEKIND_FIELD_NUMBER;
    hash = (53 * hash) + changekind_;
    hash = (37 * hash) + WORKESTIMATE_FIELD_NUMBER;
    hash = (53 * hash) + getWorkEstimate();
    if (hasLearnedKnowledge()) {
      hash = (37 * hash) + LEARNEDKNOWLEDGE_FIELD_NUMBER;
      hash = (53 * hash) + getLearnedKnowledge().hashCode();
    }
    if (hasMadeWithKnowledge()) {
      hash = (37 * hash) + MADEWITHKNOWLEDGE_FIELD_NUMBER;
      hash = (53 * hash) + getMadeWithKnowledge().hashCode();
    }
    // Unknown fields are mixed in last, matching their part in equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static ItemChange parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom and parseDelimitedFrom overload funnels into PARSER. The parser builds the
    // message through the stream constructor and then checks isInitialized, which always passes
    // for this type.
    return PARSER.parseFrom(data);
  }
  public static ItemChange parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The extension registry is passed down to nested parses, even though the parsing constructor
    // itself handles no extensions.
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ItemChange parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ItemChange parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ItemChange parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ItemChange parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ItemChange parseFrom(InputStream input)
      throws IOException {
    // The stream variants rethrow the underlying IOException itself instead of the wrapped
    // protobuf exception.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ItemChange parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static ItemChange parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // follow one another on the same stream. If the stream is already at its end, AbstractParser
    // returns null instead of a message.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ItemChange parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ItemChange parseFrom(
      CodedInputStream input)
      throws IOException {
    // Parses until the CodedInputStream reports the end of the input or its current limit.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ItemChange parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance returns an empty Builder without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ItemChange prototype) {
    // The prototype is merged, not copied: its present sub-messages are merged into empty ones,
    // and only its non-zero scalars are set.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, because it has nothing to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder created with a parent reports its changes upward, so the parent can rebuild the
    // nested message when needed.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code sync.ItemChange}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:sync.ItemChange)
      ItemChangeOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SyncProto.internal_static_sync_ItemChange_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SyncProto.internal_static_sync_ItemChange_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ItemChange.class, ItemChange.Builder.class);
    }

    // Construct using ItemChange.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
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
      // The base clear resets unknown fields. Each sub-message below drops both its plain value
      // and its field builder, so every has* method returns false afterwards.
      super.clear();
      if (replicaIdBuilder_ == null) {
        replicaId_ = null;
      } else {
        replicaId_ = null;
        replicaIdBuilder_ = null;
      }
      if (itemIdBuilder_ == null) {
        itemId_ = null;
      } else {
        itemId_ = null;
        itemIdBuilder_ = null;
      }
      if (winnerIdBuilder_ == null) {
        winnerId_ = null;
      } else {
        winnerId_ = null;
        winnerIdBuilder_ = null;
      }
      if (createVersionBuilder_ == null) {
        createVersion_ = null;
      } else {
        createVersion_ = null;
        createVersionBuilder_ = null;
      }
      if (changeVersionBuilder_ == null) {
        changeVersion_ = null;
      } else {
        changeVersion_ = null;
        changeVersionBuilder_ = null;
      }
      // Resetting to 0 puts the kind back to DELETED, the value that is not written to the wire.
      changekind_ = 0;

      workEstimate_ = 0;

      if (learnedKnowledgeBuilder_ == null) {
        learnedKnowledge_ = null;
      } else {
        learnedKnowledge_ = null;
        learnedKnowledgeBuilder_ = null;
      }
      if (madeWithKnowledgeBuilder_ == null) {
        madeWithKnowledge_ = null;
      } else {
        madeWithKnowledge_ = null;
        madeWithKnowledgeBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SyncProto.internal_static_sync_ItemChange_descriptor;
    }

    @Override
    public ItemChange getDefaultInstanceForType() {
      return ItemChange.getDefaultInstance();
    }

    @Override
    public ItemChange build() {
      // isInitialized is always true for this type, so in practice build never throws here and
      // behaves like buildPartial.
      ItemChange result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ItemChange buildPartial() {
      // The new message takes the builder's unknown fields. Each sub-message is then taken from
      // its field builder when one exists, and from the plain value otherwise.
      ItemChange result = new ItemChange(this);
      if (replicaIdBuilder_ == null) {
        result.replicaId_ = replicaId_;
      } else {
        // Building from the field builder freezes its current contents into an immutable SyncId.
        // Later edits through the same builder do not reach this result.
        result.replicaId_ = replicaIdBuilder_.build();
      }
      if (itemIdBuilder_ == null) {
        result.itemId_ = itemId_;
      } else {
        result.itemId_ = itemIdBuilder_.build();
      }
      if (winnerIdBuilder_ == null) {
        result.winnerId_ = winnerId_;
      } else {
        result.winnerId_ = winnerIdBuilder_.build();
      }
      if (createVersionBuilder_ == null) {
        result.createVersion_ = createVersion_;
      } else {
        result.createVersion_ = createVersionBuilder_.build();
      }
      if (changeVersionBuilder_ == null) {
        result.changeVersion_ = changeVersion_;
      } else {
        result.changeVersion_ = changeVersionBuilder_.build();
      }
      // Scalars are copied by value, so further changes to the builder do not affect this result.
      result.changekind_ = changekind_;
      result.workEstimate_ = workEstimate_;
      if (learnedKnowledgeBuilder_ == null) {
        result.learnedKnowledge_ = learnedKnowledge_;
      } else {
        result.learnedKnowledge_ = learnedKnowledgeBuilder_.build();
      }
      if (madeWithKnowledgeBuilder_ == null) {
        result.madeWithKnowledge_ = madeWithKnowledge_;
      } else {
        result.madeWithKnowledge_ = madeWithKnowledgeBuilder_.build();
      }
      // Marks this builder as built, so that a parent is notified again on its next change.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    /**
     * These overrides only narrow the return type to Builder so that reflection calls can be
     * chained. The work is done by the base class.
     */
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
    @Override
    public Builder mergeFrom(Message other) {
      // An ItemChange takes the typed field-by-field path. Any other Message is merged by the base
      // class using descriptors.
      if (other instanceof ItemChange) {
        return mergeFrom((ItemChange)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ItemChange other) {
      // Merging the default instance cannot change anything, so it returns at once.
      if (other == ItemChange.getDefaultInstance()) return this;
      // Present sub-messages are merged into this builder's sub-messages rather than replacing
      // them.
      if (other.hasReplicaId()) {
        mergeReplicaId(other.getReplicaId());
      }
      if (other.hasItemId()) {
        mergeItemId(other.getItemId());
      }
      if (other.hasWinnerId()) {
        mergeWinnerId(other.getWinnerId());
      }
      if (other.hasCreateVersion()) {
        mergeCreateVersion(other.getCreateVersion());
      }
      if (other.hasChangeVersion()) {
        mergeChangeVersion(other.getChangeVersion());
      }
      // Scalars are only overwritten when the other message's value is non-zero. For example,
      // merging a DELETED (0) change into a builder holding UPDATE leaves UPDATE in place.
      if (other.changekind_ != 0) {
        setChangekindValue(other.getChangekindValue());
      }
      // As with the kind, a zero estimate in the other message cannot reset a non-zero one here.
      if (other.getWorkEstimate() != 0) {
        setWorkEstimate(other.getWorkEstimate());
      }
      if (other.hasLearnedKnowledge()) {
        mergeLearnedKnowledge(other.getLearnedKnowledge());
      }
      if (other.hasMadeWithKnowledge()) {
        mergeMadeWithKnowledge(other.getMadeWithKnowledge());
      }
      // The other message's unknown fields are added to this builder's unknown fields.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      ItemChange parsedMessage = null;
      try {
        // parsePartialFrom skips the initialization check, and its result is merged into this
        // builder in the finally block.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse failure, the fields read before the error are recovered from the exception,
        // merged in by the finally block, and only then is the error rethrown.
        parsedMessage = (ItemChange) e.getUnfinishedMessage();
        // If the failure came from an underlying IOException, that exception is thrown instead of
        // the protobuf wrapper.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * At most one of replicaId_ and replicaIdBuilder_ holds the value. Once the field builder
     * exists, replicaId_ is null and the field builder is the only source of truth.
     */
    private SyncId replicaId_ = null;
    private SingleFieldBuilderV3<
        SyncId, SyncId.Builder, SyncIdOrBuilder> replicaIdBuilder_;
    /**
     * <code>.sync.SyncId replicaId = 1;</code>
     */
    public boolean hasReplicaId() {
      // An existing field builder counts as present even if its message is empty, so calling
      // getReplicaIdBuilder alone is enough to mark the field as set.
      return replicaIdBuilder_ != null || replicaId_ != null;
    }
    /**
     * <code>.sync.SyncId replicaId = 1;</code>
     */
    public SyncId getReplicaId() {
      if (replicaIdBuilder_ == null) {
        return replicaId_ == null ? SyncId.getDefaultInstance() : replicaId_;
      } else {
        return replicaIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.SyncId replicaId = 1;</code>
     */
    public Builder setReplicaId(SyncId value) {
      if (replicaIdBuilder_ == null) {
        // The null check only happens on the plain-value path; with a field builder active, the
        // value is handed straight to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        replicaId_ = value;
        // onChanged tells a parent builder, if there is one, that this nested builder's contents
        // have changed.
        onChanged();
      } else {
        replicaIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncId replicaId = 1;</code>
     */
    public Builder setReplicaId(
        SyncId.Builder builderForValue) {
      if (replicaIdBuilder_ == null) {
        // The passed builder is built once, right here, so later edits to builderForValue are not
        // seen by this field.
        replicaId_ = builderForValue.build();
        onChanged();
      } else {
        replicaIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.SyncId replicaId = 1;</code>
     */
    public Builder mergeReplicaId(SyncId value) {
      if (replicaIdBuilder_ == null) {
        // If a value already exists, the new one is merged into a copy of it. For example,
        // existing {A} merged with {B} gives {A, B}, and B's value wins where both set the same
        // scalar. With no existing value, value is adopted as is.
        if (replicaId_ != null) {
          replicaId_ =
            SyncId.newBuilder(replicaId_).mergeFrom(value).buildPartial();
        } else {
          replicaId_ = value;
        }
        onChanged();
      } else {
        replicaIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncId replicaId = 1;</code>
     */
    public Builder clearReplicaId() {
      // Clearing drops both the plain value and any field builder, after which hasReplicaId
      // returns false.
      if (replicaIdBuilder_ == null) {
        replicaId_ = null;
        onChanged();
      } else {
        replicaId_ = null;
        replicaIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.SyncId replicaId = 1;</code>
     */
    public SyncId.Builder getReplicaIdBuilder() {
      // Switches the field into field-builder mode. The returned builder is live, so edits made
      // through it show up in later getReplicaId and build calls.
      onChanged();
      return getReplicaIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.SyncId replicaId = 1;</code>
     */
    public SyncIdOrBuilder getReplicaIdOrBuilder() {
      // Hands out the live field builder without building it, or the plain value, or the default
      // instance when the field is absent.
      if (replicaIdBuilder_ != null) {
        return replicaIdBuilder_.getMessageOrBuilder();
      } else {
        return replicaId_ == null ?
            SyncId.getDefaultInstance() : replicaId_;
      }
    }
    /**
     * <code>.sync.SyncId replicaId = 1;</code>
     */
    private SingleFieldBuilderV3<
        SyncId, SyncId.Builder, SyncIdOrBuilder>
        getReplicaIdFieldBuilder() {
      // Created on first demand and seeded with the current value (the default instance if
      // absent). It is linked to this builder through getParentForChildren.
      if (replicaIdBuilder_ == null) {
        replicaIdBuilder_ = new SingleFieldBuilderV3<
            SyncId, SyncId.Builder, SyncIdOrBuilder>(
                getReplicaId(),
                getParentForChildren(),
                isClean());
        // Nulling the plain value keeps a single source of truth once the field builder takes
        // over.
        replicaId_ = null;
      }
      return replicaIdBuilder_;
    }

    /**
     * itemId follows the same value-or-field-builder scheme as replicaId, with its own pair of
     * fields.
     */
    private SyncId itemId_ = null;
    private SingleFieldBuilderV3<
        SyncId, SyncId.Builder, SyncIdOrBuilder> itemIdBuilder_;
    /**
     * <code>.sync.SyncId itemId = 2;</code>
     */
    public boolean hasItemId() {
      // The field counts as present if either representation exists.
      return itemIdBuilder_ != null || itemId_ != null;
    }
    /**
     * <code>.sync.SyncId itemId = 2;</code>
     */
    public SyncId getItemId() {
      if (itemIdBuilder_ == null) {
        return itemId_ == null ? SyncId.getDefaultInstance() : itemId_;
      } else {
        return itemIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.SyncId itemId = 2;</code>
     */
    public Builder setItemId(SyncId value) {
      if (itemIdBuilder_ == null) {
        // A null SyncId is rejected immediately with NullPointerException when no field builder is
        // active.
        if (value == null) {
          throw new NullPointerException();
        }
        itemId_ = value;
        onChanged();
      } else {
        itemIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncId itemId = 2;</code>
     */
    public Builder setItemId(
        SyncId.Builder builderForValue) {
      if (itemIdBuilder_ == null) {
        itemId_ = builderForValue.build();
        onChanged();
      } else {
        itemIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.SyncId itemId = 2;</code>
     */
    public Builder mergeItemId(SyncId value) {
      if (itemIdBuilder_ == null) {
        if (itemId_ != null) {
          // Merge example: existing itemId {A} merged with {B} becomes a new instance holding both
          // A and B; the existing itemId instance is not modified.
          itemId_ =
            SyncId.newBuilder(itemId_).mergeFrom(value).buildPartial();
        } else {
          itemId_ = value;
        }
        onChanged();
      } else {
        itemIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncId itemId = 2;</code>
     */
    public Builder clearItemId() {
      if (itemIdBuilder_ == null) {
        // After clearing, hasItemId returns false and getItemId returns the SyncId default
        // instance.
        itemId_ = null;
        onChanged();
      } else {
        itemId_ = null;
        itemIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.SyncId itemId = 2;</code>
     */
    public SyncId.Builder getItemIdBuilder() {
      // Once this is called, itemId is read through the field builder until clearItemId drops it.
      onChanged();
      return getItemIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.SyncId itemId = 2;</code>
     */
    public SyncIdOrBuilder getItemIdOrBuilder() {
      if (itemIdBuilder_ != null) {
        return itemIdBuilder_.getMessageOrBuilder();
      } else {
        return itemId_ == null ?
            SyncId.getDefaultInstance() : itemId_;
      }
    }
    /**
     * <code>.sync.SyncId itemId = 2;</code>
     */
    private SingleFieldBuilderV3<
        SyncId, SyncId.Builder, SyncIdOrBuilder>
        getItemIdFieldBuilder() {
      if (itemIdBuilder_ == null) {
        itemIdBuilder_ = new SingleFieldBuilderV3<
            SyncId, SyncId.Builder, SyncIdOrBuilder>(
                getItemId(),
                getParentForChildren(),
                isClean());
        // From here on, itemId_ stays null while itemIdBuilder_ exists.
        itemId_ = null;
      }
      return itemIdBuilder_;
    }

    private SyncId winnerId_ = null;
    private SingleFieldBuilderV3<
        SyncId, SyncId.Builder, SyncIdOrBuilder> winnerIdBuilder_;
    /**
     * <code>.sync.SyncId winnerId = 3;</code>
     */
    public boolean hasWinnerId() {
      // Field 3 uses the same presence rule as fields 1 and 2.
      return winnerIdBuilder_ != null || winnerId_ != null;
    }
    /**
     * <code>.sync.SyncId winnerId = 3;</code>
     */
    public SyncId getWinnerId() {
      if (winnerIdBuilder_ == null) {
        return winnerId_ == null ? SyncId.getDefaultInstance() : winnerId_;
      } else {
        return winnerIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.SyncId winnerId = 3;</code>
     */
    public Builder setWinnerId(SyncId value) {
      if (winnerIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        winnerId_ = value;
        onChanged();
      } else {
        winnerIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncId winnerId = 3;</code>
     */
    public Builder setWinnerId(
        SyncId.Builder builderForValue) {
      if (winnerIdBuilder_ == null) {
        // The SyncId is built from builderForValue at the moment of this call.
        winnerId_ = builderForValue.build();
        onChanged();
      } else {
        winnerIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.SyncId winnerId = 3;</code>
     */
    public Builder mergeWinnerId(SyncId value) {
      if (winnerIdBuilder_ == null) {
        if (winnerId_ != null) {
          // Merging into an existing winnerId keeps the existing subfields unless value overrides
          // them.
          winnerId_ =
            SyncId.newBuilder(winnerId_).mergeFrom(value).buildPartial();
        } else {
          winnerId_ = value;
        }
        onChanged();
      } else {
        winnerIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncId winnerId = 3;</code>
     */
    public Builder clearWinnerId() {
      if (winnerIdBuilder_ == null) {
        winnerId_ = null;
        onChanged();
      } else {
        winnerId_ = null;
        winnerIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.SyncId winnerId = 3;</code>
     */
    public SyncId.Builder getWinnerIdBuilder() {
      // onChanged runs before the field builder is created, so a parent learns about the change
      // even if the returned builder is never edited.
      onChanged();
      return getWinnerIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.SyncId winnerId = 3;</code>
     */
    public SyncIdOrBuilder getWinnerIdOrBuilder() {
      if (winnerIdBuilder_ != null) {
        return winnerIdBuilder_.getMessageOrBuilder();
      } else {
        return winnerId_ == null ?
            SyncId.getDefaultInstance() : winnerId_;
      }
    }
    /**
     * <code>.sync.SyncId winnerId = 3;</code>
     */
    private SingleFieldBuilderV3<
        SyncId, SyncId.Builder, SyncIdOrBuilder>
        getWinnerIdFieldBuilder() {
      if (winnerIdBuilder_ == null) {
        winnerIdBuilder_ = new SingleFieldBuilderV3<
            SyncId, SyncId.Builder, SyncIdOrBuilder>(
                getWinnerId(),
                getParentForChildren(),
                isClean());
        // The winnerId value now lives only in winnerIdBuilder_.
        winnerId_ = null;
      }
      return winnerIdBuilder_;
    }

    /**
     * createVersion holds an ItemSyncVersion, kept as a plain value or, after
     * getCreateVersionBuilder, through a field builder.
     */
    private ItemSyncVersion createVersion_ = null;
    private SingleFieldBuilderV3<
        ItemSyncVersion, ItemSyncVersion.Builder, ItemSyncVersionOrBuilder> createVersionBuilder_;
    /**
     * <code>.sync.ItemSyncVersion createVersion = 4;</code>
     */
    public boolean hasCreateVersion() {
      // True for any set value or any field builder, even an empty one.
      return createVersionBuilder_ != null || createVersion_ != null;
    }
    /**
     * <code>.sync.ItemSyncVersion createVersion = 4;</code>
     */
    public ItemSyncVersion getCreateVersion() {
      if (createVersionBuilder_ == null) {
        return createVersion_ == null ? ItemSyncVersion.getDefaultInstance() : createVersion_;
      } else {
        return createVersionBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.ItemSyncVersion createVersion = 4;</code>
     */
    public Builder setCreateVersion(ItemSyncVersion value) {
      if (createVersionBuilder_ == null) {
        // Null is rejected here; to remove the field, use clearCreateVersion.
        if (value == null) {
          throw new NullPointerException();
        }
        createVersion_ = value;
        onChanged();
      } else {
        createVersionBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.ItemSyncVersion createVersion = 4;</code>
     */
    public Builder setCreateVersion(
        ItemSyncVersion.Builder builderForValue) {
      if (createVersionBuilder_ == null) {
        createVersion_ = builderForValue.build();
        onChanged();
      } else {
        createVersionBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.ItemSyncVersion createVersion = 4;</code>
     */
    public Builder mergeCreateVersion(ItemSyncVersion value) {
      if (createVersionBuilder_ == null) {
        if (createVersion_ != null) {
          // The merge is done on a fresh ItemSyncVersion builder seeded from the current value, so
          // the previous instance is left untouched.
          createVersion_ =
            ItemSyncVersion.newBuilder(createVersion_).mergeFrom(value).buildPartial();
        } else {
          createVersion_ = value;
        }
        onChanged();
      } else {
        createVersionBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.ItemSyncVersion createVersion = 4;</code>
     */
    public Builder clearCreateVersion() {
      if (createVersionBuilder_ == null) {
        createVersion_ = null;
        onChanged();
      } else {
        createVersion_ = null;
        createVersionBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.ItemSyncVersion createVersion = 4;</code>
     */
    public ItemSyncVersion.Builder getCreateVersionBuilder() {
      // Editing through the returned builder marks createVersion as present.
      onChanged();
      return getCreateVersionFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.ItemSyncVersion createVersion = 4;</code>
     */
    public ItemSyncVersionOrBuilder getCreateVersionOrBuilder() {
      if (createVersionBuilder_ != null) {
        return createVersionBuilder_.getMessageOrBuilder();
      } else {
        return createVersion_ == null ?
            ItemSyncVersion.getDefaultInstance() : createVersion_;
      }
    }
    /**
     * <code>.sync.ItemSyncVersion createVersion = 4;</code>
     */
    private SingleFieldBuilderV3<
        ItemSyncVersion, ItemSyncVersion.Builder, ItemSyncVersionOrBuilder>
        getCreateVersionFieldBuilder() {
      if (createVersionBuilder_ == null) {
        createVersionBuilder_ = new SingleFieldBuilderV3<
            ItemSyncVersion, ItemSyncVersion.Builder, ItemSyncVersionOrBuilder>(
                getCreateVersion(),
                getParentForChildren(),
                isClean());
        // After the switch, createVersion_ stays null until the builder is cleared.
        createVersion_ = null;
      }
      return createVersionBuilder_;
    }

    private ItemSyncVersion changeVersion_ = null;
    private SingleFieldBuilderV3<
        ItemSyncVersion, ItemSyncVersion.Builder, ItemSyncVersionOrBuilder> changeVersionBuilder_;
    /**
     * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
     */
    public boolean hasChangeVersion() {
      // changeVersion is present when either its value or its field builder exists.
      return changeVersionBuilder_ != null || changeVersion_ != null;
    }
    /**
     * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
     */
    public ItemSyncVersion getChangeVersion() {
      if (changeVersionBuilder_ == null) {
        return changeVersion_ == null ? ItemSyncVersion.getDefaultInstance() : changeVersion_;
      } else {
        return changeVersionBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
     */
    public Builder setChangeVersion(ItemSyncVersion value) {
      if (changeVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        changeVersion_ = value;
        onChanged();
      } else {
        changeVersionBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
     */
    public Builder setChangeVersion(
        ItemSyncVersion.Builder builderForValue) {
      if (changeVersionBuilder_ == null) {
        // The passed ItemSyncVersion.Builder is built once; later edits to it are ignored here.
        changeVersion_ = builderForValue.build();
        onChanged();
      } else {
        changeVersionBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
     */
    public Builder mergeChangeVersion(ItemSyncVersion value) {
      if (changeVersionBuilder_ == null) {
        if (changeVersion_ != null) {
          // Merge example: an existing changeVersion with subfield X merged with a value setting Y
          // yields an instance with both X and Y.
          changeVersion_ =
            ItemSyncVersion.newBuilder(changeVersion_).mergeFrom(value).buildPartial();
        } else {
          changeVersion_ = value;
        }
        onChanged();
      } else {
        changeVersionBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
     */
    public Builder clearChangeVersion() {
      if (changeVersionBuilder_ == null) {
        changeVersion_ = null;
        onChanged();
      } else {
        changeVersion_ = null;
        changeVersionBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
     */
    public ItemSyncVersion.Builder getChangeVersionBuilder() {
      // The returned ItemSyncVersion.Builder stays attached until clearChangeVersion is called.
      onChanged();
      return getChangeVersionFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
     */
    public ItemSyncVersionOrBuilder getChangeVersionOrBuilder() {
      if (changeVersionBuilder_ != null) {
        return changeVersionBuilder_.getMessageOrBuilder();
      } else {
        return changeVersion_ == null ?
            ItemSyncVersion.getDefaultInstance() : changeVersion_;
      }
    }
    /**
     * <code>.sync.ItemSyncVersion changeVersion = 5;</code>
     */
    private SingleFieldBuilderV3<
        ItemSyncVersion, ItemSyncVersion.Builder, ItemSyncVersionOrBuilder>
        getChangeVersionFieldBuilder() {
      if (changeVersionBuilder_ == null) {
        // The field builder starts from the current changeVersion, or from the default instance if
        // none is set.
        changeVersionBuilder_ = new SingleFieldBuilderV3<
            ItemSyncVersion, ItemSyncVersion.Builder, ItemSyncVersionOrBuilder>(
                getChangeVersion(),
                getParentForChildren(),
                isClean());
        changeVersion_ = null;
      }
      return changeVersionBuilder_;
    }

    /**
     * 0 is DELETED, the same default the message uses.
     */
    private int changekind_ = 0;
    /**
     * <code>.sync.ItemChange.ChangeKind changekind = 6;</code>
     */
    public int getChangekindValue() {
      return changekind_;
    }
    /**
     * <code>.sync.ItemChange.ChangeKind changekind = 6;</code>
     */
    public Builder setChangekindValue(int value) {
      // Any int is accepted, including numbers that ChangeKind does not define. getChangekind
      // reports such numbers as UNRECOGNIZED, yet they are serialized exactly as given.
      changekind_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.sync.ItemChange.ChangeKind changekind = 6;</code>
     */
    public ChangeKind getChangekind() {
      ChangeKind result = ChangeKind.valueOf(changekind_);
      return result == null ? ChangeKind.UNRECOGNIZED : result;
    }
    /**
     * <code>.sync.ItemChange.ChangeKind changekind = 6;</code>
     */
    public Builder setChangekind(ChangeKind value) {
      // Null is rejected. Passing UNRECOGNIZED also fails, because its getNumber throws
      // IllegalArgumentException.
      if (value == null) {
        throw new NullPointerException();
      }

      changekind_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.sync.ItemChange.ChangeKind changekind = 6;</code>
     */
    public Builder clearChangekind() {

      // Clearing restores DELETED, which writeTo then omits.
      changekind_ = 0;
      onChanged();
      return this;
    }

    /**
     * Java zero-initialises this, matching the wire default.
     */
    private int workEstimate_ ;
    /**
     * <code>int32 workEstimate = 7;</code>
     */
    public int getWorkEstimate() {
      return workEstimate_;
    }
    /**
     * <code>int32 workEstimate = 7;</code>
     */
    public Builder setWorkEstimate(int value) {

      // Any int, including a negative one, is stored; writeTo skips it only when it is 0.
      workEstimate_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 workEstimate = 7;</code>
     */
    public Builder clearWorkEstimate() {

      workEstimate_ = 0;
      onChanged();
      return this;
    }

    /**
     * learnedKnowledge holds a SyncKnowledge using the same value-or-field-builder scheme as the
     * other sub-messages.
     */
    private SyncKnowledge learnedKnowledge_ = null;
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> learnedKnowledgeBuilder_;
    /**
     * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
     */
    public boolean hasLearnedKnowledge() {
      // Presence works as for the other sub-messages: a value or an existing field builder.
      return learnedKnowledgeBuilder_ != null || learnedKnowledge_ != null;
    }
    /**
     * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
     */
    public SyncKnowledge getLearnedKnowledge() {
      if (learnedKnowledgeBuilder_ == null) {
        return learnedKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : learnedKnowledge_;
      } else {
        return learnedKnowledgeBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
     */
    public Builder setLearnedKnowledge(SyncKnowledge value) {
      if (learnedKnowledgeBuilder_ == null) {
        // Null is rejected on the plain-value path, as for the other sub-message setters.
        if (value == null) {
          throw new NullPointerException();
        }
        learnedKnowledge_ = value;
        onChanged();
      } else {
        learnedKnowledgeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
     */
    public Builder setLearnedKnowledge(
        SyncKnowledge.Builder builderForValue) {
      if (learnedKnowledgeBuilder_ == null) {
        learnedKnowledge_ = builderForValue.build();
        onChanged();
      } else {
        learnedKnowledgeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
     */
    public Builder mergeLearnedKnowledge(SyncKnowledge value) {
      if (learnedKnowledgeBuilder_ == null) {
        if (learnedKnowledge_ != null) {
          // Merging folds value into a copy of the existing SyncKnowledge; with no existing value,
          // value is adopted directly.
          learnedKnowledge_ =
            SyncKnowledge.newBuilder(learnedKnowledge_).mergeFrom(value).buildPartial();
        } else {
          learnedKnowledge_ = value;
        }
        onChanged();
      } else {
        learnedKnowledgeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
     */
    public Builder clearLearnedKnowledge() {
      if (learnedKnowledgeBuilder_ == null) {
        learnedKnowledge_ = null;
        onChanged();
      } else {
        learnedKnowledge_ = null;
        learnedKnowledgeBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
     */
    public SyncKnowledge.Builder getLearnedKnowledgeBuilder() {
      // onChanged runs before switching learnedKnowledge into field-builder mode.
      onChanged();
      return getLearnedKnowledgeFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
     */
    public SyncKnowledgeOrBuilder getLearnedKnowledgeOrBuilder() {
      if (learnedKnowledgeBuilder_ != null) {
        return learnedKnowledgeBuilder_.getMessageOrBuilder();
      } else {
        return learnedKnowledge_ == null ?
            SyncKnowledge.getDefaultInstance() : learnedKnowledge_;
      }
    }
    /**
     * <code>.sync.SyncKnowledge learnedKnowledge = 8;</code>
     */
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder>
        getLearnedKnowledgeFieldBuilder() {
      if (learnedKnowledgeBuilder_ == null) {
        learnedKnowledgeBuilder_ = new SingleFieldBuilderV3<
            SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder>(
                getLearnedKnowledge(),
                getParentForChildren(),
                isClean());
        // learnedKnowledge_ is nulled so that only the field builder holds the value.
        learnedKnowledge_ = null;
      }
      return learnedKnowledgeBuilder_;
    }

    private SyncKnowledge madeWithKnowledge_ = null;
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> madeWithKnowledgeBuilder_;
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
     */
    public boolean hasMadeWithKnowledge() {
      // Presence follows the same rule as learnedKnowledge.
      return madeWithKnowledgeBuilder_ != null || madeWithKnowledge_ != null;
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
     */
    public SyncKnowledge getMadeWithKnowledge() {
      if (madeWithKnowledgeBuilder_ == null) {
        return madeWithKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : madeWithKnowledge_;
      } else {
        return madeWithKnowledgeBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
     */
    public Builder setMadeWithKnowledge(SyncKnowledge value) {
      if (madeWithKnowledgeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        madeWithKnowledge_ = value;
        onChanged();
      } else {
        madeWithKnowledgeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
     */
    public Builder setMadeWithKnowledge(
        SyncKnowledge.Builder builderForValue) {
      if (madeWithKnowledgeBuilder_ == null) {
        // madeWithKnowledge is set from a snapshot of builderForValue taken at this call.
        madeWithKnowledge_ = builderForValue.build();
        onChanged();
      } else {
        madeWithKnowledgeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
     */
    public Builder mergeMadeWithKnowledge(SyncKnowledge value) {
      if (madeWithKnowledgeBuilder_ == null) {
        if (madeWithKnowledge_ != null) {
          // Merge example: an existing madeWithKnowledge merged with another SyncKnowledge yields
          // a new instance combining both, with the argument's set scalars winning.
          madeWithKnowledge_ =
            SyncKnowledge.newBuilder(madeWithKnowledge_).mergeFrom(value).buildPartial();
        } else {
          madeWithKnowledge_ = value;
        }
        onChanged();
      } else {
        madeWithKnowledgeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
     */
    public Builder clearMadeWithKnowledge() {
      if (madeWithKnowledgeBuilder_ == null) {
        madeWithKnowledge_ = null;
        onChanged();
      } else {
        madeWithKnowledge_ = null;
        madeWithKnowledgeBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
     */
    public SyncKnowledge.Builder getMadeWithKnowledgeBuilder() {
      // The returned builder stays live for madeWithKnowledge until clearMadeWithKnowledge drops
      // it.
      onChanged();
      return getMadeWithKnowledgeFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
     */
    public SyncKnowledgeOrBuilder getMadeWithKnowledgeOrBuilder() {
      if (madeWithKnowledgeBuilder_ != null) {
        return madeWithKnowledgeBuilder_.getMessageOrBuilder();
      } else {
        return madeWithKnowledge_ == null ?
            SyncKnowledge.getDefaultInstance() : madeWithKnowledge_;
      }
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 9;</code>
     */
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder>
        getMadeWithKnowledgeFieldBuilder() {
      if (madeWithKnowledgeBuilder_ == null) {
        madeWithKnowledgeBuilder_ = new SingleFieldBuilderV3<
            SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder>(
                getMadeWithKnowledge(),
                getParentForChildren(),
                isClean());
        // As with the other sub-messages, the plain reference is nulled once the field builder
        // owns the value.
        madeWithKnowledge_ = null;
      }
      return madeWithKnowledgeBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the unknown fields through the base builder's proto3 path.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Adds unknown fields to those already held; unlike setUnknownFields, it replaces nothing.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:sync.ItemChange)
  }

  // @@protoc_insertion_point(class_scope:sync.ItemChange)
  private static final ItemChange DEFAULT_INSTANCE;
  static {
    // The shared empty message: every sub-message is absent and both scalars are 0. newBuilder
    // starts from it, and toBuilder and mergeFrom compare against it by identity.
    DEFAULT_INSTANCE = new ItemChange();
  }

  public static ItemChange getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ItemChange>
      PARSER = new AbstractParser<ItemChange>() {
    @Override
    public ItemChange parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse creates a new message through the stream-reading constructor. AbstractParser
      // supplies the other entry points and the initialization check on top of this method.
      return new ItemChange(input, extensionRegistry);
    }
  };

  public static Parser<ItemChange> parser() {
    // One shared parser serves all callers.
    return PARSER;
  }

  @Override
  public Parser<ItemChange> getParserForType() {
    return PARSER;
  }

  @Override
  public ItemChange getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
