/*
 * Holds one batch of sync data as an immutable protocol buffers message. The batch carries a list
 * of item changes and a list of logged conflict changes, two flags, two 32-bit estimates, and up
 * to four nested knowledge messages. Bytes come in through the static parse methods, which all
 * route to one shared parser that runs the stream-reading constructor. Bytes go out through
 * writeTo and getSerializedSize, which must agree field by field. All edits happen in the nested
 * Builder, which holds each field either as a plain list or message or as a lazily created field
 * builder, and copies the current state into a fresh instance on buildPartial.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code sync.ChangeBatch}
 */
public final  class ChangeBatch extends GeneratedMessageV3 implements ChangeBatchOrBuilder {
private static final long serialVersionUID = 0L;
  private int bitField0_;
  /**
   * Used by buildPartial, which assigns every field of the new instance right after this call, so
   * fields read here are not yet final.
   */
  private ChangeBatch(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets the proto3 defaults: shared immutable empty lists, false flags and zero estimates. The
   * four message fields stay null, which the has methods report as absent and the getters turn
   * into default instances. The shared default instance is built this way, and the parsing
   * constructor starts by calling this constructor.
   */
  private ChangeBatch() {
    changes_ = java.util.Collections.emptyList();
    isLastBatch_ = false;
    workEstimate_ = 0;
    remainingWorkEstimate_ = 0;
    isBatchStarted_ = false;
    loggedConflicts_ = java.util.Collections.emptyList();
  }

  /**
   * Returns the fields read from the wire whose tags matched no case in the parsing constructor;
   * writeTo writes them back out, so unknown data survives a parse and re-serialize round trip.
   */
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until readTag returns 0 at the end of input, or until an unknown-field read returns
   * false. Repeated fields append, scalar fields keep the last value seen, and singular message
   * fields merge. The finally block freezes the lists and unknown fields even when parsing fails,
   * so the partly filled message attached to the exception is still read-only.
   */
  private ChangeBatch(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // Tracks which repeated fields got a fresh ArrayList in this parse: bit 0x00000001 for
    // changes_ and bit 0x00000080 for loggedConflicts_. Only lists that were created here get
    // wrapped as unmodifiable at the end.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by three, ORed with the wire type. For example,
        // 10 is field 1 with wire type 2 (length-delimited), 16 is field 2 with wire type 0
        // (varint), 50 is field 6 and 82 is field 10, both length-delimited.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // The first field-1 record replaces the shared empty list with a private ArrayList.
            // Later records append, so three field-1 records in the stream give a list of size
            // three, in stream order.
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              changes_ = new java.util.ArrayList<ItemChange>();
              mutable_bitField0_ |= 0x00000001;
            }
            changes_.add(
                input.readMessage(ItemChange.parser(), extensionRegistry));
            break;
          }
          case 16: {

            // Scalar fields have no presence tracking; if the same tag appears twice, the later
            // value overwrites the earlier one.
            isLastBatch_ = input.readBool();
            break;
          }
          case 24: {

            workEstimate_ = input.readInt32();
            break;
          }
          case 32: {

            remainingWorkEstimate_ = input.readInt32();
            break;
          }
          case 40: {

            isBatchStarted_ = input.readBool();
            break;
          }
          case 50: {
            // If field 6 appears more than once, the new copy is merged into the one already held
            // instead of replacing it. Scalars set in the later copy win, and its repeated entries
            // append. buildPartial skips any initialization check on the merged result.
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
          case 58: {
            // Same merge-on-repeat handling as field 6, here for field 7.
            SyncKnowledge.Builder subBuilder = null;
            if (destinationKnowledge_ != null) {
              subBuilder = destinationKnowledge_.toBuilder();
            }
            destinationKnowledge_ = input.readMessage(SyncKnowledge.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(destinationKnowledge_);
              destinationKnowledge_ = subBuilder.buildPartial();
            }

            break;
          }
          case 66: {
            // Same lazy list creation as for field 1, using bit 0x00000080 so the finally block
            // knows to freeze this list too.
            if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
              loggedConflicts_ = new java.util.ArrayList<ItemChange>();
              mutable_bitField0_ |= 0x00000080;
            }
            loggedConflicts_.add(
                input.readMessage(ItemChange.parser(), extensionRegistry));
            break;
          }
          case 74: {
            // Same merge-on-repeat handling as field 6, here for field 9.
            SyncKnowledge.Builder subBuilder = null;
            if (conflictKnowledge_ != null) {
              subBuilder = conflictKnowledge_.toBuilder();
            }
            conflictKnowledge_ = input.readMessage(SyncKnowledge.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(conflictKnowledge_);
              conflictKnowledge_ = subBuilder.buildPartial();
            }

            break;
          }
          case 82: {
            // Same merge-on-repeat handling, but nested parsing uses the ForgottenKnowledge parser
            // and the merge uses its builder.
            ForgottenKnowledge.Builder subBuilder = null;
            if (forgottenKnowledge_ != null) {
              subBuilder = forgottenKnowledge_.toBuilder();
            }
            forgottenKnowledge_ = input.readMessage(ForgottenKnowledge.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(forgottenKnowledge_);
              forgottenKnowledge_ = subBuilder.buildPartial();
            }

            break;
          }
          default: {
            // Unrecognized tags are kept in the unknown-field set. A false return ends the loop
            // without an error.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly built message to the exception so that callers such as
      // Builder.mergeFrom can keep the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Wraps plain I/O failures so the constructor only ever throws
      // InvalidProtocolBufferException, with the partial message attached.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure. Lists left untouched are still the immutable empty list,
      // so only lists created in this parse need wrapping.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        changes_ = java.util.Collections.unmodifiableList(changes_);
      }
      if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
        loggedConflicts_ = java.util.Collections.unmodifiableList(loggedConflicts_);
      }
      this.unknownFields = unknownFields.build();
      // Returns the type descriptor that SyncProto holds for this message. hashCode mixes it in
      // first, and the reflective accessors use it.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return SyncProto.internal_static_sync_ChangeBatch_descriptor;
  }

  /**
   * Supplies the reflection accessor table and binds it to this class and its Builder, so the
   * generic setField and getField paths can reach the typed accessors.
   */
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SyncProto.internal_static_sync_ChangeBatch_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ChangeBatch.class, Builder.class);
  }

  /**
   * Each FIELD_NUMBER constant matches the number used by the tag arithmetic in parsing, by
   * writeTo, and by the mixing in hashCode.
   */
  public static final int CHANGES_FIELD_NUMBER = 1;
  /**
   * Always holds an unmodifiable list once construction ends: an empty constant, a wrapped parse
   * list, or a list frozen by buildPartial. That is why the getters below return it without
   * copying.
   */
  private List<ItemChange> changes_;
  /**
   * <code>repeated .sync.ItemChange changes = 1;</code>
   */
  public List<ItemChange> getChangesList() {
    return changes_;
  }
  /**
   * <code>repeated .sync.ItemChange changes = 1;</code>
   */
  public List<? extends ItemChangeOrBuilder> 
      getChangesOrBuilderList() {
    return changes_;
  }
  /**
   * <code>repeated .sync.ItemChange changes = 1;</code>
   */
  public int getChangesCount() {
    return changes_.size();
  }
  /**
   * <code>repeated .sync.ItemChange changes = 1;</code>
   */
  public ItemChange getChanges(int index) {
    // Throws IndexOutOfBoundsException when index is negative or not below getChangesCount().
    return changes_.get(index);
  }
  /**
   * <code>repeated .sync.ItemChange changes = 1;</code>
   */
  public ItemChangeOrBuilder getChangesOrBuilder(
      int index) {
    return changes_.get(index);
  }

  public static final int ISLASTBATCH_FIELD_NUMBER = 2;
  /**
   * Proto3 bool with no presence: false cannot be told apart from unset, and writeTo does not
   * write it.
   */
  private boolean isLastBatch_;
  /**
   * <code>bool isLastBatch = 2;</code>
   */
  public boolean getIsLastBatch() {
    return isLastBatch_;
  }

  public static final int WORKESTIMATE_FIELD_NUMBER = 3;
  /**
   * Signed 32-bit value. Zero is treated as unset and not written, and a negative value takes a
   * ten-byte varint on the wire.
   */
  private int workEstimate_;
  /**
   * <code>int32 workEstimate = 3;</code>
   */
  public int getWorkEstimate() {
    return workEstimate_;
  }

  public static final int REMAININGWORKESTIMATE_FIELD_NUMBER = 4;
  /**
   * Same no-presence rule as workEstimate_: zero is not serialized, and merging never copies a
   * zero over a nonzero value.
   */
  private int remainingWorkEstimate_;
  /**
   * <code>int32 remainingWorkEstimate = 4;</code>
   */
  public int getRemainingWorkEstimate() {
    return remainingWorkEstimate_;
  }

  public static final int ISBATCHSTARTED_FIELD_NUMBER = 5;
  private boolean isBatchStarted_;
  /**
   * <code>bool isBatchStarted = 5;</code>
   */
  public boolean getIsBatchStarted() {
    return isBatchStarted_;
  }

  public static final int MADEWITHKNOWLEDGE_FIELD_NUMBER = 6;
  /**
   * Null means absent. hasMadeWithKnowledge checks for null, and the getter swaps null for the
   * default instance so callers never receive null.
   */
  private SyncKnowledge madeWithKnowledge_;
  /**
   * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
   */
  public boolean hasMadeWithKnowledge() {
    return madeWithKnowledge_ != null;
  }
  /**
   * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
   */
  public SyncKnowledge getMadeWithKnowledge() {
    // An absent field and a present but empty one read the same here. Only the has method, equals,
    // and the written bytes tell them apart.
    return madeWithKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : madeWithKnowledge_;
  }
  /**
   * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
   */
  public SyncKnowledgeOrBuilder getMadeWithKnowledgeOrBuilder() {
    // The message is immutable, so the read-only view is simply the message itself.
    return getMadeWithKnowledge();
  }

  public static final int DESTINATIONKNOWLEDGE_FIELD_NUMBER = 7;
  private SyncKnowledge destinationKnowledge_;
  /**
   * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
   */
  public boolean hasDestinationKnowledge() {
    return destinationKnowledge_ != null;
  }
  /**
   * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
   */
  public SyncKnowledge getDestinationKnowledge() {
    return destinationKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : destinationKnowledge_;
  }
  /**
   * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
   */
  public SyncKnowledgeOrBuilder getDestinationKnowledgeOrBuilder() {
    return getDestinationKnowledge();
  }

  public static final int LOGGEDCONFLICTS_FIELD_NUMBER = 8;
  /**
   * Same unmodifiable-list rule as changes_, and equal lists are compared and hashed in order.
   */
  private List<ItemChange> loggedConflicts_;
  /**
   * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
   */
  public List<ItemChange> getLoggedConflictsList() {
    return loggedConflicts_;
  }
  /**
   * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
   */
  public List<? extends ItemChangeOrBuilder> 
      getLoggedConflictsOrBuilderList() {
    return loggedConflicts_;
  }
  /**
   * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
   */
  public int getLoggedConflictsCount() {
    return loggedConflicts_.size();
  }
  /**
   * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
   */
  public ItemChange getLoggedConflicts(int index) {
    return loggedConflicts_.get(index);
  }
  /**
   * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
   */
  public ItemChangeOrBuilder getLoggedConflictsOrBuilder(
      int index) {
    return loggedConflicts_.get(index);
  }

  public static final int CONFLICTKNOWLEDGE_FIELD_NUMBER = 9;
  private SyncKnowledge conflictKnowledge_;
  /**
   * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
   */
  public boolean hasConflictKnowledge() {
    return conflictKnowledge_ != null;
  }
  /**
   * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
   */
  public SyncKnowledge getConflictKnowledge() {
    return conflictKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : conflictKnowledge_;
  }
  /**
   * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
   */
  public SyncKnowledgeOrBuilder getConflictKnowledgeOrBuilder() {
    return getConflictKnowledge();
  }

  public static final int FORGOTTENKNOWLEDGE_FIELD_NUMBER = 10;
  /**
   * Null means absent, as with the knowledge fields, but here the default substituted is a
   * ForgottenKnowledge instance.
   */
  private ForgottenKnowledge forgottenKnowledge_;
  /**
   * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
   */
  public boolean hasForgottenKnowledge() {
    return forgottenKnowledge_ != null;
  }
  /**
   * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
   */
  public ForgottenKnowledge getForgottenKnowledge() {
    return forgottenKnowledge_ == null ? ForgottenKnowledge.getDefaultInstance() : forgottenKnowledge_;
  }
  /**
   * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
   */
  public ForgottenKnowledgeOrBuilder getForgottenKnowledgeOrBuilder() {
    return getForgottenKnowledge();
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This message has no required fields to check, so the first call stores 1, and every call
    // returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in field-number order. Scalars equal to their defaults and null message fields
   * are skipped, each list element becomes its own record, and unknown fields come last. Parsing
   * the output gives a message equal to this one.
   */
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // A repeated message field is written as one tag-plus-length record per element, so an empty
    // list writes nothing.
    for (int i = 0; i < changes_.size(); i++) {
      output.writeMessage(1, changes_.get(i));
    }
    // Skips false, so a batch with isLastBatch false and one where the flag was never set give
    // identical bytes.
    if (isLastBatch_ != false) {
      output.writeBool(2, isLastBatch_);
    }
    if (workEstimate_ != 0) {
      output.writeInt32(3, workEstimate_);
    }
    if (remainingWorkEstimate_ != 0) {
      output.writeInt32(4, remainingWorkEstimate_);
    }
    if (isBatchStarted_ != false) {
      output.writeBool(5, isBatchStarted_);
    }
    if (madeWithKnowledge_ != null) {
      // Passes the getter result, which here is the non-null stored message.
      output.writeMessage(6, getMadeWithKnowledge());
    }
    if (destinationKnowledge_ != null) {
      output.writeMessage(7, getDestinationKnowledge());
    }
    for (int i = 0; i < loggedConflicts_.size(); i++) {
      output.writeMessage(8, loggedConflicts_.get(i));
    }
    if (conflictKnowledge_ != null) {
      output.writeMessage(9, getConflictKnowledge());
    }
    if (forgottenKnowledge_ != null) {
      output.writeMessage(10, getForgottenKnowledge());
    }
    // Re-emits fields from the wire that this type did not recognize, keeping data meant for other
    // message versions.
    unknownFields.writeTo(output);
  }

  /**
   * Must count exactly what writeTo writes, because nested writes and delimited output use this
   * number as a length prefix. The result is cached in memoizedSize, where -1 means not yet
   * computed; caching works because the message cannot change. For example, isLastBatch true adds
   * 2 bytes (tag 16 and one value byte), and workEstimate 300 adds 3 (one tag byte and two varint
   * bytes).
   */
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < changes_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, changes_.get(i));
    }
    if (isLastBatch_ != false) {
      size += CodedOutputStream
        .computeBoolSize(2, isLastBatch_);
    }
    if (workEstimate_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(3, workEstimate_);
    }
    if (remainingWorkEstimate_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(4, remainingWorkEstimate_);
    }
    if (isBatchStarted_ != false) {
      size += CodedOutputStream
        .computeBoolSize(5, isBatchStarted_);
    }
    if (madeWithKnowledge_ != null) {
      size += CodedOutputStream
        .computeMessageSize(6, getMadeWithKnowledge());
    }
    if (destinationKnowledge_ != null) {
      size += CodedOutputStream
        .computeMessageSize(7, getDestinationKnowledge());
    }
    for (int i = 0; i < loggedConflicts_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(8, loggedConflicts_.get(i));
    }
    if (conflictKnowledge_ != null) {
      size += CodedOutputStream
        .computeMessageSize(9, getConflictKnowledge());
    }
    if (forgottenKnowledge_ != null) {
      size += CodedOutputStream
        .computeMessageSize(10, getForgottenKnowledge());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares every field plus the unknown fields. An object that is not a ChangeBatch is passed to
   * the superclass.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ChangeBatch)) {
      return super.equals(obj);
    }
    ChangeBatch other = (ChangeBatch) obj;

    boolean result = true;
    // Lists compare element by element in order, so the same changes in a different order make the
    // batches unequal.
    result = result && getChangesList()
        .equals(other.getChangesList());
    result = result && (getIsLastBatch()
        == other.getIsLastBatch());
    result = result && (getWorkEstimate()
        == other.getWorkEstimate());
    result = result && (getRemainingWorkEstimate()
        == other.getRemainingWorkEstimate());
    result = result && (getIsBatchStarted()
        == other.getIsBatchStarted());
    // Presence must match before contents are compared. An absent field therefore differs from one
    // explicitly set to the default instance, even though both getters return equal values.
    result = result && (hasMadeWithKnowledge() == other.hasMadeWithKnowledge());
    if (hasMadeWithKnowledge()) {
      result = result && getMadeWithKnowledge()
          .equals(other.getMadeWithKnowledge());
    }
    result = result && (hasDestinationKnowledge() == other.hasDestinationKnowledge());
    if (hasDestinationKnowledge()) {
      result = result && getDestinationKnowledge()
          .equals(other.getDestinationKnowledge());
    }
    result = result && getLoggedConflictsList()
        .equals(other.getLoggedConflictsList());
    result = result && (hasConflictKnowledge() == other.hasConflictKnowledge());
    if (hasConflictKnowledge()) {
      result = result && getConflictKnowledge()
          .equals(other.getConflictKnowledge());
    }
    result = result && (hasForgottenKnowledge() == other.hasForgottenKnowledge());
    if (hasForgottenKnowledge()) {
      result = result && getForgottenKnowledge()
          .equals(other.getForgottenKnowledge());
    }
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  /**
   * Caches the result in memoizedHashCode, where 0 means not yet computed, so a hash that really
   * works out to 0 is recomputed on each call. The seed is 41, and then the descriptor and each
   * field are mixed in.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Empty lists and absent messages add nothing. Scalars are always mixed in, matching equals,
    // which compares them by value with no presence check.
    if (getChangesCount() > 0) {
      // Mixing the field number in before the value keeps equal values in different fields from
      // cancelling out.
      hash = (37 * hash) + CHANGES_FIELD_NUMBER;
      hash = (53 * hash) + getChangesList().hashCode();
    }
    hash = (37 * hash) + ISLASTBATCH_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsLastBatch());
    hash = (37 * hash) + WORKESTIMATE_FIELD_NUMBER;
    hash = (53 * hash) + getWorkEstimate();
    hash = (37 * hash) + REMAININGWORKESTIMATE_FIELD_NUMBER;
    hash = (53 * hash) + getRemainingWorkEstimate();
    hash = (37 * hash) + ISBATCHSTARTED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsBatchStarted());
    if (hasMadeWithKnowledge()) {
      hash = (37 * hash) + MADEWITHKNOWLEDGE_FIELD_NUMBER;
      hash = (53 * hash) + getMadeWithKnowledge().hashCode();
    }
    if (hasDestinationKnowledge()) {
      hash = (37 * hash) + DESTINATIONKNOWLEDGE_FIELD_NUMBER;
      hash = (53 * hash) + getDestinationKnowledge().hashCode();
    }
    if (getLoggedConflictsCount() > 0) {
      hash = (37 * hash) + LOGGEDCONFLICTS_FIELD_NUMBER;
      hash = (53 * hash) + getLoggedConflictsList().hashCode();
    }
    if (hasConflictKnowledge()) {
      hash = (37 * hash) + CONFLICTKNOWLEDGE_FIELD_NUMBER;
      hash = (53 * hash) + getConflictKnowledge().hashCode();
    }
    if (hasForgottenKnowledge()) {
      hash = (37 * hash) + FORGOTTENKNOWLEDGE_FIELD_NUMBER;
      hash = (53 * hash) + getForgottenKnowledge().hashCode();
    }
    // Unknown fields count too, consistent with equals comparing them.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each byte-based overload passes its input to PARSER. Malformed or truncated input raises
   * InvalidProtocolBufferException, and the overloads with a registry forward it for extensions in
   * nested messages.
   */
  public static ChangeBatch parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ChangeBatch parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ChangeBatch parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ChangeBatch parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ChangeBatch parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ChangeBatch parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads read to the end of the stream and surface failures as IOException, unwrapping
   * the parser's exception when it wraps one.
   */
  public static ChangeBatch parseFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ChangeBatch parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can be
   * read one after another from the same stream.
   */
  public static ChangeBatch parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ChangeBatch parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads from an existing CodedInputStream, which can be shared with other reads, instead of
   * wrapping raw bytes.
   */
  public static ChangeBatch parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ChangeBatch parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Every builder path starts from DEFAULT_INSTANCE.toBuilder(), which hands out a fresh, empty
   * Builder.
   */
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ChangeBatch prototype) {
    // Gives a builder already holding the prototype's fields; mergeFrom shares its immutable lists
    // rather than copying them.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // An identity check against the default instance skips a merge that would add nothing.
    // Otherwise the new builder receives this message's fields, so build() on it yields a message
    // equal to this one.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message sits inside another builder; the parent link lets edits here mark the
   * enclosing builder as changed.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code sync.ChangeBatch}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:sync.ChangeBatch)
      ChangeBatchOrBuilder {
    /**
     * Same descriptor as the message type, so reflection sees both as one type.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SyncProto.internal_static_sync_ChangeBatch_descriptor;
    }

    /**
     * Same accessor table as the message, bound to the Builder class for reflective writes.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SyncProto.internal_static_sync_ChangeBatch_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChangeBatch.class, Builder.class);
    }

    // Construct using com.vmware.sync.ChangeBatch.newBuilder()
    private Builder() {
      // Builders normally start in plain mode, keeping lists and messages directly; field builders
      // appear only when asked for.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      // Same as the no-argument constructor, but keeps the parent for change notifications.
      maybeForceBuilderInitialization();
    }
    /**
     * When the global alwaysUseFieldBuilders flag is on, both repeated fields switch to
     * field-builder mode at once, so every access path goes through RepeatedFieldBuilderV3.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getChangesFieldBuilder();
        getLoggedConflictsFieldBuilder();
      }
    }
    /**
     * Resets every field to its default. In field-builder mode, a repeated field's builder is
     * cleared in place, but a singular message field's builder is dropped entirely, so that field
     * reads absent again.
     */
    public Builder clear() {
      super.clear();
      if (changesBuilder_ == null) {
        changes_ = java.util.Collections.emptyList();
        // Clearing the ownership bit makes the next add copy into a new ArrayList instead of
        // writing into the shared empty constant.
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        changesBuilder_.clear();
      }
      isLastBatch_ = false;

      workEstimate_ = 0;

      remainingWorkEstimate_ = 0;

      isBatchStarted_ = false;

      if (madeWithKnowledgeBuilder_ == null) {
        madeWithKnowledge_ = null;
      } else {
        madeWithKnowledge_ = null;
        madeWithKnowledgeBuilder_ = null;
      }
      if (destinationKnowledgeBuilder_ == null) {
        destinationKnowledge_ = null;
      } else {
        destinationKnowledge_ = null;
        destinationKnowledgeBuilder_ = null;
      }
      if (loggedConflictsBuilder_ == null) {
        loggedConflicts_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
      } else {
        loggedConflictsBuilder_.clear();
      }
      if (conflictKnowledgeBuilder_ == null) {
        conflictKnowledge_ = null;
      } else {
        conflictKnowledge_ = null;
        conflictKnowledgeBuilder_ = null;
      }
      if (forgottenKnowledgeBuilder_ == null) {
        forgottenKnowledge_ = null;
      } else {
        forgottenKnowledge_ = null;
        forgottenKnowledgeBuilder_ = null;
      }
      return this;
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return SyncProto.internal_static_sync_ChangeBatch_descriptor;
    }

    public ChangeBatch getDefaultInstanceForType() {
      return ChangeBatch.getDefaultInstance();
    }

    /**
     * Calls buildPartial and then checks initialization. The message's isInitialized always
     * returns true, so no exception is raised here.
     */
    public ChangeBatch build() {
      ChangeBatch result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the current state into a new message. In plain mode a list the builder owns is frozen
     * and handed over directly, and its ownership bit is cleared, so the next edit copies first.
     * Example: add A and B, buildPartial gives a message list [A, B]; adding C then copies into a
     * new list [A, B, C], and the message keeps [A, B].
     */
    public ChangeBatch buildPartial() {
      ChangeBatch result = new ChangeBatch(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (changesBuilder_ == null) {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          changes_ = java.util.Collections.unmodifiableList(changes_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.changes_ = changes_;
      } else {
        // In field-builder mode, the field builder produces the list from its current element
        // builders.
        result.changes_ = changesBuilder_.build();
      }
      result.isLastBatch_ = isLastBatch_;
      result.workEstimate_ = workEstimate_;
      result.remainingWorkEstimate_ = remainingWorkEstimate_;
      result.isBatchStarted_ = isBatchStarted_;
      if (madeWithKnowledgeBuilder_ == null) {
        result.madeWithKnowledge_ = madeWithKnowledge_;
      } else {
        // A present field builder yields a message even when it was never edited, so the built
        // field counts as present.
        result.madeWithKnowledge_ = madeWithKnowledgeBuilder_.build();
      }
      if (destinationKnowledgeBuilder_ == null) {
        result.destinationKnowledge_ = destinationKnowledge_;
      } else {
        result.destinationKnowledge_ = destinationKnowledgeBuilder_.build();
      }
      if (loggedConflictsBuilder_ == null) {
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          loggedConflicts_ = java.util.Collections.unmodifiableList(loggedConflicts_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.loggedConflicts_ = loggedConflicts_;
      } else {
        result.loggedConflicts_ = loggedConflictsBuilder_.build();
      }
      if (conflictKnowledgeBuilder_ == null) {
        result.conflictKnowledge_ = conflictKnowledge_;
      } else {
        result.conflictKnowledge_ = conflictKnowledgeBuilder_.build();
      }
      if (forgottenKnowledgeBuilder_ == null) {
        result.forgottenKnowledge_ = forgottenKnowledge_;
      } else {
        result.forgottenKnowledge_ = forgottenKnowledgeBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    public Builder clone() {
      return (Builder) super.clone();
    }
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    /**
     * A ChangeBatch takes the typed merge below; any other message type falls back to the
     * superclass's reflective merge.
     */
    public Builder mergeFrom(Message other) {
      if (other instanceof ChangeBatch) {
        return mergeFrom((ChangeBatch)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Repeated fields append, scalars copy only when the other side holds a non-default value, and
     * message fields merge recursively. For example, with workEstimate 5 here, merging a batch
     * whose estimate is 0 keeps 5, while merging one with 7 gives 7. Merging the default instance
     * returns at once.
     */
    public Builder mergeFrom(ChangeBatch other) {
      if (other == ChangeBatch.getDefaultInstance()) return this;
      if (changesBuilder_ == null) {
        if (!other.changes_.isEmpty()) {
          // When this side is empty, it shares the other message's immutable list with the
          // ownership bit cleared, so any later write copies it before changing it.
          if (changes_.isEmpty()) {
            changes_ = other.changes_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureChangesIsMutable();
            changes_.addAll(other.changes_);
          }
          onChanged();
        }
      } else {
        if (!other.changes_.isEmpty()) {
          // An empty field builder is thrown away and replaced by the other message's list, which
          // avoids wrapping each element. If alwaysUseFieldBuilders is on, a new field builder is
          // then built around the shared list.
          if (changesBuilder_.isEmpty()) {
            changesBuilder_.dispose();
            changesBuilder_ = null;
            changes_ = other.changes_;
            bitField0_ = (bitField0_ & ~0x00000001);
            changesBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getChangesFieldBuilder() : null;
          } else {
            changesBuilder_.addAllMessages(other.changes_);
          }
        }
      }
      // Scalars have no presence, so a false or zero in the other message never clears a value set
      // here.
      if (other.getIsLastBatch() != false) {
        setIsLastBatch(other.getIsLastBatch());
      }
      if (other.getWorkEstimate() != 0) {
        setWorkEstimate(other.getWorkEstimate());
      }
      if (other.getRemainingWorkEstimate() != 0) {
        setRemainingWorkEstimate(other.getRemainingWorkEstimate());
      }
      if (other.getIsBatchStarted() != false) {
        setIsBatchStarted(other.getIsBatchStarted());
      }
      if (other.hasMadeWithKnowledge()) {
        mergeMadeWithKnowledge(other.getMadeWithKnowledge());
      }
      if (other.hasDestinationKnowledge()) {
        mergeDestinationKnowledge(other.getDestinationKnowledge());
      }
      // Same append-or-share logic as for changes, using bit 0x00000080.
      if (loggedConflictsBuilder_ == null) {
        if (!other.loggedConflicts_.isEmpty()) {
          if (loggedConflicts_.isEmpty()) {
            loggedConflicts_ = other.loggedConflicts_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureLoggedConflictsIsMutable();
            loggedConflicts_.addAll(other.loggedConflicts_);
          }
          onChanged();
        }
      } else {
        if (!other.loggedConflicts_.isEmpty()) {
          if (loggedConflictsBuilder_.isEmpty()) {
            loggedConflictsBuilder_.dispose();
            loggedConflictsBuilder_ = null;
            loggedConflicts_ = other.loggedConflicts_;
            bitField0_ = (bitField0_ & ~0x00000080);
            loggedConflictsBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getLoggedConflictsFieldBuilder() : null;
          } else {
            loggedConflictsBuilder_.addAllMessages(other.loggedConflicts_);
          }
        }
      }
      if (other.hasConflictKnowledge()) {
        mergeConflictKnowledge(other.getConflictKnowledge());
      }
      if (other.hasForgottenKnowledge()) {
        mergeForgottenKnowledge(other.getForgottenKnowledge());
      }
      // Unknown fields from both sides are combined, and onChanged tells any parent builder that
      // this builder changed.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses into a temporary message and then merges it. On failure the finally block still
     * merges whatever was read before the exception is rethrown, so the builder can hold partial
     * data afterward.
     */
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      ChangeBatch parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ChangeBatch) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x00000001 set means changes_ is a private ArrayList this builder may write; bit
     * 0x00000080 means the same for loggedConflicts_. A cleared bit means the list may be shared
     * and must be copied before any write.
     */
    private int bitField0_;

    private List<ItemChange> changes_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write step called by every list mutator in plain mode. It copies at most once until
     * buildPartial or a clear resets the bit.
     */
    private void ensureChangesIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        changes_ = new java.util.ArrayList<ItemChange>(changes_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once non-null, this field builder owns the elements and changes_ is null, so every accessor
     * checks it first.
     */
    private RepeatedFieldBuilderV3<
        ItemChange, ItemChange.Builder, ItemChangeOrBuilder> changesBuilder_;

    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public List<ItemChange> getChangesList() {
      // Wraps the list as read-only so callers cannot skip the copy-on-write step and change a
      // list shared with a built message.
      if (changesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(changes_);
      } else {
        return changesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public int getChangesCount() {
      if (changesBuilder_ == null) {
        return changes_.size();
      } else {
        return changesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public ItemChange getChanges(int index) {
      if (changesBuilder_ == null) {
        return changes_.get(index);
      } else {
        return changesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public Builder setChanges(
        int index, ItemChange value) {
      if (changesBuilder_ == null) {
        // Rejects null before the list is copied or changed, so the list never holds a null
        // element.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChangesIsMutable();
        changes_.set(index, value);
        onChanged();
      } else {
        changesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public Builder setChanges(
        int index, ItemChange.Builder builderForValue) {
      if (changesBuilder_ == null) {
        ensureChangesIsMutable();
        // Builds the passed builder at call time, so later edits to that builder are not seen
        // here.
        changes_.set(index, builderForValue.build());
        onChanged();
      } else {
        changesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public Builder addChanges(ItemChange value) {
      if (changesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChangesIsMutable();
        changes_.add(value);
        onChanged();
      } else {
        changesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public Builder addChanges(
        int index, ItemChange value) {
      if (changesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChangesIsMutable();
        changes_.add(index, value);
        onChanged();
      } else {
        changesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public Builder addChanges(
        ItemChange.Builder builderForValue) {
      if (changesBuilder_ == null) {
        ensureChangesIsMutable();
        changes_.add(builderForValue.build());
        onChanged();
      } else {
        changesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public Builder addChanges(
        int index, ItemChange.Builder builderForValue) {
      if (changesBuilder_ == null) {
        ensureChangesIsMutable();
        changes_.add(index, builderForValue.build());
        onChanged();
      } else {
        changesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public Builder addAllChanges(
        Iterable<? extends ItemChange> values) {
      if (changesBuilder_ == null) {
        ensureChangesIsMutable();
        // Adds each element of values to the now-private list.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, changes_);
        onChanged();
      } else {
        changesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public Builder clearChanges() {
      // Replaces the list with the shared empty constant instead of clearing it in place, because
      // the old list may belong to a built message.
      if (changesBuilder_ == null) {
        changes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        changesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public Builder removeChanges(int index) {
      if (changesBuilder_ == null) {
        ensureChangesIsMutable();
        // Copies first if the list is shared; the index must be in range or the removal throws.
        changes_.remove(index);
        onChanged();
      } else {
        changesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public ItemChange.Builder getChangesBuilder(
        int index) {
      // Switches the field to field-builder mode for the rest of this builder's life, then returns
      // the nested builder at index, whose edits show in the next build.
      return getChangesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public ItemChangeOrBuilder getChangesOrBuilder(
        int index) {
      if (changesBuilder_ == null) {
        return changes_.get(index);  } else {
        return changesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public List<? extends ItemChangeOrBuilder> 
         getChangesOrBuilderList() {
      if (changesBuilder_ != null) {
        return changesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(changes_);
      }
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public ItemChange.Builder addChangesBuilder() {
      // Appends a default ItemChange and returns its builder; whatever is set on it appears in the
      // element when this builder is built.
      return getChangesFieldBuilder().addBuilder(
          ItemChange.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public ItemChange.Builder addChangesBuilder(
        int index) {
      return getChangesFieldBuilder().addBuilder(
          index, ItemChange.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public List<ItemChange.Builder> 
         getChangesBuilderList() {
      // Forces field-builder mode and returns builders for every element, in list order.
      return getChangesFieldBuilder().getBuilderList();
    }
    /**
     * Seeds the field builder with the current list and with whether this builder owns it (bit
     * 0x00000001), so the field builder knows whether it must copy before writing. changes_ is
     * then set to null so that only the field builder holds the data.
     */
    private RepeatedFieldBuilderV3<
        ItemChange, ItemChange.Builder, ItemChangeOrBuilder> 
        getChangesFieldBuilder() {
      if (changesBuilder_ == null) {
        changesBuilder_ = new RepeatedFieldBuilderV3<
            ItemChange, ItemChange.Builder, ItemChangeOrBuilder>(
                changes_,
                ((bitField0_ & 0x00000001) == 0x00000001),
                getParentForChildren(),
                isClean());
        changes_ = null;
      }
      return changesBuilder_;
    }

    private boolean isLastBatch_ ;
    /**
     * <code>bool isLastBatch = 2;</code>
     */
    public boolean getIsLastBatch() {
      return isLastBatch_;
    }
    /**
     * <code>bool isLastBatch = 2;</code>
     */
    public Builder setIsLastBatch(boolean value) {
      
      // Plain assignment followed by onChanged, so a parent builder sees the edit; there is no
      // range or presence tracking.
      isLastBatch_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool isLastBatch = 2;</code>
     */
    public Builder clearIsLastBatch() {
      
      isLastBatch_ = false;
      onChanged();
      return this;
    }

    private int workEstimate_ ;
    /**
     * <code>int32 workEstimate = 3;</code>
     */
    public int getWorkEstimate() {
      return workEstimate_;
    }
    /**
     * <code>int32 workEstimate = 3;</code>
     */
    public Builder setWorkEstimate(int value) {
      
      // Any int is accepted, and zero behaves as unset when written.
      workEstimate_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 workEstimate = 3;</code>
     */
    public Builder clearWorkEstimate() {
      
      workEstimate_ = 0;
      onChanged();
      return this;
    }

    private int remainingWorkEstimate_ ;
    /**
     * <code>int32 remainingWorkEstimate = 4;</code>
     */
    public int getRemainingWorkEstimate() {
      return remainingWorkEstimate_;
    }
    /**
     * <code>int32 remainingWorkEstimate = 4;</code>
     */
    public Builder setRemainingWorkEstimate(int value) {
      
      // Same rules as setWorkEstimate: any int, and zero is not serialized.
      remainingWorkEstimate_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 remainingWorkEstimate = 4;</code>
     */
    public Builder clearRemainingWorkEstimate() {
      
      remainingWorkEstimate_ = 0;
      onChanged();
      return this;
    }

    private boolean isBatchStarted_ ;
    /**
     * <code>bool isBatchStarted = 5;</code>
     */
    public boolean getIsBatchStarted() {
      return isBatchStarted_;
    }
    /**
     * <code>bool isBatchStarted = 5;</code>
     */
    public Builder setIsBatchStarted(boolean value) {
      
      isBatchStarted_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool isBatchStarted = 5;</code>
     */
    public Builder clearIsBatchStarted() {
      
      isBatchStarted_ = false;
      onChanged();
      return this;
    }

    /**
     * At most one of this field and madeWithKnowledgeBuilder_ is non-null: creating the field
     * builder nulls this one, and clearing drops both.
     */
    private SyncKnowledge madeWithKnowledge_ = null;
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> madeWithKnowledgeBuilder_;
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
     */
    public boolean hasMadeWithKnowledge() {
      // True once a field builder exists, even with default content. So calling
      // getMadeWithKnowledgeBuilder alone makes the built message carry field 6 as an empty
      // record: tag byte 50 and a zero length.
      return madeWithKnowledgeBuilder_ != null || madeWithKnowledge_ != null;
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
     */
    public SyncKnowledge getMadeWithKnowledge() {
      if (madeWithKnowledgeBuilder_ == null) {
        // Returns the default instance while absent, so callers can read fields without a null
        // check.
        return madeWithKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : madeWithKnowledge_;
      } else {
        return madeWithKnowledgeBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
     */
    public Builder setMadeWithKnowledge(SyncKnowledge value) {
      // In plain mode a null value throws NullPointerException; in field-builder mode the value
      // goes to the field builder.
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
     * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
     */
    public Builder setMadeWithKnowledge(
        SyncKnowledge.Builder builderForValue) {
      if (madeWithKnowledgeBuilder_ == null) {
        madeWithKnowledge_ = builderForValue.build();
        onChanged();
      } else {
        madeWithKnowledgeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
     */
    public Builder mergeMadeWithKnowledge(SyncKnowledge value) {
      // With a value already held, the fields are merged into a new message built without
      // initialization checks; otherwise the value is adopted as it is.
      if (madeWithKnowledgeBuilder_ == null) {
        if (madeWithKnowledge_ != null) {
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
     * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
     */
    public Builder clearMadeWithKnowledge() {
      // Dropping the field builder detaches any nested builder handed out earlier; edits to that
      // builder no longer reach this one.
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
     * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
     */
    public SyncKnowledge.Builder getMadeWithKnowledgeBuilder() {
      
      // Notifies the parent and switches this field to field-builder mode, which also marks it
      // present.
      onChanged();
      return getMadeWithKnowledgeFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
     */
    public SyncKnowledgeOrBuilder getMadeWithKnowledgeOrBuilder() {
      // Returns a live view of the field builder's state when one exists; otherwise the stored
      // message or the default instance.
      if (madeWithKnowledgeBuilder_ != null) {
        return madeWithKnowledgeBuilder_.getMessageOrBuilder();
      } else {
        return madeWithKnowledge_ == null ?
            SyncKnowledge.getDefaultInstance() : madeWithKnowledge_;
      }
    }
    /**
     * <code>.sync.SyncKnowledge madeWithKnowledge = 6;</code>
     */
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> 
        getMadeWithKnowledgeFieldBuilder() {
      // Created lazily, seeded with the current value or the default instance. The plain field is
      // then nulled to keep a single source of truth.
      if (madeWithKnowledgeBuilder_ == null) {
        madeWithKnowledgeBuilder_ = new SingleFieldBuilderV3<
            SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder>(
                getMadeWithKnowledge(),
                getParentForChildren(),
                isClean());
        madeWithKnowledge_ = null;
      }
      return madeWithKnowledgeBuilder_;
    }

    /**
     * Same two-representation scheme as madeWithKnowledge_, for field 7.
     */
    private SyncKnowledge destinationKnowledge_ = null;
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> destinationKnowledgeBuilder_;
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    public boolean hasDestinationKnowledge() {
      // Same rule as hasMadeWithKnowledge: an existing field builder counts as present.
      return destinationKnowledgeBuilder_ != null || destinationKnowledge_ != null;
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    public SyncKnowledge getDestinationKnowledge() {
      if (destinationKnowledgeBuilder_ == null) {
        return destinationKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : destinationKnowledge_;
      } else {
        return destinationKnowledgeBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    public Builder setDestinationKnowledge(SyncKnowledge value) {
      // Same null rejection in plain mode as the field 6 setter.
      if (destinationKnowledgeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        destinationKnowledge_ = value;
        onChanged();
      } else {
        destinationKnowledgeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    public Builder setDestinationKnowledge(
        SyncKnowledge.Builder builderForValue) {
      if (destinationKnowledgeBuilder_ == null) {
        destinationKnowledge_ = builderForValue.build();
        onChanged();
      } else {
        destinationKnowledgeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    public Builder mergeDestinationKnowledge(SyncKnowledge value) {
      // Merges field by field into an existing value, or adopts value when the field is absent.
      if (destinationKnowledgeBuilder_ == null) {
        if (destinationKnowledge_ != null) {
          destinationKnowledge_ =
            SyncKnowledge.newBuilder(destinationKnowledge_).mergeFrom(value).buildPartial();
        } else {
          destinationKnowledge_ = value;
        }
        onChanged();
      } else {
        destinationKnowledgeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    public Builder clearDestinationKnowledge() {
      if (destinationKnowledgeBuilder_ == null) {
        destinationKnowledge_ = null;
        onChanged();
      } else {
        // Also detaches nested builders handed out earlier, as with field 6.
        destinationKnowledge_ = null;
        destinationKnowledgeBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    public SyncKnowledge.Builder getDestinationKnowledgeBuilder() {
      
      // Switches field 7 to field-builder mode and marks it present.
      onChanged();
      return getDestinationKnowledgeFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    public SyncKnowledgeOrBuilder getDestinationKnowledgeOrBuilder() {
      if (destinationKnowledgeBuilder_ != null) {
        return destinationKnowledgeBuilder_.getMessageOrBuilder();
      } else {
        return destinationKnowledge_ == null ?
            SyncKnowledge.getDefaultInstance() : destinationKnowledge_;
      }
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> 
        getDestinationKnowledgeFieldBuilder() {
      // Lazy creation seeded with the current value; destinationKnowledge_ is then nulled.
      if (destinationKnowledgeBuilder_ == null) {
        destinationKnowledgeBuilder_ = new SingleFieldBuilderV3<
            SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder>(
                getDestinationKnowledge(),
                getParentForChildren(),
                isClean());
        destinationKnowledge_ = null;
      }
      return destinationKnowledgeBuilder_;
    }

    /**
     * Shares the ownership bit scheme with changes_, using mask 0x00000080.
     */
    private List<ItemChange> loggedConflicts_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write for loggedConflicts_, run before each write in plain mode.
     */
    private void ensureLoggedConflictsIsMutable() {
      if (!((bitField0_ & 0x00000080) == 0x00000080)) {
        loggedConflicts_ = new java.util.ArrayList<ItemChange>(loggedConflicts_);
        bitField0_ |= 0x00000080;
       }
    }

    /**
     * When non-null, owns the logged conflict elements, and loggedConflicts_ is null.
     */
    private RepeatedFieldBuilderV3<
        ItemChange, ItemChange.Builder, ItemChangeOrBuilder> loggedConflictsBuilder_;

    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public List<ItemChange> getLoggedConflictsList() {
      // Read-only view, so writes must go through the mutators below.
      if (loggedConflictsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(loggedConflicts_);
      } else {
        return loggedConflictsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public int getLoggedConflictsCount() {
      if (loggedConflictsBuilder_ == null) {
        return loggedConflicts_.size();
      } else {
        return loggedConflictsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public ItemChange getLoggedConflicts(int index) {
      if (loggedConflictsBuilder_ == null) {
        return loggedConflicts_.get(index);
      } else {
        return loggedConflictsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public Builder setLoggedConflicts(
        int index, ItemChange value) {
      if (loggedConflictsBuilder_ == null) {
        // Null is rejected before the list is copied.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLoggedConflictsIsMutable();
        loggedConflicts_.set(index, value);
        onChanged();
      } else {
        loggedConflictsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public Builder setLoggedConflicts(
        int index, ItemChange.Builder builderForValue) {
      if (loggedConflictsBuilder_ == null) {
        ensureLoggedConflictsIsMutable();
        loggedConflicts_.set(index, builderForValue.build());
        onChanged();
      } else {
        loggedConflictsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public Builder addLoggedConflicts(ItemChange value) {
      if (loggedConflictsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLoggedConflictsIsMutable();
        loggedConflicts_.add(value);
        onChanged();
      } else {
        loggedConflictsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public Builder addLoggedConflicts(
        int index, ItemChange value) {
      if (loggedConflictsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLoggedConflictsIsMutable();
        loggedConflicts_.add(index, value);
        onChanged();
      } else {
        loggedConflictsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public Builder addLoggedConflicts(
        ItemChange.Builder builderForValue) {
      if (loggedConflictsBuilder_ == null) {
        ensureLoggedConflictsIsMutable();
        loggedConflicts_.add(builderForValue.build());
        onChanged();
      } else {
        loggedConflictsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public Builder addLoggedConflicts(
        int index, ItemChange.Builder builderForValue) {
      if (loggedConflictsBuilder_ == null) {
        ensureLoggedConflictsIsMutable();
        loggedConflicts_.add(index, builderForValue.build());
        onChanged();
      } else {
        loggedConflictsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public Builder addAllLoggedConflicts(
        Iterable<? extends ItemChange> values) {
      if (loggedConflictsBuilder_ == null) {
        ensureLoggedConflictsIsMutable();
        // Adds each element of values to the now-private list.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, loggedConflicts_);
        onChanged();
      } else {
        loggedConflictsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public Builder clearLoggedConflicts() {
      if (loggedConflictsBuilder_ == null) {
        // Swaps in the shared empty list rather than clearing in place, since a built message may
        // own the old list.
        loggedConflicts_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
      } else {
        loggedConflictsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public Builder removeLoggedConflicts(int index) {
      if (loggedConflictsBuilder_ == null) {
        ensureLoggedConflictsIsMutable();
        loggedConflicts_.remove(index);
        onChanged();
      } else {
        loggedConflictsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public ItemChange.Builder getLoggedConflictsBuilder(
        int index) {
      // Permanently switches loggedConflicts to field-builder mode and returns the element builder
      // at index.
      return getLoggedConflictsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public ItemChangeOrBuilder getLoggedConflictsOrBuilder(
        int index) {
      if (loggedConflictsBuilder_ == null) {
        return loggedConflicts_.get(index);  } else {
        return loggedConflictsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public List<? extends ItemChangeOrBuilder> 
         getLoggedConflictsOrBuilderList() {
      if (loggedConflictsBuilder_ != null) {
        return loggedConflictsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(loggedConflicts_);
      }
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public ItemChange.Builder addLoggedConflictsBuilder() {
      // Appends a default ItemChange and returns its builder for editing.
      return getLoggedConflictsFieldBuilder().addBuilder(
          ItemChange.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public ItemChange.Builder addLoggedConflictsBuilder(
        int index) {
      return getLoggedConflictsFieldBuilder().addBuilder(
          index, ItemChange.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    public List<ItemChange.Builder> 
         getLoggedConflictsBuilderList() {
      return getLoggedConflictsFieldBuilder().getBuilderList();
    }
    /**
     * Passes the list and its ownership bit to the new field builder, then nulls loggedConflicts_.
     */
    private RepeatedFieldBuilderV3<
        ItemChange, ItemChange.Builder, ItemChangeOrBuilder> 
        getLoggedConflictsFieldBuilder() {
      if (loggedConflictsBuilder_ == null) {
        loggedConflictsBuilder_ = new RepeatedFieldBuilderV3<
            ItemChange, ItemChange.Builder, ItemChangeOrBuilder>(
                loggedConflicts_,
                ((bitField0_ & 0x00000080) == 0x00000080),
                getParentForChildren(),
                isClean());
        loggedConflicts_ = null;
      }
      return loggedConflictsBuilder_;
    }

    /**
     * Same two-representation scheme as the other singular knowledge fields, for field 9.
     */
    private SyncKnowledge conflictKnowledge_ = null;
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> conflictKnowledgeBuilder_;
    /**
     * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
     */
    public boolean hasConflictKnowledge() {
      // Present when either a stored message or a field builder exists.
      return conflictKnowledgeBuilder_ != null || conflictKnowledge_ != null;
    }
    /**
     * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
     */
    public SyncKnowledge getConflictKnowledge() {
      if (conflictKnowledgeBuilder_ == null) {
        return conflictKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : conflictKnowledge_;
      } else {
        return conflictKnowledgeBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
     */
    public Builder setConflictKnowledge(SyncKnowledge value) {
      // Throws on null in plain mode; otherwise delegates to the field builder.
      if (conflictKnowledgeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        conflictKnowledge_ = value;
        onChanged();
      } else {
        conflictKnowledgeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
     */
    public Builder setConflictKnowledge(
        SyncKnowledge.Builder builderForValue) {
      if (conflictKnowledgeBuilder_ == null) {
        conflictKnowledge_ = builderForValue.build();
        onChanged();
      } else {
        conflictKnowledgeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
     */
    public Builder mergeConflictKnowledge(SyncKnowledge value) {
      // Merges into an existing value, or adopts value when the field is absent.
      if (conflictKnowledgeBuilder_ == null) {
        if (conflictKnowledge_ != null) {
          conflictKnowledge_ =
            SyncKnowledge.newBuilder(conflictKnowledge_).mergeFrom(value).buildPartial();
        } else {
          conflictKnowledge_ = value;
        }
        onChanged();
      } else {
        conflictKnowledgeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
     */
    public Builder clearConflictKnowledge() {
      if (conflictKnowledgeBuilder_ == null) {
        conflictKnowledge_ = null;
        onChanged();
      } else {
        // Drops both representations, so field 9 reads absent and earlier nested builders are
        // detached.
        conflictKnowledge_ = null;
        conflictKnowledgeBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
     */
    public SyncKnowledge.Builder getConflictKnowledgeBuilder() {
      
      // Switches field 9 to field-builder mode and marks it present.
      onChanged();
      return getConflictKnowledgeFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
     */
    public SyncKnowledgeOrBuilder getConflictKnowledgeOrBuilder() {
      if (conflictKnowledgeBuilder_ != null) {
        return conflictKnowledgeBuilder_.getMessageOrBuilder();
      } else {
        return conflictKnowledge_ == null ?
            SyncKnowledge.getDefaultInstance() : conflictKnowledge_;
      }
    }
    /**
     * <code>.sync.SyncKnowledge conflictKnowledge = 9;</code>
     */
    private SingleFieldBuilderV3<
        SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> 
        getConflictKnowledgeFieldBuilder() {
      // Lazy creation seeded with the current value, followed by nulling conflictKnowledge_.
      if (conflictKnowledgeBuilder_ == null) {
        conflictKnowledgeBuilder_ = new SingleFieldBuilderV3<
            SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder>(
                getConflictKnowledge(),
                getParentForChildren(),
                isClean());
        conflictKnowledge_ = null;
      }
      return conflictKnowledgeBuilder_;
    }

    /**
     * Same scheme for field 10, using ForgottenKnowledge types throughout.
     */
    private ForgottenKnowledge forgottenKnowledge_ = null;
    private SingleFieldBuilderV3<
        ForgottenKnowledge, ForgottenKnowledge.Builder, ForgottenKnowledgeOrBuilder> forgottenKnowledgeBuilder_;
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    public boolean hasForgottenKnowledge() {
      // Present when either representation is non-null.
      return forgottenKnowledgeBuilder_ != null || forgottenKnowledge_ != null;
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    public ForgottenKnowledge getForgottenKnowledge() {
      if (forgottenKnowledgeBuilder_ == null) {
        return forgottenKnowledge_ == null ? ForgottenKnowledge.getDefaultInstance() : forgottenKnowledge_;
      } else {
        return forgottenKnowledgeBuilder_.getMessage();
      }
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    public Builder setForgottenKnowledge(ForgottenKnowledge value) {
      // Rejects null in plain mode.
      if (forgottenKnowledgeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        forgottenKnowledge_ = value;
        onChanged();
      } else {
        forgottenKnowledgeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    public Builder setForgottenKnowledge(
        ForgottenKnowledge.Builder builderForValue) {
      if (forgottenKnowledgeBuilder_ == null) {
        forgottenKnowledge_ = builderForValue.build();
        onChanged();
      } else {
        forgottenKnowledgeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    public Builder mergeForgottenKnowledge(ForgottenKnowledge value) {
      // Merges into an existing ForgottenKnowledge, or adopts value when none is held.
      if (forgottenKnowledgeBuilder_ == null) {
        if (forgottenKnowledge_ != null) {
          forgottenKnowledge_ =
            ForgottenKnowledge.newBuilder(forgottenKnowledge_).mergeFrom(value).buildPartial();
        } else {
          forgottenKnowledge_ = value;
        }
        onChanged();
      } else {
        forgottenKnowledgeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    public Builder clearForgottenKnowledge() {
      if (forgottenKnowledgeBuilder_ == null) {
        forgottenKnowledge_ = null;
        onChanged();
      } else {
        // Clearing detaches the field builder and nested builders handed out earlier.
        forgottenKnowledge_ = null;
        forgottenKnowledgeBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    public ForgottenKnowledge.Builder getForgottenKnowledgeBuilder() {
      
      // Switches field 10 to field-builder mode and marks it present.
      onChanged();
      return getForgottenKnowledgeFieldBuilder().getBuilder();
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    public ForgottenKnowledgeOrBuilder getForgottenKnowledgeOrBuilder() {
      if (forgottenKnowledgeBuilder_ != null) {
        return forgottenKnowledgeBuilder_.getMessageOrBuilder();
      } else {
        return forgottenKnowledge_ == null ?
            ForgottenKnowledge.getDefaultInstance() : forgottenKnowledge_;
      }
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    private SingleFieldBuilderV3<
        ForgottenKnowledge, ForgottenKnowledge.Builder, ForgottenKnowledgeOrBuilder> 
        getForgottenKnowledgeFieldBuilder() {
      // Lazy creation seeded with the current value; forgottenKnowledge_ is then nulled.
      if (forgottenKnowledgeBuilder_ == null) {
        forgottenKnowledgeBuilder_ = new SingleFieldBuilderV3<
            ForgottenKnowledge, ForgottenKnowledge.Builder, ForgottenKnowledgeOrBuilder>(
                getForgottenKnowledge(),
                getParentForChildren(),
                isClean());
        forgottenKnowledge_ = null;
      }
      return forgottenKnowledgeBuilder_;
    }
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Uses the proto3 variant of the unknown-field setter.
      return this.setUnknownFieldsProto3(unknownFields);
    }

    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Combines the given unknown fields with those already held.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:sync.ChangeBatch)
  }

  // @@protoc_insertion_point(class_scope:sync.ChangeBatch)
  private static final ChangeBatch DEFAULT_INSTANCE;
  static {
    // One shared all-default instance. newBuilder, toBuilder and mergeFrom compare against it by
    // identity to skip needless work.
    DEFAULT_INSTANCE = new ChangeBatch();
  }

  public static ChangeBatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ChangeBatch>
      PARSER = new AbstractParser<ChangeBatch>() {
    // Each parse builds a new message through the stream constructor. This partial entry point
    // does no initialization check; the parseFrom methods that wrap it add that check.
    public ChangeBatch parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new ChangeBatch(input, extensionRegistry);
    }
  };

  public static Parser<ChangeBatch> parser() {
    // The shared parser; nested fields of other messages and the static parse methods all use it.
    return PARSER;
  }

  @Override
  public Parser<ChangeBatch> getParserForType() {
    // Same parser, reached through an instance for code that holds only a message reference.
    return PARSER;
  }

  public ChangeBatch getDefaultInstanceForType() {
    // Same shared default instance as getDefaultInstance, reached through an instance.
    return DEFAULT_INSTANCE;
  }

}
