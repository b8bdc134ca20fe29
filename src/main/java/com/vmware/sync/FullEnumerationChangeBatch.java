/*
 * Holds one batch of ItemChange records as an immutable protobuf message. Alongside the records it
 * carries two flags, two int32 work counters, a second ItemChange list and four optional knowledge
 * sub-messages. Bytes enter through PARSER, which runs the private stream constructor to fill
 * fields tag by tag, and writeTo and getSerializedSize walk the same fields in field-number order
 * to produce bytes again. The nested Builder collects values, and buildPartial moves them into a
 * new message. Inside the Builder, each message-typed field is held either as a plain value or by
 * a lazily created field builder, and bits 0x1 and 0x80 of bitField0_ record whether the changes
 * and loggedConflicts lists are private mutable copies.
 */
package com.vmware.sync;

import com.google.protobuf.AbstractMessageLite;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code sync.FullEnumerationChangeBatch}
 */
public  final class FullEnumerationChangeBatch extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:sync.FullEnumerationChangeBatch)
        FullEnumerationChangeBatchOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use FullEnumerationChangeBatch.newBuilder() to construct.
    private FullEnumerationChangeBatch(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields. buildPartial then assigns every
        // field of this class directly on the new object right after this returns.
        super(builder);
    }
    /**
     * Sets the proto3 defaults: both lists are empty and immutable, the flags are false and the
     * counters are zero. The four message fields stay null, which the has methods read as unset
     * and the get methods replace with default instances. DEFAULT_INSTANCE is built with this
     * constructor, and the parsing constructor calls it first.
     */
    private FullEnumerationChangeBatch() {
        changes_ = java.util.Collections.emptyList();
        isLastBatch_ = false;
        workEstimate_ = 0;
        remainingWorkEstimate_ = 0;
        isBatchStarted_ = false;
        loggedConflicts_ = java.util.Collections.emptyList();
    }

    /**
     * Returns the fields that parsing did not recognise. They are kept so that writeTo, equals and
     * hashCode still account for them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownFieldProto3
     * declines a tag and returns false. A tag is the field number shifted left by three with the
     * wire type in the low three bits. For example, tag 10 is field 1 with wire type 2
     * (length-delimited), and tag 16 is field 2 with wire type 0 (varint).
     */
    private FullEnumerationChangeBatch(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first, so any field missing from the input keeps its
        // default value: an empty list, false, 0 or null.
        this();
        // Bit 0x1 records that changes_ has been replaced by a fresh ArrayList, and bit 0x80 does
        // the same for loggedConflicts_. The finally block uses these bits to wrap only the lists
        // that were actually created here.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Case labels may appear in any order in Java, so this default arm still
                    // catches only tags that no case below matches. Unknown tags are stored in
                    // unknownFields rather than dropped.
                    default: {
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2. The first occurrence swaps the shared
                    // empty list for a new ArrayList, and each later occurrence appends. The list
                    // therefore keeps wire order, so entries A, B, C on the wire read back as [A,
                    // B, C].
                    case 10: {
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            changes_ = new java.util.ArrayList<ItemChange>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        changes_.add(
                                input.readMessage(ItemChange.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 16 is field 2 as a varint. If the field appears more than once, each
                    // read overwrites the last, so the final value on the wire wins.
                    case 16: {

                        isLastBatch_ = input.readBool();
                        break;
                    }
                    case 24: {

                        // Tag 24 is field 3 as a varint. readInt32 accepts negative values, which
                        // arrive as ten-byte varints.
                        workEstimate_ = input.readInt32();
                        break;
                    }
                    // Tag 32 is field 4 as a varint. As with the other scalars, a later occurrence
                    // replaces an earlier one.
                    case 32: {

                        remainingWorkEstimate_ = input.readInt32();
                        break;
                    }
                    // Tag 40 is field 5 as a varint boolean. Any nonzero varint reads as true.
                    case 40: {

                        isBatchStarted_ = input.readBool();
                        break;
                    }
                    // Tag 50 is field 6 with wire type 2. A second occurrence does not replace the
                    // first. The earlier value is turned into a builder, and the new one is merged
                    // into it field by field. For example, two chunks that each set a different
                    // subfield end with both subfields set.
                    case 50: {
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
                    // Tag 58 is field 7. It follows the same merge-on-repeat steps as field 6.
                    case 58: {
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
                    // Tag 66 is field 8 with wire type 2. It is handled like field 1 but tracked
                    // by bit 0x80, so the two lists are created independently.
                    case 66: {
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            loggedConflicts_ = new java.util.ArrayList<ItemChange>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        loggedConflicts_.add(
                                input.readMessage(ItemChange.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 74 is field 9, a SyncKnowledge. A repeated occurrence is merged into the
                    // earlier value.
                    case 74: {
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
                    // Tag 82 is field 10, a ForgottenKnowledge. It is merged on repeat in the same
                    // way as the other message fields.
                    case 82: {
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
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled object to the exception. Builder.mergeFrom uses it to
            // keep whatever fields were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Wraps any other IOException, so this constructor only ever throws
            // InvalidProtocolBufferException, and that exception also carries the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike, so even a partial message handed out
            // through an exception holds read-only lists.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                changes_ = java.util.Collections.unmodifiableList(changes_);
            }
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                loggedConflicts_ = java.util.Collections.unmodifiableList(loggedConflicts_);
            }
            // Freezes the collected unknown fields into the message. An input with no unknown tags
            // yields an empty set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the schema descriptor held in SyncProto. The reflective field access and the
     * hashCode mixing both depend on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return SyncProto.internal_static_sync_FullEnumerationChangeBatch_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessor table to this class and its Builder. The binding happens
        // on first use, and later calls reuse it.
        return SyncProto.internal_static_sync_FullEnumerationChangeBatch_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        FullEnumerationChangeBatch.class, Builder.class);
    }

    private int bitField0_;
    /**
     * The field-number constants are mixed into hashCode and match the literal numbers that
     * writeTo and getSerializedSize pass.
     */
    public static final int CHANGES_FIELD_NUMBER = 1;
    /**
     * Never null. It is the empty list from the default constructor, the list wrapped during
     * parsing, or the list handed over by buildPartial.
     */
    private List<ItemChange> changes_;
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public List<ItemChange> getChangesList() {
        // Returns the stored list itself, with no copy. Every path that fills it in a message
        // leaves it unmodifiable.
        return changes_;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public List<? extends ItemChangeOrBuilder>
    getChangesOrBuilderList() {
        // Returns the same list typed as the read-only interface, so callers can treat messages
        // and builders alike.
        return changes_;
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public int getChangesCount() {
        // Reports the list's current size. A message with no changes reports 0, not an error.
        return changes_.size();
    }
    /**
     * <code>repeated .sync.ItemChange changes = 1;</code>
     */
    public ItemChange getChanges(int index) {
        // An index outside 0 to count minus 1 throws IndexOutOfBoundsException, following the List
        // contract.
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
     * Defaults to false. Because false is never written to the wire, a reader cannot tell an
     * explicit false from an absent field.
     */
    private boolean isLastBatch_;
    /**
     * <pre>
     *if is last batch
     * </pre>
     *
     * <code>bool isLastBatch = 2;</code>
     */
    @Override
    public boolean getIsLastBatch() {
        return isLastBatch_;
    }

    public static final int WORKESTIMATE_FIELD_NUMBER = 3;
    /**
     * A plain int32 with no range check. Zero is skipped on the wire, and a negative value takes
     * ten bytes once encoded.
     */
    private int workEstimate_;
    /**
     * <code>int32 workEstimate = 3;</code>
     */
    @Override
    public int getWorkEstimate() {
        return workEstimate_;
    }

    public static final int REMAININGWORKESTIMATE_FIELD_NUMBER = 4;
    /**
     * Another int32 counter with the same default-skipping rule as workEstimate_. No code here
     * relates the two counters to each other.
     */
    private int remainingWorkEstimate_;
    /**
     * <code>int32 remainingWorkEstimate = 4;</code>
     */
    @Override
    public int getRemainingWorkEstimate() {
        return remainingWorkEstimate_;
    }

    public static final int ISBATCHSTARTED_FIELD_NUMBER = 5;
    /**
     * Defaults to false and, like isLastBatch_, is omitted from the output when false.
     */
    private boolean isBatchStarted_;
    /**
     * <code>bool isBatchStarted = 5;</code>
     */
    @Override
    public boolean getIsBatchStarted() {
        return isBatchStarted_;
    }

    public static final int MADEWITHKNOWLEDGE_FIELD_NUMBER = 6;
    /**
     * Null means the field is unset. hasMadeWithKnowledge tests for null, and getMadeWithKnowledge
     * substitutes the default instance, so that getter never returns null.
     */
    private SyncKnowledge madeWithKnowledge_;
    /**
     * .sync.SyncKnowledge madeWithKnowledge = 6;
     */
    @Override
    public boolean hasMadeWithKnowledge() {
        return madeWithKnowledge_ != null;
    }
    /**
     * .sync.SyncKnowledge madeWithKnowledge = 6;
     */
    @Override
    public SyncKnowledge getMadeWithKnowledge() {
        // Callers that need to tell unset from empty must check hasMadeWithKnowledge first. An
        // unset field and a set-but-empty field both return an empty-looking message here.
        return madeWithKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : madeWithKnowledge_;
    }
    /**
     * .sync.SyncKnowledge madeWithKnowledge = 6;
     */
    @Override
    public SyncKnowledgeOrBuilder getMadeWithKnowledgeOrBuilder() {
        // A built message has no nested builder, so the OrBuilder view is simply the stored
        // message or the default instance.
        return getMadeWithKnowledge();
    }

    public static final int DESTINATIONKNOWLEDGE_FIELD_NUMBER = 7;
    /**
     * Follows the same null-means-unset rule as madeWithKnowledge_, and is written as field 7.
     */
    private SyncKnowledge destinationKnowledge_;
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    @Override
    public boolean hasDestinationKnowledge() {
        return destinationKnowledge_ != null;
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    @Override
    public SyncKnowledge getDestinationKnowledge() {
        return destinationKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : destinationKnowledge_;
    }
    /**
     * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
     */
    @Override
    public SyncKnowledgeOrBuilder getDestinationKnowledgeOrBuilder() {
        return getDestinationKnowledge();
    }

    public static final int LOGGEDCONFLICTS_FIELD_NUMBER = 8;
    /**
     * Never null. It is filled and frozen by the same steps as changes_, but parsing tracks it
     * with bit 0x80.
     */
    private List<ItemChange> loggedConflicts_;
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    @Override
    public List<ItemChange> getLoggedConflictsList() {
        // Returns the stored list directly, just as getChangesList does for field 1.
        return loggedConflicts_;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    @Override
    public List<? extends ItemChangeOrBuilder>
    getLoggedConflictsOrBuilderList() {
        return loggedConflicts_;
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    @Override
    public int getLoggedConflictsCount() {
        return loggedConflicts_.size();
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    @Override
    public ItemChange getLoggedConflicts(int index) {
        return loggedConflicts_.get(index);
    }
    /**
     * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
     */
    @Override
    public ItemChangeOrBuilder getLoggedConflictsOrBuilder(
            int index) {
        return loggedConflicts_.get(index);
    }

    public static final int CONFLICTKNOWLEDGE_FIELD_NUMBER = 9;
    /**
     * Null means unset. The getter falls back to the SyncKnowledge default instance.
     */
    private SyncKnowledge conflictKnowledge_;
    /**
     * .sync.SyncKnowledge conflictKnowledge = 9;
     */
    @Override
    public boolean hasConflictKnowledge() {
        return conflictKnowledge_ != null;
    }
    /**
     * .sync.SyncKnowledge conflictKnowledge = 9;
     */
    @Override
    public SyncKnowledge getConflictKnowledge() {
        return conflictKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : conflictKnowledge_;
    }
    /**
     * .sync.SyncKnowledge conflictKnowledge = 9;
     */
    @Override
    public SyncKnowledgeOrBuilder getConflictKnowledgeOrBuilder() {
        return getConflictKnowledge();
    }

    public static final int FORGOTTENKNOWLEDGE_FIELD_NUMBER = 10;
    /**
     * Null means unset. Unlike the other three message fields, this one is a ForgottenKnowledge,
     * not a SyncKnowledge.
     */
    private ForgottenKnowledge forgottenKnowledge_;
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    @Override
    public boolean hasForgottenKnowledge() {
        return forgottenKnowledge_ != null;
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    @Override
    public ForgottenKnowledge getForgottenKnowledge() {
        return forgottenKnowledge_ == null ? ForgottenKnowledge.getDefaultInstance() : forgottenKnowledge_;
    }
    /**
     * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
     */
    @Override
    public ForgottenKnowledgeOrBuilder getForgottenKnowledgeOrBuilder() {
        return getForgottenKnowledge();
    }

    /**
     * Caches the initialization check: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        // The value 0 is never stored by the code below, so after the first call this method
        // returns through the value-1 branch.
        if (isInitialized == 0) return false;

        // No field here is required, so the first call records 1 and reports the message as
        // initialized.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order. Scalars are skipped when they hold their
     * default, message fields when they are null, and each list element becomes its own record.
     * The unknown fields go last. The skip rules must stay in step with getSerializedSize, or the
     * precomputed length prefixes would disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each element gets its own tag-1 record, since message values cannot be packed. An empty
        // list writes nothing at all.
        for (int i = 0; i < changes_.size(); i++) {
            output.writeMessage(1, changes_.get(i));
        }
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
        // Inside this null check, getMadeWithKnowledge returns the stored message itself, never
        // the default instance.
        if (madeWithKnowledge_ != null) {
            output.writeMessage(6, getMadeWithKnowledge());
        }
        if (destinationKnowledge_ != null) {
            output.writeMessage(7, getDestinationKnowledge());
        }
        // Field 8 comes between fields 7 and 9, keeping the output sorted by field number.
        for (int i = 0; i < loggedConflicts_.size(); i++) {
            output.writeMessage(8, loggedConflicts_.get(i));
        }
        if (conflictKnowledge_ != null) {
            output.writeMessage(9, getConflictKnowledge());
        }
        if (forgottenKnowledge_ != null) {
            output.writeMessage(10, getForgottenKnowledge());
        }
        // Unrecognised fields from parsing are written back unchanged, so a message passed through
        // this class does not lose data it did not understand.
        unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1 in the base class. It is filled once and reused, which is sound
     * because a built message never changes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        // Applies the same skip rules as writeTo. For example, a message with only isLastBatch set
        // to true is 2 bytes: a 1-byte tag plus a 1-byte bool. One with only workEstimate set to
        // 300 is 3 bytes: a 1-byte tag plus a 2-byte varint.
        size = 0;
        for (int i = 0; i < changes_.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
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
        // Unknown fields count toward the size because writeTo also emits them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, after a quick identity check. An object of another type falls
     * through to the base-class comparison instead of returning false at once.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FullEnumerationChangeBatch)) {
            return super.equals(obj);
        }
        FullEnumerationChangeBatch other = (FullEnumerationChangeBatch) obj;

        boolean result = true;
        // List equality is by element and by order, so [A, B] and [B, A] differ.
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
        // Presence must match before contents are compared. A field set to an empty SyncKnowledge
        // is therefore not equal to an unset one, even though both getters return equal-looking
        // messages.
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
        // Field 8 is compared in order, like field 1.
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
        // Unknown fields take part, so two messages that differ only in unrecognised data are
        // unequal.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * A stored value of 0 means not yet computed. A hash that happens to come out as 0 is simply
     * computed again on each call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from a seed, mixes in the descriptor, then for each included field mixes in the
        // field number followed by the value. Scalars are always included, even at their defaults.
        // Lists are included only when non-empty, and message fields only when present. These are
        // the same presence rules equals uses, so equal messages hash alike.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getChangesCount() > 0) {
            hash = (37 * hash) + CHANGES_FIELD_NUMBER;
            hash = (53 * hash) + getChangesList().hashCode();
        }
        hash = (37 * hash) + ISLASTBATCH_FIELD_NUMBER;
        // Internal.hashBoolean maps true and false to two distinct fixed ints, so the flag changes
        // the hash.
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
        // Unknown fields are mixed in last, matching their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER, which builds a new message through the stream
     * constructor. Malformed or truncated input throws InvalidProtocolBufferException, and no
     * partial message is returned from here.
     */
    public static FullEnumerationChangeBatch parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FullEnumerationChangeBatch parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FullEnumerationChangeBatch parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FullEnumerationChangeBatch parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * A byte-array input must hold exactly one encoded message. The bytes are read until their
     * end.
     */
    public static FullEnumerationChangeBatch parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FullEnumerationChangeBatch parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream versions go through parseWithIOException, so a failure of the stream itself
     * reaches the caller as a plain IOException, not a wrapped protocol exception.
     */
    public static FullEnumerationChangeBatch parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static FullEnumerationChangeBatch parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then parses only that many bytes. This allows several
     * messages to be read one after another from one stream.
     */
    public static FullEnumerationChangeBatch parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static FullEnumerationChangeBatch parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller already holds, with the same exception rules as the
     * InputStream versions.
     */
    public static FullEnumerationChangeBatch parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static FullEnumerationChangeBatch parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Returns a fresh, empty Builder that is not attached to any parent.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the identity branch in toBuilder, so this returns an
        // empty Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FullEnumerationChangeBatch prototype) {
        // Starts empty and then merges the prototype. Lists are shared, not copied, until the
        // builder first changes them.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance needs no merge. Any other message is copied into a new builder
        // through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builds a builder linked to a parent builder, so that edits here notify the enclosing
     * message's builder through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code sync.FullEnumerationChangeBatch}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:sync.FullEnumerationChangeBatch)
            FullEnumerationChangeBatchOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SyncProto.internal_static_sync_FullEnumerationChangeBatch_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SyncProto.internal_static_sync_FullEnumerationChangeBatch_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FullEnumerationChangeBatch.class, Builder.class);
        }

        // Construct using com.vmware.sync.FullEnumerationChangeBatch.newBuilder()
        private Builder() {
            // Runs the eager-setup check, so a builder made here starts with field builders when
            // the base class asks for them.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Registers the parent first, then runs the same eager setup as the parentless
            // constructor.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // This base-class flag forces both repeated-field builders to be created up front. The
            // four message fields keep their lazy creation either way.
            if (FullEnumerationChangeBatch.alwaysUseFieldBuilders) {
                getChangesFieldBuilder();
                getLoggedConflictsFieldBuilder();
            }
        }
        /**
         * Resets every field to its default. Repeated-field builders, when present, are kept and
         * emptied, while single-message field builders are discarded along with their values.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (changesBuilder_ == null) {
                changes_ = java.util.Collections.emptyList();
                // Clearing bit 0x1 marks the list as not owned. The next mutation then copies
                // instead of writing into the shared immutable empty list.
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                changesBuilder_.clear();
            }
            isLastBatch_ = false;

            workEstimate_ = 0;

            remainingWorkEstimate_ = 0;

            isBatchStarted_ = false;

            // Both branches null the value, and the second also drops the field builder, so
            // hasMadeWithKnowledge reports false afterwards.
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
                // Resets ownership bit 0x80 for the same reason bit 0x1 is reset above.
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

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SyncProto.internal_static_sync_FullEnumerationChangeBatch_descriptor;
        }

        @Override
        public FullEnumerationChangeBatch getDefaultInstanceForType() {
            return FullEnumerationChangeBatch.getDefaultInstance();
        }

        /**
         * With no required fields, the isInitialized check always passes, so build returns the
         * same result buildPartial would.
         */
        @Override
        public FullEnumerationChangeBatch build() {
            FullEnumerationChangeBatch result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Moves the builder's state into a new message without validation. Lists are handed over
         * rather than copied, and each ownership bit is then cleared, so the builder stays usable
         * without changing the message it just produced.
         */
        @Override
        public FullEnumerationChangeBatch buildPartial() {
            FullEnumerationChangeBatch result = new FullEnumerationChangeBatch(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (changesBuilder_ == null) {
                // A worked case: addChanges(a) sets bit 0x1 and holds [a]. buildPartial wraps that
                // list and clears the bit. A following addChanges(b) copies it into a new
                // ArrayList [a, b], so the message built earlier still sees [a].
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    changes_ = java.util.Collections.unmodifiableList(changes_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.changes_ = changes_;
            } else {
                // In field-builder mode, the list comes from the repeated-field builder's own
                // build.
                result.changes_ = changesBuilder_.build();
            }
            result.isLastBatch_ = isLastBatch_;
            result.workEstimate_ = workEstimate_;
            result.remainingWorkEstimate_ = remainingWorkEstimate_;
            result.isBatchStarted_ = isBatchStarted_;
            // A null value is copied through as null, which keeps the field unset in the result.
            if (madeWithKnowledgeBuilder_ == null) {
                result.madeWithKnowledge_ = madeWithKnowledge_;
            } else {
                result.madeWithKnowledge_ = madeWithKnowledgeBuilder_.build();
            }
            if (destinationKnowledgeBuilder_ == null) {
                result.destinationKnowledge_ = destinationKnowledge_;
            } else {
                result.destinationKnowledge_ = destinationKnowledgeBuilder_.build();
            }
            if (loggedConflictsBuilder_ == null) {
                // Applies to the loggedConflicts list the same wrap-and-release steps that the
                // worked case above traces for changes.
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
            // A base-class hook run after each build, before the result is returned.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // The overrides from here to addRepeatedField only narrow the return type to Builder.
            // The behaviour, which works through field descriptors, comes from the base class.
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
        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the typed merge below. Any other Message is
            // merged reflectively by the base class, field by matching descriptor.
            if (other instanceof FullEnumerationChangeBatch) {
                return mergeFrom((FullEnumerationChangeBatch)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Appends lists, overwrites scalars only when the other message holds a non-default value,
         * merges message fields recursively, and merges unknown fields. Merging the default
         * instance returns at once, since it would change nothing.
         */
        public Builder mergeFrom(FullEnumerationChangeBatch other) {
            if (other == FullEnumerationChangeBatch.getDefaultInstance()) return this;
            if (changesBuilder_ == null) {
                // An empty other list leaves this builder untouched and skips onChanged.
                if (!other.changes_.isEmpty()) {
                    if (changes_.isEmpty()) {
                        // When this list is empty, the other message's list is shared without
                        // copying and the ownership bit is cleared. For example, merging [x, y]
                        // then calling addChanges(z) makes ensureChangesIsMutable copy first,
                        // giving [x, y, z] while the other message keeps [x, y].
                        changes_ = other.changes_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // When both lists have entries, this list is copied if it is not yet
                        // owned, then appended to. For example, [a] merged with [x, y] gives [a,
                        // x, y].
                        ensureChangesIsMutable();
                        changes_.addAll(other.changes_);
                    }
                    onChanged();
                }
            } else {
                if (!other.changes_.isEmpty()) {
                    // An empty field builder is thrown away so the other list can be shared as a
                    // plain list. A new builder is attached only when the base-class flag demands
                    // it.
                    if (changesBuilder_.isEmpty()) {
                        changesBuilder_.dispose();
                        changesBuilder_ = null;
                        changes_ = other.changes_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        changesBuilder_ =
                                alwaysUseFieldBuilders ?
                                        getChangesFieldBuilder() : null;
                    } else {
                        changesBuilder_.addAllMessages(other.changes_);
                    }
                }
            }
            // Only a non-default value overwrites. Merging an other message with isLastBatch false
            // never resets a true here, and with workEstimate 5 here, an other value of 0 leaves 5
            // while 7 replaces it.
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
            // Message fields are merged into the current value field by field, not replaced, and
            // only when the other message actually has them.
            if (other.hasMadeWithKnowledge()) {
                mergeMadeWithKnowledge(other.getMadeWithKnowledge());
            }
            if (other.hasDestinationKnowledge()) {
                mergeDestinationKnowledge(other.getDestinationKnowledge());
            }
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
                                alwaysUseFieldBuilders ?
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
            // Unknown fields from both sides are combined. onChanged then notifies any parent
            // builder once the merge is done.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // The Builder has no required fields to check.
            return true;
        }

        /**
         * Parses a whole message first, then merges it in.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            FullEnumerationChangeBatch parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure, the partly read message is taken from the exception. The
                // finally block still merges it, so the builder keeps the fields read before the
                // error, and then the underlying IOException is rethrown.
                parsedMessage = (FullEnumerationChangeBatch) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 marks changes_ as a private, mutable ArrayList, and bit 0x80 does the same for
         * loggedConflicts_. No other bits are read.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list. It becomes null once changesBuilder_ takes
         * over.
         */
        private List<ItemChange> changes_ =
                java.util.Collections.emptyList();
        /**
         * Copies on write. A list that is shared, either the empty one or one taken from a merged
         * message, is copied before its first mutation, and only then is bit 0x1 set.
         */
        private void ensureChangesIsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                changes_ = new java.util.ArrayList<ItemChange>(changes_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Created lazily by getChangesFieldBuilder. While it exists, every changes operation goes
         * through it and changes_ is null.
         */
        private RepeatedFieldBuilderV3<
                ItemChange, ItemChange.Builder, ItemChangeOrBuilder> changesBuilder_;

        /**
         * <code>repeated .sync.ItemChange changes = 1;</code>
         */
        public List<ItemChange> getChangesList() {
            if (changesBuilder_ == null) {
                // Wraps the list in an unmodifiable view, so callers cannot change it behind the
                // ownership bit.
                return java.util.Collections.unmodifiableList(changes_);
            } else {
                return changesBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .sync.ItemChange changes = 1;</code>
         */
        public int getChangesCount() {
            // Reads the count from whichever store is active. Both stores report 0 when empty.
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
                // The plain-list path rejects null at once, before ensureChangesIsMutable copies
                // anything.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChangesIsMutable();
                // An index outside the current range throws IndexOutOfBoundsException, following
                // the List contract, after the copy has already been made.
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
                // Builds the given builder at call time. Later edits to builderForValue do not
                // reach this list.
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
                // Appends at the end, so insertion order is the order writeTo emits.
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
                // Inserts at the given index and shifts later elements right. An index equal to
                // the count appends.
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
                // Appends every element of values to the now-owned list, in iteration order.
                AbstractMessageLite.Builder.addAll(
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
            if (changesBuilder_ == null) {
                // Goes back to the shared empty list and clears bit 0x1, instead of emptying a
                // list that a built message may still hold.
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
                // Removes the element at the index and shifts later elements left. An out-of-range
                // index throws.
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
            // Switches the field to field-builder mode. Edits made to the returned builder appear
            // in later builds.
            return getChangesFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .sync.ItemChange changes = 1;</code>
         */
        public ItemChangeOrBuilder getChangesOrBuilder(
                int index) {
            if (changesBuilder_ == null) {
                // Without a field builder, the stored message is already a valid read-only view.
                return changes_.get(index);  } else {
                return changesBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .sync.ItemChange changes = 1;</code>
         */
        public List<? extends ItemChangeOrBuilder>
        getChangesOrBuilderList() {
            // In field-builder mode the returned entries may be live builders, not frozen
            // messages.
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
            // Appends a default ItemChange and returns its builder, so the caller fills the new
            // entry in place.
            return getChangesFieldBuilder().addBuilder(
                    ItemChange.getDefaultInstance());
        }
        /**
         * <code>repeated .sync.ItemChange changes = 1;</code>
         */
        public ItemChange.Builder addChangesBuilder(
                int index) {
            // Inserts a default entry at the index before returning its builder.
            return getChangesFieldBuilder().addBuilder(
                    index, ItemChange.getDefaultInstance());
        }
        /**
         * <code>repeated .sync.ItemChange changes = 1;</code>
         */
        public List<ItemChange.Builder>
        getChangesBuilderList() {
            // Returns builders for all entries, so the whole list moves into field-builder mode.
            return getChangesFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                ItemChange, ItemChange.Builder, ItemChangeOrBuilder>
        getChangesFieldBuilder() {
            if (changesBuilder_ == null) {
                // Hands the current list and its ownership bit to the new builder. isClean tells
                // the new builder whether the parent still needs to be notified of changes.
                changesBuilder_ = new RepeatedFieldBuilderV3<
                        ItemChange, ItemChange.Builder, ItemChangeOrBuilder>(
                        changes_,
                        ((bitField0_ & 0x00000001) == 0x00000001),
                        getParentForChildren(),
                        isClean());
                // Nulling the plain list leaves the field builder as the only store for this
                // field.
                changes_ = null;
            }
            return changesBuilder_;
        }

        private boolean isLastBatch_ ;
        /**
         * <pre>
         *if is last batch
         * </pre>
         *
         * <code>bool isLastBatch = 2;</code>
         */
        @Override
        public boolean getIsLastBatch() {
            return isLastBatch_;
        }
        /**
         * <pre>
         *if is last batch
         * </pre>
         *
         * <code>bool isLastBatch = 2;</code>
         */
        public Builder setIsLastBatch(boolean value) {

            // onChanged marks the builder dirty and notifies a parent builder, if there is one.
            isLastBatch_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *if is last batch
         * </pre>
         *
         * <code>bool isLastBatch = 2;</code>
         */
        public Builder clearIsLastBatch() {

            // Returns the field to false, which writeTo then leaves out.
            isLastBatch_ = false;
            onChanged();
            return this;
        }

        private int workEstimate_ ;
        /**
         * <code>int32 workEstimate = 3;</code>
         */
        @Override
        public int getWorkEstimate() {
            return workEstimate_;
        }
        /**
         * <code>int32 workEstimate = 3;</code>
         */
        public Builder setWorkEstimate(int value) {

            // Any int value is accepted without a range check.
            workEstimate_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 workEstimate = 3;</code>
         */
        public Builder clearWorkEstimate() {

            // Zero is the default, so a cleared counter is not serialized.
            workEstimate_ = 0;
            onChanged();
            return this;
        }

        private int remainingWorkEstimate_ ;
        /**
         * <code>int32 remainingWorkEstimate = 4;</code>
         */
        @Override
        public int getRemainingWorkEstimate() {
            return remainingWorkEstimate_;
        }
        /**
         * <code>int32 remainingWorkEstimate = 4;</code>
         */
        public Builder setRemainingWorkEstimate(int value) {

            // Stored as given, with no link to workEstimate_.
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
        @Override
        public boolean getIsBatchStarted() {
            return isBatchStarted_;
        }
        /**
         * <code>bool isBatchStarted = 5;</code>
         */
        public Builder setIsBatchStarted(boolean value) {

            // The setter accepts false too, which has the same effect as clearIsBatchStarted.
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
         * Holds the value while no field builder exists. When madeWithKnowledgeBuilder_ is
         * created, this is set to null and the builder holds the value instead.
         */
        private SyncKnowledge madeWithKnowledge_ = null;
        private SingleFieldBuilderV3<
                SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> madeWithKnowledgeBuilder_;
        /**
         * .sync.SyncKnowledge madeWithKnowledge = 6;
         */
        public boolean hasMadeWithKnowledge() {
            // Returns true whenever a field builder exists, even one holding an empty message, so
            // merely calling getMadeWithKnowledgeBuilder marks the field present.
            return madeWithKnowledgeBuilder_ != null || madeWithKnowledge_ != null;
        }
        /**
         * .sync.SyncKnowledge madeWithKnowledge = 6;
         */
        public SyncKnowledge getMadeWithKnowledge() {
            if (madeWithKnowledgeBuilder_ == null) {
                // Falls back to the default instance, so this getter never returns null.
                return madeWithKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : madeWithKnowledge_;
            } else {
                return madeWithKnowledgeBuilder_.getMessage();
            }
        }
        /**
         * .sync.SyncKnowledge madeWithKnowledge = 6;
         */
        public Builder setMadeWithKnowledge(SyncKnowledge value) {
            if (madeWithKnowledgeBuilder_ == null) {
                // A null value is rejected here. clearMadeWithKnowledge is the way to unset the
                // field.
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
         * .sync.SyncKnowledge madeWithKnowledge = 6;
         */
        public Builder setMadeWithKnowledge(
                SyncKnowledge.Builder builderForValue) {
            if (madeWithKnowledgeBuilder_ == null) {
                // Builds the given builder now, so later edits to it are not seen.
                madeWithKnowledge_ = builderForValue.build();
                onChanged();
            } else {
                madeWithKnowledgeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * .sync.SyncKnowledge madeWithKnowledge = 6;
         */
        public Builder mergeMadeWithKnowledge(SyncKnowledge value) {
            if (madeWithKnowledgeBuilder_ == null) {
                if (madeWithKnowledge_ != null) {
                    // With a value already present, the two are merged field by field through a
                    // temporary builder, and buildPartial skips any initialization check.
                    madeWithKnowledge_ =
                            SyncKnowledge.newBuilder(madeWithKnowledge_).mergeFrom(value).buildPartial();
                } else {
                    // With nothing present, the argument is stored as-is, not copied.
                    madeWithKnowledge_ = value;
                }
                onChanged();
            } else {
                madeWithKnowledgeBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * .sync.SyncKnowledge madeWithKnowledge = 6;
         */
        public Builder clearMadeWithKnowledge() {
            if (madeWithKnowledgeBuilder_ == null) {
                madeWithKnowledge_ = null;
                onChanged();
            } else {
                // Drops the field builder as well, so the field becomes unset and any builder
                // handed out earlier no longer affects this one.
                madeWithKnowledge_ = null;
                madeWithKnowledgeBuilder_ = null;
            }

            return this;
        }
        /**
         * .sync.SyncKnowledge madeWithKnowledge = 6;
         */
        public SyncKnowledge.Builder getMadeWithKnowledgeBuilder() {

            // Calls onChanged before handing out the builder, since the caller is expected to edit
            // through it. The field counts as present from here on.
            onChanged();
            return getMadeWithKnowledgeFieldBuilder().getBuilder();
        }
        /**
         * .sync.SyncKnowledge madeWithKnowledge = 6;
         */
        public SyncKnowledgeOrBuilder getMadeWithKnowledgeOrBuilder() {
            if (madeWithKnowledgeBuilder_ != null) {
                // In field-builder mode this may return a live builder, not a frozen message.
                return madeWithKnowledgeBuilder_.getMessageOrBuilder();
            } else {
                return madeWithKnowledge_ == null ?
                        SyncKnowledge.getDefaultInstance() : madeWithKnowledge_;
            }
        }
        /**
         * .sync.SyncKnowledge madeWithKnowledge = 6;
         */
        private SingleFieldBuilderV3<
                SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder>
        getMadeWithKnowledgeFieldBuilder() {
            if (madeWithKnowledgeBuilder_ == null) {
                // Seeds the field builder with the current value, or the default instance when
                // unset, then nulls the plain field so only one store remains.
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
         * Uses the same value-or-field-builder pairing as madeWithKnowledge_, for field 7.
         */
        private SyncKnowledge destinationKnowledge_ = null;
        private SingleFieldBuilderV3<
                SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> destinationKnowledgeBuilder_;
        /**
         * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
         */
        public boolean hasDestinationKnowledge() {
            // Returns true once a field builder exists, even one holding only defaults.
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
                destinationKnowledge_ = null;
                destinationKnowledgeBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.sync.SyncKnowledge destinationKnowledge = 7;</code>
         */
        public SyncKnowledge.Builder getDestinationKnowledgeBuilder() {

            // The field is marked changed and counts as present once this returns.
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
            if (destinationKnowledgeBuilder_ == null) {
                // Seeds the new builder from the current value or the default, then nulls the
                // plain field.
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
         * Follows the same ownership rules as changes_, tracked by bit 0x80.
         */
        private List<ItemChange> loggedConflicts_ =
                java.util.Collections.emptyList();
        /**
         * Copies the list before its first mutation whenever bit 0x80 is clear, then sets the bit.
         */
        private void ensureLoggedConflictsIsMutable() {
            if (!((bitField0_ & 0x00000080) == 0x00000080)) {
                loggedConflicts_ = new java.util.ArrayList<ItemChange>(loggedConflicts_);
                bitField0_ |= 0x00000080;
            }
        }

        /**
         * Created lazily by getLoggedConflictsFieldBuilder. While it exists, loggedConflicts_ is
         * null.
         */
        private RepeatedFieldBuilderV3<
                ItemChange, ItemChange.Builder, ItemChangeOrBuilder> loggedConflictsBuilder_;

        /**
         * <code>repeated .sync.ItemChange loggedConflicts = 8;</code>
         */
        public List<ItemChange> getLoggedConflictsList() {
            if (loggedConflictsBuilder_ == null) {
                // Wraps the list in an unmodifiable view, so the ownership bit cannot be bypassed.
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
                // Rejects null before ensureLoggedConflictsIsMutable copies anything.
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
                // Appends, keeping the order in which entries will be serialized as field 8.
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
                // Shifts later entries right. An index equal to the count appends.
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
                // Appends each element of values in iteration order, after making the list
                // privately owned.
                AbstractMessageLite.Builder.addAll(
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
                // Returns to the shared empty list and clears bit 0x80, rather than emptying a
                // list a built message may hold.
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
                // Out-of-range indexes throw, following the List contract, after the copy has been
                // made.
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
            // Moves the field into field-builder mode so the returned builder can edit the entry
            // in place.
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
            // Appends a default entry and returns its builder for in-place filling.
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
        private RepeatedFieldBuilderV3<
                ItemChange, ItemChange.Builder, ItemChangeOrBuilder>
        getLoggedConflictsFieldBuilder() {
            if (loggedConflictsBuilder_ == null) {
                // Transfers the list and its ownership bit to the new field builder, then nulls
                // the plain list.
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
         * The value-or-field-builder pair for field 9, following the same rules as
         * madeWithKnowledge_.
         */
        private SyncKnowledge conflictKnowledge_ = null;
        private SingleFieldBuilderV3<
                SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder> conflictKnowledgeBuilder_;
        /**
         * .sync.SyncKnowledge conflictKnowledge = 9;
         */
        public boolean hasConflictKnowledge() {
            // Returns true once a field builder exists, even before anything is set through it.
            return conflictKnowledgeBuilder_ != null || conflictKnowledge_ != null;
        }
        /**
         * .sync.SyncKnowledge conflictKnowledge = 9;
         */
        public SyncKnowledge getConflictKnowledge() {
            if (conflictKnowledgeBuilder_ == null) {
                return conflictKnowledge_ == null ? SyncKnowledge.getDefaultInstance() : conflictKnowledge_;
            } else {
                return conflictKnowledgeBuilder_.getMessage();
            }
        }
        /**
         * .sync.SyncKnowledge conflictKnowledge = 9;
         */
        public Builder setConflictKnowledge(SyncKnowledge value) {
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
         * .sync.SyncKnowledge conflictKnowledge = 9;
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
         * .sync.SyncKnowledge conflictKnowledge = 9;
         */
        public Builder mergeConflictKnowledge(SyncKnowledge value) {
            if (conflictKnowledgeBuilder_ == null) {
                if (conflictKnowledge_ != null) {
                    // An existing value absorbs the argument field by field. Otherwise the
                    // argument is stored as-is.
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
         * .sync.SyncKnowledge conflictKnowledge = 9;
         */
        public Builder clearConflictKnowledge() {
            if (conflictKnowledgeBuilder_ == null) {
                conflictKnowledge_ = null;
                onChanged();
            } else {
                // Drops the field builder along with the value, so the field reads as unset.
                conflictKnowledge_ = null;
                conflictKnowledgeBuilder_ = null;
            }

            return this;
        }
        /**
         * .sync.SyncKnowledge conflictKnowledge = 9;
         */
        public SyncKnowledge.Builder getConflictKnowledgeBuilder() {

            // Marks the builder changed before handing out the nested builder, which makes the
            // field present.
            onChanged();
            return getConflictKnowledgeFieldBuilder().getBuilder();
        }
        /**
         * .sync.SyncKnowledge conflictKnowledge = 9;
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
         * .sync.SyncKnowledge conflictKnowledge = 9;
         */
        private SingleFieldBuilderV3<
                SyncKnowledge, SyncKnowledge.Builder, SyncKnowledgeOrBuilder>
        getConflictKnowledgeFieldBuilder() {
            if (conflictKnowledgeBuilder_ == null) {
                // Seeds the new builder from the current value or the default, then nulls the
                // plain field.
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
         * The value-or-field-builder pair for field 10. It has the same rules as the SyncKnowledge
         * fields but its own ForgottenKnowledge type.
         */
        private ForgottenKnowledge forgottenKnowledge_ = null;
        private SingleFieldBuilderV3<
                ForgottenKnowledge, ForgottenKnowledge.Builder, ForgottenKnowledgeOrBuilder> forgottenKnowledgeBuilder_;
        /**
         * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
         */
        public boolean hasForgottenKnowledge() {
            // Returns true once a field builder exists, even with only defaults in it.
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
            if (forgottenKnowledgeBuilder_ == null) {
                if (forgottenKnowledge_ != null) {
                    // Merges into an existing value field by field. With no value present, the
                    // argument is stored directly.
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
                // Clears both stores, so hasForgottenKnowledge reports false.
                forgottenKnowledge_ = null;
                forgottenKnowledgeBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.sync.ForgottenKnowledge forgottenKnowledge = 10;</code>
         */
        public ForgottenKnowledge.Builder getForgottenKnowledgeBuilder() {

            // Marks the builder changed before handing out the nested builder.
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
            if (forgottenKnowledgeBuilder_ == null) {
                // Seeds the new builder from the current value or the default, then nulls the
                // plain field.
                forgottenKnowledgeBuilder_ = new SingleFieldBuilderV3<
                        ForgottenKnowledge, ForgottenKnowledge.Builder, ForgottenKnowledgeOrBuilder>(
                        getForgottenKnowledge(),
                        getParentForChildren(),
                        isClean());
                forgottenKnowledge_ = null;
            }
            return forgottenKnowledgeBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields using the proto3 rules of the base class.
            return this.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Combines the given unknown fields with those already held, rather than replacing
            // them.
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:sync.FullEnumerationChangeBatch)
    }

    // @@protoc_insertion_point(class_scope:sync.FullEnumerationChangeBatch)
    private static final FullEnumerationChangeBatch DEFAULT_INSTANCE;
    static {
        // Created once during class initialization with all defaults. newBuilder, toBuilder and
        // mergeFrom compare against it by identity, so it must stay the only default object.
        DEFAULT_INSTANCE = new FullEnumerationChangeBatch();
    }

    public static FullEnumerationChangeBatch getDefaultInstance() {
        // Every caller gets the same shared default object, never a new one.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<FullEnumerationChangeBatch>
            PARSER = new AbstractParser<FullEnumerationChangeBatch>() {
        @Override
        public FullEnumerationChangeBatch parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new FullEnumerationChangeBatch(input, extensionRegistry);
        }
    };

    public static Parser<FullEnumerationChangeBatch> parser() {
        // Returns the same shared parser that every parseFrom overload above uses.
        return PARSER;
    }

    @Override
    public Parser<FullEnumerationChangeBatch> getParserForType() {
        // The instance-level accessor returns the same shared parser as parser().
        return PARSER;
    }

    @Override
    public FullEnumerationChangeBatch getDefaultInstanceForType() {
        // Gives the same shared default object as getDefaultInstance, through the instance-level
        // accessor.
        return DEFAULT_INSTANCE;
    }

}
