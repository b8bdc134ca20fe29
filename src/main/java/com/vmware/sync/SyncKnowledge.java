/*
 * Defines an immutable protocol-buffer message with five fields: a ReplicaKeyMap (1), a
 * ClockVector (2), a repeated list of ItemRangeOverride entries (3), a repeated list of
 * ItemOverride entries (4) and a string type (5). It also defines two nested messages that wrap
 * SyncId values. Bytes reach an instance through the static PARSER, whose parsePartialFrom runs a
 * private constructor that reads tags one by one into the fields; in the other direction, writeTo
 * and getSerializedSize emit only the fields that are set, followed by the preserved unknown
 * fields. Each message class has a mutable Builder that holds, per field, either a plain value or
 * a lazily created nested field builder, and buildPartial copies whichever form is current into a
 * fresh instance. Builders use bitField0_ to record whether each repeated list is a private
 * ArrayList they may edit, and they copy a shared immutable list before the first change. Size and
 * hash code are computed once and memoised on the instance.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

/**
 * Protobuf type {@code sync.SyncKnowledge}
 */
public  final class SyncKnowledge extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:sync.SyncKnowledge)
    SyncKnowledgeOrBuilder {
  private static final long serialVersionUID = 0L;
  private int bitField0_;
  // Use SyncKnowledge.newBuilder() to construct.
  private SyncKnowledge(GeneratedMessageV3.Builder<?> builder) {
    // Only the base state, such as unknown fields, comes from the builder here; buildPartial
    // assigns every declared field on the new object right after this constructor returns, so the
    // object is not complete until then.
    super(builder);
  }
  /**
   * Gives the defaults an absent field reads as: shared immutable empty lists for both repeated
   * fields, an empty type, and null for both message fields, which the getters turn into default
   * instances. DEFAULT_INSTANCE and the parsing constructor both start from this state.
   */
  private SyncKnowledge() {
    rangeException_ = java.util.Collections.emptyList();
    singleItemExceptions_ = java.util.Collections.emptyList();
    type_ = "";
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds every tag the parser did not recognise, so that writeTo can emit those bytes again
    // unchanged after the known fields.
    return this.unknownFields;
  }
  private SyncKnowledge(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the defaults means a field missing from the input keeps its empty value
    // instead of staying null, which the list loops in writeTo and getSerializedSize depend on.
    this();
    // Local bits 0x4 and 0x8 record whether this parse has already swapped the shared empty list
    // of field 3 or field 4 for a fresh ArrayList; the finally block uses the same bits to know
    // which lists need wrapping.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 when the input is exhausted, and case 0 below turns that into the end
        // of the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2, computed as (1 << 3) | 2. If the field occurs
          // twice, the second value is merged into the first through a builder rather than
          // replacing it.
          case 10: {
            ReplicaKeyMap.Builder subBuilder = null;
            // A non-null value means an earlier occurrence of this field was already read, so it
            // is kept as the base of the merge.
            if (replicaKeyMap_ != null) {
              subBuilder = replicaKeyMap_.toBuilder();
            }
            // The new occurrence is always read in full first; only afterwards is it folded into
            // the earlier value.
            replicaKeyMap_ = input.readMessage(ReplicaKeyMap.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(replicaKeyMap_);
              // buildPartial is used because the merged sub-message is not checked for required
              // fields during parsing.
              replicaKeyMap_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 18 is field 2 with wire type 2, (2 << 3) | 2. Duplicates merge into the earlier
          // clock vector in the same way as field 1.
          case 18: {
            ClockVector.Builder subBuilder = null;
            if (scopeClockVector_ != null) {
              subBuilder = scopeClockVector_.toBuilder();
            }
            scopeClockVector_ = input.readMessage(ClockVector.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(scopeClockVector_);
              scopeClockVector_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 26 is field 3 with wire type 2, (3 << 3) | 2. Each occurrence appends one
          // ItemRangeOverride, so the list keeps the order of the input.
          case 26: {
            // The first element replaces the shared immutable empty list from the no-arg
            // constructor, because adding to that list would throw; later elements reuse the same
            // ArrayList.
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              rangeException_ = new java.util.ArrayList<ItemRangeOverride>();
              mutable_bitField0_ |= 0x00000004;
            }
            rangeException_.add(
                input.readMessage(ItemRangeOverride.parser(), extensionRegistry));
            break;
          }
          // Tag 34 is field 4 with wire type 2, (4 << 3) | 2. It works like field 3, but uses bit
          // 0x8 and ItemOverride elements.
          case 34: {
            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
              singleItemExceptions_ = new java.util.ArrayList<ItemOverride>();
              mutable_bitField0_ |= 0x00000008;
            }
            singleItemExceptions_.add(
                input.readMessage(ItemOverride.parser(), extensionRegistry));
            break;
          }
          // Tag 42 is field 5 with wire type 2, (5 << 3) | 2. readStringRequireUtf8 throws
          // InvalidProtocolBufferException on bytes that are not valid UTF-8, and a later
          // occurrence overwrites an earlier one.
          case 42: {
            String s = input.readStringRequireUtf8();

            type_ = s;
            break;
          }
          // Unrecognised tags are stored in unknownFields. parseUnknownFieldProto3 returns false
          // when it meets an end-group tag, and that also ends the loop.
          default: {
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this half-filled object lets a caller such as Builder.mergeFrom recover the
      // fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped so that callers see a single exception type that carries
      // the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even a partial message handed out through
      // the exception has read-only lists.
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        rangeException_ = java.util.Collections.unmodifiableList(rangeException_);
      }
      if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
        singleItemExceptions_ = java.util.Collections.unmodifiableList(singleItemExceptions_);
      }
      // Unknown fields are frozen last, after the loop has stopped adding to the builder.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor comes from the SyncProto file descriptor and describes the five fields for
    // reflection-based code.
    return SyncProto.internal_static_sync_SyncKnowledge_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table binds the descriptor fields to this class and its Builder on first use,
    // which is what setField and getField in the base classes rely on.
    return SyncProto.internal_static_sync_SyncKnowledge_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SyncKnowledge.class, SyncKnowledge.Builder.class);
  }

  /**
   * Read-only view shared by ItemRangeOverride and its Builder, so code that only reads the two
   * bounds can accept either form.
   */
  public interface ItemRangeOverrideOrBuilder extends
      // @@protoc_insertion_point(interface_extends:sync.SyncKnowledge.ItemRangeOverride)
      MessageOrBuilder {

    /**
     * <code>optional .sync.SyncId lowerBound = 1;</code>
     */
    boolean hasLowerBound();
    /**
     * <code>optional .sync.SyncId lowerBound = 1;</code>
     */
    SyncId getLowerBound();
    /**
     * <code>optional .sync.SyncId lowerBound = 1;</code>
     */
    SyncIdOrBuilder getLowerBoundOrBuilder();

    /**
     * <code>optional .sync.SyncId upperBound = 2;</code>
     */
    boolean hasUpperBound();
    /**
     * <code>optional .sync.SyncId upperBound = 2;</code>
     */
    SyncId getUpperBound();
    /**
     * <code>optional .sync.SyncId upperBound = 2;</code>
     */
    SyncIdOrBuilder getUpperBoundOrBuilder();
  }
  /**
   * Protobuf type {@code sync.SyncKnowledge.ItemRangeOverride}
   */
  public  static final class ItemRangeOverride extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:sync.SyncKnowledge.ItemRangeOverride)
      ItemRangeOverrideOrBuilder {
    /**
     * ItemRangeOverride carries two optional SyncId bounds, lowerBound (field 1) and upperBound
     * (field 2); each one counts as absent while its reference is null.
     */
    private static final long serialVersionUID = 0L;
    // Use ItemRangeOverride.newBuilder() to construct.
    private ItemRangeOverride(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Both bounds stay null here, so the default instance reports hasLowerBound and hasUpperBound
     * as false.
     */
    private ItemRangeOverride() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private ItemRangeOverride(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs the no-arg constructor first so that unread bounds stay null; the tag loop that
      // follows works like the outer message's loop.
      this();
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
            // Tag 10 is lowerBound, (1 << 3) | 2. A repeated occurrence is merged into the SyncId
            // read earlier, not substituted for it.
            case 10: {
              SyncId.Builder subBuilder = null;
              if (lowerBound_ != null) {
                subBuilder = lowerBound_.toBuilder();
              }
              lowerBound_ = input.readMessage(SyncId.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(lowerBound_);
                lowerBound_ = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 18 is upperBound, (2 << 3) | 2, handled with the same merge-on-repeat rule as
            // lowerBound.
            case 18: {
              SyncId.Builder subBuilder = null;
              if (upperBound_ != null) {
                subBuilder = upperBound_.toBuilder();
              }
              upperBound_ = input.readMessage(SyncId.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(upperBound_);
                upperBound_ = subBuilder.buildPartial();
              }

              break;
            }
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are frozen whether parsing finished or failed, matching the outer class.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SyncProto.internal_static_sync_SyncKnowledge_ItemRangeOverride_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SyncProto.internal_static_sync_SyncKnowledge_ItemRangeOverride_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ItemRangeOverride.class, ItemRangeOverride.Builder.class);
    }

    public static final int LOWERBOUND_FIELD_NUMBER = 1;
    /**
     * A null reference means the field is unset; the getters hide that null by returning
     * SyncId.getDefaultInstance().
     */
    private SyncId lowerBound_;
    /**
     * <code>optional .sync.SyncId lowerBound = 1;</code>
     */
    @Override
    public boolean hasLowerBound() {
      // Presence is tracked only through the null check, so a lowerBound explicitly set to an
      // empty SyncId still counts as present.
      return lowerBound_ != null;
    }
    /**
     * <code>optional .sync.SyncId lowerBound = 1;</code>
     */
    @Override
    public SyncId getLowerBound() {
      // Never returns null. An unset bound reads as the SyncId default instance, so callers who
      // need to tell unset from empty must use hasLowerBound.
      return lowerBound_ == null ? SyncId.getDefaultInstance() : lowerBound_;
    }
    /**
     * <code>optional .sync.SyncId lowerBound = 1;</code>
     */
    @Override
    public SyncIdOrBuilder getLowerBoundOrBuilder() {
      // An immutable message already satisfies the OrBuilder view, so the message itself is
      // returned.
      return getLowerBound();
    }

    public static final int UPPERBOUND_FIELD_NUMBER = 2;
    private SyncId upperBound_;
    /**
     * <code>optional .sync.SyncId upperBound = 2;</code>
     */
    @Override
    public boolean hasUpperBound() {
      // Like hasLowerBound, this is true for any non-null upperBound, including an empty one.
      return upperBound_ != null;
    }
    /**
     * <code>optional .sync.SyncId upperBound = 2;</code>
     */
    @Override
    public SyncId getUpperBound() {
      return upperBound_ == null ? SyncId.getDefaultInstance() : upperBound_;
    }
    /**
     * <code>optional .sync.SyncId upperBound = 2;</code>
     */
    @Override
    public SyncIdOrBuilder getUpperBoundOrBuilder() {
      return getUpperBound();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message declares no required fields, so the first call caches 1 and every call returns
      // true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in field-number order and absent bounds are skipped entirely. The
      // stored unknown fields go last, so bytes this class does not understand survive a round
      // trip.
      if (lowerBound_ != null) {
        output.writeMessage(1, getLowerBound());
      }
      if (upperBound_ != null) {
        output.writeMessage(2, getUpperBound());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size that has not been computed yet. Caching works because the instance never
      // changes after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (lowerBound_ != null) {
        // computeMessageSize adds the tag, a varint length and the sub-message size; a lowerBound
        // that serializes to 5 bytes costs 1 + 1 + 5 = 7 bytes.
        size += CodedOutputStream
          .computeMessageSize(1, getLowerBound());
      }
      if (upperBound_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getUpperBound());
      }
      // Unknown fields count toward the size because writeTo emits them too.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // The identity check is a shortcut; the field comparison below gives the same answer for the
      // same object.
      if (obj == this) {
       return true;
      }
      // Other types are handed to the superclass comparison instead of being rejected outright.
      if (!(obj instanceof ItemRangeOverride)) {
        return super.equals(obj);
      }
      ItemRangeOverride other = (ItemRangeOverride) obj;

      boolean result = true;
      // Both sides must agree on presence before their values are compared, so an unset bound and
      // an explicitly empty bound are not equal.
      result = result && (hasLowerBound() == other.hasLowerBound());
      if (hasLowerBound()) {
        result = result && getLowerBound()
            .equals(other.getLowerBound());
      }
      result = result && (hasUpperBound() == other.hasUpperBound());
      if (hasUpperBound()) {
        result = result && getUpperBound()
            .equals(other.getUpperBound());
      }
      // Two messages with the same bounds but different unknown bytes compare as unequal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // 0 doubles as "not yet computed", so a message whose hash really comes out as 0 is
      // recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 41 and mixes in the descriptor hash; each present field then adds 37 * hash +
      // field number followed by 53 * hash + value hash, and unknown fields are added last with
      // 29. With no bounds this reduces to 29 * (19 * 41 + descriptorHash) + unknownHash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasLowerBound()) {
        hash = (37 * hash) + LOWERBOUND_FIELD_NUMBER;
        hash = (53 * hash) + getLowerBound().hashCode();
      }
      if (hasUpperBound()) {
        hash = (37 * hash) + UPPERBOUND_FIELD_NUMBER;
        hash = (53 * hash) + getUpperBound().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-based parseFrom overloads go through PARSER, which turns a malformed buffer into
     * InvalidProtocolBufferException; isInitialized is always true, so no input fails only for
     * missing fields.
     */
    public static ItemRangeOverride parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemRangeOverride parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ItemRangeOverride parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemRangeOverride parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ItemRangeOverride parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemRangeOverride parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads let a plain IOException from the stream pass through as itself instead
     * of as a protocol-buffer exception.
     */
    public static ItemRangeOverride parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ItemRangeOverride parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint length and then parses exactly that many bytes,
     * which lets several messages share one stream.
     */
    public static ItemRangeOverride parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ItemRangeOverride parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ItemRangeOverride parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ItemRangeOverride parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance skips merging, so this yields an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ItemRangeOverride prototype) {
      // Copies the prototype's present bounds and unknown fields into a fresh builder; later edits
      // do not affect the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Merging from the default instance would add nothing, so that case skips mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its changes to that parent, which is how a nested builder
      // obtained from an enclosing builder keeps the enclosing one up to date.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code sync.SyncKnowledge.ItemRangeOverride}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:sync.SyncKnowledge.ItemRangeOverride)
        ItemRangeOverrideOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return SyncProto.internal_static_sync_SyncKnowledge_ItemRangeOverride_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SyncProto.internal_static_sync_SyncKnowledge_ItemRangeOverride_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ItemRangeOverride.class, ItemRangeOverride.Builder.class);
      }

      // Construct using com.vmware.sync.SyncKnowledge.ItemRangeOverride.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ItemRangeOverride.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Dropping the field builder, not just its value, returns the field to the plain-value
        // mode, so hasLowerBound becomes false again.
        super.clear();
        if (lowerBoundBuilder_ == null) {
          lowerBound_ = null;
        } else {
          lowerBound_ = null;
          lowerBoundBuilder_ = null;
        }
        if (upperBoundBuilder_ == null) {
          upperBound_ = null;
        } else {
          upperBound_ = null;
          upperBoundBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SyncProto.internal_static_sync_SyncKnowledge_ItemRangeOverride_descriptor;
      }

      @Override
      public ItemRangeOverride getDefaultInstanceForType() {
        return ItemRangeOverride.getDefaultInstance();
      }

      @Override
      public ItemRangeOverride build() {
        // build adds the isInitialized check to buildPartial; here that check always passes.
        ItemRangeOverride result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ItemRangeOverride buildPartial() {
        // For each bound, the result takes the nested builder's built value when one exists,
        // otherwise the plain reference, which may be null for an unset bound.
        ItemRangeOverride result = new ItemRangeOverride(this);
        if (lowerBoundBuilder_ == null) {
          result.lowerBound_ = lowerBound_;
        } else {
          result.lowerBound_ = lowerBoundBuilder_.build();
        }
        if (upperBoundBuilder_ == null) {
          result.upperBound_ = upperBound_;
        } else {
          result.upperBound_ = upperBoundBuilder_.build();
        }
        // onBuilt records that the builder has been built, so that changes made later are reported
        // to a parent builder again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // Relies on the superclass clone; the cast only narrows the return type for chaining.
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // The reflective setters and clearers below go through the field accessor table, and each
        // cast only narrows the returned type for chaining.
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
        // Only a true ItemRangeOverride takes the typed fast path; any other Message is merged
        // reflectively by the superclass.
        if (other instanceof ItemRangeOverride) {
          return mergeFrom((ItemRangeOverride)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ItemRangeOverride other) {
        // The default instance carries nothing to merge, so returning early also avoids a needless
        // onChanged.
        if (other == ItemRangeOverride.getDefaultInstance()) return this;
        // Merging, not replacing: a bound present on both sides ends up as a field-by-field merge
        // of the two SyncIds.
        if (other.hasLowerBound()) {
          mergeLowerBound(other.getLowerBound());
        }
        if (other.hasUpperBound()) {
          mergeUpperBound(other.getUpperBound());
        }
        // Unknown fields from the other message are added to this builder's set rather than
        // replacing it.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // With no required fields a builder is always complete, so build never throws for this
        // type.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ItemRangeOverride parsedMessage = null;
        try {
          // Parses a separate message first instead of writing straight into this builder's
          // fields.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // When parsing fails, the partially read message taken from the exception is still
          // merged by the finally block before the underlying IOException is rethrown.
          parsedMessage = (ItemRangeOverride) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            // Runs on success and on failure, so whatever was read is never lost, but a failed
            // call can leave the builder half-updated.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * At any time, the field's value lives either in lowerBound_ or in lowerBoundBuilder_; once
       * the nested builder exists, lowerBound_ is kept null.
       */
      private SyncId lowerBound_ = null;
      private SingleFieldBuilderV3<
          SyncId, SyncId.Builder, SyncIdOrBuilder> lowerBoundBuilder_;
      /**
       * <code>optional .sync.SyncId lowerBound = 1;</code>
       */
      public boolean hasLowerBound() {
        // Presence is true as soon as a nested builder exists, even if nothing was set on it.
        return lowerBoundBuilder_ != null || lowerBound_ != null;
      }
      /**
       * <code>optional .sync.SyncId lowerBound = 1;</code>
       */
      public SyncId getLowerBound() {
        if (lowerBoundBuilder_ == null) {
          return lowerBound_ == null ? SyncId.getDefaultInstance() : lowerBound_;
        } else {
          // With a nested builder active, its current content is built on demand.
          return lowerBoundBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .sync.SyncId lowerBound = 1;</code>
       */
      public Builder setLowerBound(SyncId value) {
        // In plain mode a null value throws here; with a nested builder, the value goes to
        // setMessage instead.
        if (lowerBoundBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          lowerBound_ = value;
          onChanged();
        } else {
          lowerBoundBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>optional .sync.SyncId lowerBound = 1;</code>
       */
      public Builder setLowerBound(
          SyncId.Builder builderForValue) {
        if (lowerBoundBuilder_ == null) {
          // The passed builder is built at once, so later edits to it do not reach this field.
          lowerBound_ = builderForValue.build();
          onChanged();
        } else {
          lowerBoundBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>optional .sync.SyncId lowerBound = 1;</code>
       */
      public Builder mergeLowerBound(SyncId value) {
        // If a bound is already present, the two SyncIds are merged field by field; otherwise the
        // new value is adopted as is. For example, an unset lowerBound simply takes the given
        // value.
        if (lowerBoundBuilder_ == null) {
          if (lowerBound_ != null) {
            lowerBound_ =
              SyncId.newBuilder(lowerBound_).mergeFrom(value).buildPartial();
          } else {
            lowerBound_ = value;
          }
          onChanged();
        } else {
          lowerBoundBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>optional .sync.SyncId lowerBound = 1;</code>
       */
      public Builder clearLowerBound() {
        // Clearing also discards any nested builder, so a SyncId.Builder handed out earlier no
        // longer affects this message.
        if (lowerBoundBuilder_ == null) {
          lowerBound_ = null;
          onChanged();
        } else {
          lowerBound_ = null;
          lowerBoundBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>optional .sync.SyncId lowerBound = 1;</code>
       */
      public SyncId.Builder getLowerBoundBuilder() {

        // Asking for the nested builder makes the field present, because the field builder now
        // exists even before anything is set on it.
        onChanged();
        return getLowerBoundFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .sync.SyncId lowerBound = 1;</code>
       */
      public SyncIdOrBuilder getLowerBoundOrBuilder() {
        // Prefers the live nested builder so that the caller sees unbuilt edits.
        if (lowerBoundBuilder_ != null) {
          return lowerBoundBuilder_.getMessageOrBuilder();
        } else {
          return lowerBound_ == null ?
              SyncId.getDefaultInstance() : lowerBound_;
        }
      }
      /**
       * <code>optional .sync.SyncId lowerBound = 1;</code>
       */
      private SingleFieldBuilderV3<
          SyncId, SyncId.Builder, SyncIdOrBuilder>
          getLowerBoundFieldBuilder() {
        // Creates the nested builder lazily, seeding it with the current value or the default
        // instance, then clears the plain reference so the value is held in one place only.
        if (lowerBoundBuilder_ == null) {
          lowerBoundBuilder_ = new SingleFieldBuilderV3<
              SyncId, SyncId.Builder, SyncIdOrBuilder>(
                  getLowerBound(),
                  getParentForChildren(),
                  isClean());
          lowerBound_ = null;
        }
        return lowerBoundBuilder_;
      }

      private SyncId upperBound_ = null;
      private SingleFieldBuilderV3<
          SyncId, SyncId.Builder, SyncIdOrBuilder> upperBoundBuilder_;
      /**
       * <code>optional .sync.SyncId upperBound = 2;</code>
       */
      public boolean hasUpperBound() {
        // Same presence rule as lowerBound: an existing nested builder alone makes upperBound
        // present.
        return upperBoundBuilder_ != null || upperBound_ != null;
      }
      /**
       * <code>optional .sync.SyncId upperBound = 2;</code>
       */
      public SyncId getUpperBound() {
        if (upperBoundBuilder_ == null) {
          return upperBound_ == null ? SyncId.getDefaultInstance() : upperBound_;
        } else {
          return upperBoundBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .sync.SyncId upperBound = 2;</code>
       */
      public Builder setUpperBound(SyncId value) {
        // Mirrors setLowerBound, with a null-check in plain mode and delegation to the nested
        // builder otherwise.
        if (upperBoundBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          upperBound_ = value;
          onChanged();
        } else {
          upperBoundBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>optional .sync.SyncId upperBound = 2;</code>
       */
      public Builder setUpperBound(
          SyncId.Builder builderForValue) {
        if (upperBoundBuilder_ == null) {
          upperBound_ = builderForValue.build();
          onChanged();
        } else {
          upperBoundBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>optional .sync.SyncId upperBound = 2;</code>
       */
      public Builder mergeUpperBound(SyncId value) {
        // Mirrors mergeLowerBound: the two SyncIds are merged field by field when a value exists,
        // and the given value is adopted when none does.
        if (upperBoundBuilder_ == null) {
          if (upperBound_ != null) {
            upperBound_ =
              SyncId.newBuilder(upperBound_).mergeFrom(value).buildPartial();
          } else {
            upperBound_ = value;
          }
          onChanged();
        } else {
          upperBoundBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>optional .sync.SyncId upperBound = 2;</code>
       */
      public Builder clearUpperBound() {
        // Returns upperBound to the unset, plain-value state and drops any nested builder.
        if (upperBoundBuilder_ == null) {
          upperBound_ = null;
          onChanged();
        } else {
          upperBound_ = null;
          upperBoundBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>optional .sync.SyncId upperBound = 2;</code>
       */
      public SyncId.Builder getUpperBoundBuilder() {

        // Like getLowerBoundBuilder, this marks upperBound present by creating the field builder.
        onChanged();
        return getUpperBoundFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .sync.SyncId upperBound = 2;</code>
       */
      public SyncIdOrBuilder getUpperBoundOrBuilder() {
        if (upperBoundBuilder_ != null) {
          return upperBoundBuilder_.getMessageOrBuilder();
        } else {
          return upperBound_ == null ?
              SyncId.getDefaultInstance() : upperBound_;
        }
      }
      /**
       * <code>optional .sync.SyncId upperBound = 2;</code>
       */
      private SingleFieldBuilderV3<
          SyncId, SyncId.Builder, SyncIdOrBuilder>
          getUpperBoundFieldBuilder() {
        // Seeds the nested builder from getUpperBound, then nulls the plain reference so only the
        // builder holds the value.
        if (upperBoundBuilder_ == null) {
          upperBoundBuilder_ = new SingleFieldBuilderV3<
              SyncId, SyncId.Builder, SyncIdOrBuilder>(
                  getUpperBound(),
                  getParentForChildren(),
                  isClean());
          upperBound_ = null;
        }
        return upperBoundBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Setting unknown fields goes through the proto3 variant of the base setter.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merge adds to the builder's existing unknown fields instead of replacing them.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:sync.SyncKnowledge.ItemRangeOverride)
    }

    // @@protoc_insertion_point(class_scope:sync.SyncKnowledge.ItemRangeOverride)
    private static final ItemRangeOverride DEFAULT_INSTANCE;
    static {
      // The shared empty instance returned by getDefaultInstance and used to start every new
      // Builder.
      DEFAULT_INSTANCE = new ItemRangeOverride();
    }

    public static ItemRangeOverride getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * A single stateless parser; every parse creates a new ItemRangeOverride through the stream
     * constructor.
     */
    private static final Parser<ItemRangeOverride>
        PARSER = new AbstractParser<ItemRangeOverride>() {
      @Override
      public ItemRangeOverride parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Partial parsing: the caller, or the base parseFrom, decides whether to check
        // initialization afterwards.
        return new ItemRangeOverride(input, extensionRegistry);
      }
    };

    public static Parser<ItemRangeOverride> parser() {
      return PARSER;
    }

    @Override
    public Parser<ItemRangeOverride> getParserForType() {
      return PARSER;
    }

    @Override
    public ItemRangeOverride getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of the single itemId field, implemented by both ItemOverride and its Builder.
   */
  public interface ItemOverrideOrBuilder extends
      // @@protoc_insertion_point(interface_extends:sync.SyncKnowledge.ItemOverride)
      MessageOrBuilder {

    /**
     * <code>optional .sync.SyncId itemId = 1;</code>
     */
    boolean hasItemId();
    /**
     * <code>optional .sync.SyncId itemId = 1;</code>
     */
    SyncId getItemId();
    /**
     * <code>optional .sync.SyncId itemId = 1;</code>
     */
    SyncIdOrBuilder getItemIdOrBuilder();
  }
  /**
   * Protobuf type {@code sync.SyncKnowledge.ItemOverride}
   */
  public  static final class ItemOverride extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:sync.SyncKnowledge.ItemOverride)
      ItemOverrideOrBuilder {
    /**
     * ItemOverride holds one optional SyncId, itemId (field 1), which is absent while its
     * reference is null.
     */
    private static final long serialVersionUID = 0L;
    // Use ItemOverride.newBuilder() to construct.
    private ItemOverride(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private ItemOverride() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private ItemOverride(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Only itemId can be recognised below; every other tag ends up among the unknown fields.
      this();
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
            // Tag 10 is itemId, (1 << 3) | 2; a second occurrence merges into the first SyncId
            // instead of replacing it.
            case 10: {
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
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are frozen on every exit path, including a failed parse.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SyncProto.internal_static_sync_SyncKnowledge_ItemOverride_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SyncProto.internal_static_sync_SyncKnowledge_ItemOverride_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ItemOverride.class, ItemOverride.Builder.class);
    }

    public static final int ITEMID_FIELD_NUMBER = 1;
    private SyncId itemId_;
    /**
     * <code>optional .sync.SyncId itemId = 1;</code>
     */
    @Override
    public boolean hasItemId() {
      // Non-null means present, so an explicitly set empty SyncId still reports true.
      return itemId_ != null;
    }
    /**
     * <code>optional .sync.SyncId itemId = 1;</code>
     */
    @Override
    public SyncId getItemId() {
      // Never returns null; unset reads as the SyncId default instance.
      return itemId_ == null ? SyncId.getDefaultInstance() : itemId_;
    }
    /**
     * <code>optional .sync.SyncId itemId = 1;</code>
     */
    @Override
    public SyncIdOrBuilder getItemIdOrBuilder() {
      return getItemId();
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No required fields exist, so the cache is set to 1 and the answer is always true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // An unset itemId writes nothing; the unknown fields follow in every case.
      if (itemId_ != null) {
        output.writeMessage(1, getItemId());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // For an itemId of 5 bytes the total is 1 tag byte + 1 length byte + 5 = 7 bytes, plus any
      // unknown bytes.
      if (itemId_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getItemId());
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
      if (!(obj instanceof ItemOverride)) {
        return super.equals(obj);
      }
      ItemOverride other = (ItemOverride) obj;

      boolean result = true;
      // Presence must match before values are compared, so an unset id is not equal to an empty
      // one.
      result = result && (hasItemId() == other.hasItemId());
      if (hasItemId()) {
        result = result && getItemId()
            .equals(other.getItemId());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme as ItemRangeOverride, contributing ITEMID_FIELD_NUMBER and the id hash
      // only when itemId is present.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasItemId()) {
        hash = (37 * hash) + ITEMID_FIELD_NUMBER;
        hash = (53 * hash) + getItemId().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ItemOverride parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemOverride parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ItemOverride parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemOverride parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ItemOverride parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemOverride parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ItemOverride parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ItemOverride parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ItemOverride parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ItemOverride parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ItemOverride parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ItemOverride parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ItemOverride prototype) {
      // Produces a new builder holding a merged copy of the prototype's itemId and unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance skips the merge, as there is nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code sync.SyncKnowledge.ItemOverride}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:sync.SyncKnowledge.ItemOverride)
        ItemOverrideOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return SyncProto.internal_static_sync_SyncKnowledge_ItemOverride_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SyncProto.internal_static_sync_SyncKnowledge_ItemOverride_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ItemOverride.class, ItemOverride.Builder.class);
      }

      // Construct using com.vmware.sync.SyncKnowledge.ItemOverride.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ItemOverride.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        // Discards any nested builder so itemId becomes unset again.
        if (itemIdBuilder_ == null) {
          itemId_ = null;
        } else {
          itemId_ = null;
          itemIdBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SyncProto.internal_static_sync_SyncKnowledge_ItemOverride_descriptor;
      }

      @Override
      public ItemOverride getDefaultInstanceForType() {
        return ItemOverride.getDefaultInstance();
      }

      @Override
      public ItemOverride build() {
        ItemOverride result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ItemOverride buildPartial() {
        ItemOverride result = new ItemOverride(this);
        // Takes the nested builder's built value when it exists, otherwise the plain reference,
        // which stays null if unset.
        if (itemIdBuilder_ == null) {
          result.itemId_ = itemId_;
        } else {
          result.itemId_ = itemIdBuilder_.build();
        }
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
      @Override
      public Builder mergeFrom(Message other) {
        // A typed merge applies only to ItemOverride; other messages use the superclass's
        // reflective merge.
        if (other instanceof ItemOverride) {
          return mergeFrom((ItemOverride)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ItemOverride other) {
        // The default instance has no content, so merging it returns immediately.
        if (other == ItemOverride.getDefaultInstance()) return this;
        if (other.hasItemId()) {
          mergeItemId(other.getItemId());
        }
        this.mergeUnknownFields(other.unknownFields);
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
        // A parse failure still merges whatever was read before rethrowing, so the builder may be
        // partly updated afterwards.
        ItemOverride parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ItemOverride) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * At any time, itemId lives either in itemId_ or in itemIdBuilder_, never in both.
       */
      private SyncId itemId_ = null;
      private SingleFieldBuilderV3<
          SyncId, SyncId.Builder, SyncIdOrBuilder> itemIdBuilder_;
      /**
       * <code>optional .sync.SyncId itemId = 1;</code>
       */
      public boolean hasItemId() {
        // True once a nested builder exists, even if it was never modified.
        return itemIdBuilder_ != null || itemId_ != null;
      }
      /**
       * <code>optional .sync.SyncId itemId = 1;</code>
       */
      public SyncId getItemId() {
        if (itemIdBuilder_ == null) {
          return itemId_ == null ? SyncId.getDefaultInstance() : itemId_;
        } else {
          return itemIdBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .sync.SyncId itemId = 1;</code>
       */
      public Builder setItemId(SyncId value) {
        // Rejects null in plain mode; with a nested builder, the value goes to setMessage.
        if (itemIdBuilder_ == null) {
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
       * <code>optional .sync.SyncId itemId = 1;</code>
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
       * <code>optional .sync.SyncId itemId = 1;</code>
       */
      public Builder mergeItemId(SyncId value) {
        // Merges field by field into an existing id, or adopts the value when none is set.
        if (itemIdBuilder_ == null) {
          if (itemId_ != null) {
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
       * <code>optional .sync.SyncId itemId = 1;</code>
       */
      public Builder clearItemId() {
        // Clearing drops the nested builder, so earlier SyncId.Builder handles stop affecting this
        // field.
        if (itemIdBuilder_ == null) {
          itemId_ = null;
          onChanged();
        } else {
          itemId_ = null;
          itemIdBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>optional .sync.SyncId itemId = 1;</code>
       */
      public SyncId.Builder getItemIdBuilder() {

        // Handing out the nested builder switches the field to builder mode and makes itemId
        // present.
        onChanged();
        return getItemIdFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .sync.SyncId itemId = 1;</code>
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
       * <code>optional .sync.SyncId itemId = 1;</code>
       */
      private SingleFieldBuilderV3<
          SyncId, SyncId.Builder, SyncIdOrBuilder>
          getItemIdFieldBuilder() {
        // Seeds the nested builder from the current itemId or the default, then nulls itemId_ so
        // the builder is the only holder.
        if (itemIdBuilder_ == null) {
          itemIdBuilder_ = new SingleFieldBuilderV3<
              SyncId, SyncId.Builder, SyncIdOrBuilder>(
                  getItemId(),
                  getParentForChildren(),
                  isClean());
          itemId_ = null;
        }
        return itemIdBuilder_;
      }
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


      // @@protoc_insertion_point(builder_scope:sync.SyncKnowledge.ItemOverride)
    }

    // @@protoc_insertion_point(class_scope:sync.SyncKnowledge.ItemOverride)
    private static final ItemOverride DEFAULT_INSTANCE;
    static {
      // The shared empty ItemOverride that new builders start from.
      DEFAULT_INSTANCE = new ItemOverride();
    }

    public static ItemOverride getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ItemOverride>
        PARSER = new AbstractParser<ItemOverride>() {
      @Override
      public ItemOverride parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse builds a new ItemOverride through the stream constructor.
        return new ItemOverride(input, extensionRegistry);
      }
    };

    public static Parser<ItemOverride> parser() {
      return PARSER;
    }

    @Override
    public Parser<ItemOverride> getParserForType() {
      return PARSER;
    }

    @Override
    public ItemOverride getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static final int REPLICAKEYMAP_FIELD_NUMBER = 1;
  /**
   * Null means unset; getReplicaKeyMap substitutes the ReplicaKeyMap default instance.
   */
  private ReplicaKeyMap replicaKeyMap_;
  /**
   * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
   */
  @Override
  public boolean hasReplicaKeyMap() {
    // Presence of a message field is just a null check on the stored reference.
    return replicaKeyMap_ != null;
  }
  /**
   * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
   */
  @Override
  public ReplicaKeyMap getReplicaKeyMap() {
    // Never null: unset yields the default instance, so use hasReplicaKeyMap to tell unset from
    // empty.
    return replicaKeyMap_ == null ? ReplicaKeyMap.getDefaultInstance() : replicaKeyMap_;
  }
  /**
   * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
   */
  @Override
  public ReplicaKeyMapOrBuilder getReplicaKeyMapOrBuilder() {
    return getReplicaKeyMap();
  }

  public static final int SCOPECLOCKVECTOR_FIELD_NUMBER = 2;
  /**
   * Same null-means-unset rule as replicaKeyMap, with ClockVector as the default.
   */
  private ClockVector scopeClockVector_;
  /**
   * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
   */
  @Override
  public boolean hasScopeClockVector() {
    return scopeClockVector_ != null;
  }
  /**
   * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
   */
  @Override
  public ClockVector getScopeClockVector() {
    return scopeClockVector_ == null ? ClockVector.getDefaultInstance() : scopeClockVector_;
  }
  /**
   * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
   */
  @Override
  public ClockVectorOrBuilder getScopeClockVectorOrBuilder() {
    return getScopeClockVector();
  }

  public static final int RANGEEXCEPTION_FIELD_NUMBER = 3;
  /**
   * Either a shared empty list, a list wrapped read-only during parsing or building, or a list
   * taken over from another message by Builder.mergeFrom.
   */
  private List<ItemRangeOverride> rangeException_;
  /**
   * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
   */
  @Override
  public List<ItemRangeOverride> getRangeExceptionList() {
    // Returns the stored list itself, without copying; the lists this class stores reject changes,
    // so callers cannot change the message through it.
    return rangeException_;
  }
  /**
   * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
   */
  @Override
  public List<? extends ItemRangeOverrideOrBuilder> 
      getRangeExceptionOrBuilderList() {
    return rangeException_;
  }
  /**
   * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
   */
  @Override
  public int getRangeExceptionCount() {
    return rangeException_.size();
  }
  /**
   * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
   */
  @Override
  public ItemRangeOverride getRangeException(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to count - 1, as List.get does.
    return rangeException_.get(index);
  }
  /**
   * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
   */
  @Override
  public ItemRangeOverrideOrBuilder getRangeExceptionOrBuilder(
      int index) {
    return rangeException_.get(index);
  }

  public static final int SINGLEITEMEXCEPTIONS_FIELD_NUMBER = 4;
  /**
   * Same storage rules as rangeException_, for the ItemOverride entries.
   */
  private List<ItemOverride> singleItemExceptions_;
  /**
   * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
   */
  @Override
  public List<ItemOverride> getSingleItemExceptionsList() {
    return singleItemExceptions_;
  }
  /**
   * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
   */
  @Override
  public List<? extends ItemOverrideOrBuilder> 
      getSingleItemExceptionsOrBuilderList() {
    return singleItemExceptions_;
  }
  /**
   * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
   */
  @Override
  public int getSingleItemExceptionsCount() {
    return singleItemExceptions_.size();
  }
  /**
   * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
   */
  @Override
  public ItemOverride getSingleItemExceptions(int index) {
    // Direct list access, so an out-of-range index throws IndexOutOfBoundsException.
    return singleItemExceptions_.get(index);
  }
  /**
   * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
   */
  @Override
  public ItemOverrideOrBuilder getSingleItemExceptionsOrBuilder(
      int index) {
    return singleItemExceptions_.get(index);
  }

  public static final int TYPE_FIELD_NUMBER = 5;
  /**
   * Holds either a String or a ByteString and is converted lazily in whichever direction a getter
   * needs. volatile makes the cached replacement visible to other threads without further locking.
   */
  private volatile Object type_;
  /**
   * <code>optional string type = 5;</code>
   */
  @Override
  public String getType() {
    // A String is returned as is; a ByteString is decoded once and the decoded String replaces it,
    // so later calls skip the decoding.
    Object ref = type_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      type_ = s;
      return s;
    }
  }
  /**
   * <code>optional string type = 5;</code>
   */
  @Override
  public ByteString
      getTypeBytes() {
    // The opposite conversion: a String is encoded to UTF-8 and the ByteString is cached, so
    // writeTo and getSerializedSize do not encode twice.
    Object ref = type_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      type_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Same cache scheme as the nested messages: -1 unknown, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the first check stores 1 and the result is always true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Writes fields 1 to 5 in ascending number order, skipping unset message fields, then the
    // unknown fields.
    if (replicaKeyMap_ != null) {
      output.writeMessage(1, getReplicaKeyMap());
    }
    if (scopeClockVector_ != null) {
      output.writeMessage(2, getScopeClockVector());
    }
    // Every list element is written under its own tag 3 entry, in list order, so parsing the
    // output rebuilds the same order.
    for (int i = 0; i < rangeException_.size(); i++) {
      output.writeMessage(3, rangeException_.get(i));
    }
    for (int i = 0; i < singleItemExceptions_.size(); i++) {
      output.writeMessage(4, singleItemExceptions_.get(i));
    }
    // An empty type is not written at all, so a message with an empty type and one that never set
    // it produce identical bytes. Calling getTypeBytes here also caches the encoded form in type_.
    if (!getTypeBytes().isEmpty()) {
      // writeString accepts the field in either cached form, String or ByteString.
      GeneratedMessageV3.writeString(output, 5, type_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the cached value stays valid because the message cannot change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (replicaKeyMap_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getReplicaKeyMap());
    }
    if (scopeClockVector_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getScopeClockVector());
    }
    // Each element costs its own tag, its length varint and its body: two entries of 4 bytes each
    // add (1 + 1 + 4) * 2 = 12 bytes.
    for (int i = 0; i < rangeException_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, rangeException_.get(i));
    }
    for (int i = 0; i < singleItemExceptions_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(4, singleItemExceptions_.get(i));
    }
    // Must use the same emptiness test as writeTo, or the computed size would disagree with the
    // bytes actually written.
    if (!getTypeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, type_);
    }
    // Unknown fields are counted because writeTo emits them.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Non-SyncKnowledge objects fall through to the superclass comparison.
    if (!(obj instanceof SyncKnowledge)) {
      return super.equals(obj);
    }
    SyncKnowledge other = (SyncKnowledge) obj;

    boolean result = true;
    // Message fields must match in presence first, so an unset replicaKeyMap differs from an
    // explicitly empty one.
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
    // List equality is element by element and order-sensitive: [A, B] and [B, A] are not equal.
    result = result && getRangeExceptionList()
        .equals(other.getRangeExceptionList());
    result = result && getSingleItemExceptionsList()
        .equals(other.getSingleItemExceptionsList());
    // Compares decoded strings, so it makes no difference whether either side currently caches the
    // String or the ByteString form.
    result = result && getType()
        .equals(other.getType());
    // Unknown bytes take part in equality, so otherwise identical messages parsed from different
    // inputs may differ.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 is indistinguishable from "not cached" and is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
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
    // Lists add to the hash only when non-empty, which keeps an empty list and an absent list
    // hashing alike.
    if (getRangeExceptionCount() > 0) {
      hash = (37 * hash) + RANGEEXCEPTION_FIELD_NUMBER;
      hash = (53 * hash) + getRangeExceptionList().hashCode();
    }
    if (getSingleItemExceptionsCount() > 0) {
      hash = (37 * hash) + SINGLEITEMEXCEPTIONS_FIELD_NUMBER;
      hash = (53 * hash) + getSingleItemExceptionsList().hashCode();
    }
    // type is mixed in unconditionally, unlike the other fields; an empty type still contributes
    // its string hash.
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getType().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static SyncKnowledge parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Byte-based parsing reports malformed input as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static SyncKnowledge parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SyncKnowledge parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SyncKnowledge parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SyncKnowledge parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SyncKnowledge parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SyncKnowledge parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream parsing passes plain IOExceptions from the stream through unchanged.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SyncKnowledge parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static SyncKnowledge parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first, then exactly that many bytes, so several messages can be
    // read one after another from one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SyncKnowledge parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SyncKnowledge parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SyncKnowledge parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, which toBuilder turns into a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SyncKnowledge prototype) {
    // Copies present message fields, both lists and a non-empty type from the prototype; the
    // builder can then be edited without affecting the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance skips mergeFrom because it has no content to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Creates a child builder that reports its edits to the given parent builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code sync.SyncKnowledge}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:sync.SyncKnowledge)
      SyncKnowledgeOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SyncProto.internal_static_sync_SyncKnowledge_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SyncProto.internal_static_sync_SyncKnowledge_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SyncKnowledge.class, SyncKnowledge.Builder.class);
    }

    // Construct using com.vmware.sync.SyncKnowledge.newBuilder()
    private Builder() {
      // The root builder has no parent; only eager field-builder creation can happen here.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the base class asks for field builders always to be used, both repeated fields switch
      // to builder mode at once instead of on first need.
      if (SyncKnowledge.alwaysUseFieldBuilders) {
        getRangeExceptionFieldBuilder();
        getSingleItemExceptionsFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Single message fields drop their nested builders entirely, while the repeated fields keep
      // an existing RepeatedFieldBuilderV3 and only empty it.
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
      if (rangeExceptionBuilder_ == null) {
        rangeException_ = java.util.Collections.emptyList();
        // Clearing bit 0x4 marks the shared empty list as not owned, so the next add copies it
        // before writing.
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        rangeExceptionBuilder_.clear();
      }
      if (singleItemExceptionsBuilder_ == null) {
        singleItemExceptions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        singleItemExceptionsBuilder_.clear();
      }
      // Resets type to the empty string, the same default used by the message's no-arg
      // constructor.
      type_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SyncProto.internal_static_sync_SyncKnowledge_descriptor;
    }

    @Override
    public SyncKnowledge getDefaultInstanceForType() {
      return SyncKnowledge.getDefaultInstance();
    }

    @Override
    public SyncKnowledge build() {
      // build only adds the isInitialized check, which always passes for this message.
      SyncKnowledge result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SyncKnowledge buildPartial() {
      // Copies the current state of every field into a new message. Afterwards the builder may
      // share its lists with the result, which is why the ownership bits are cleared below.
      SyncKnowledge result = new SyncKnowledge(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (replicaKeyMapBuilder_ == null) {
        result.replicaKeyMap_ = replicaKeyMap_;
      } else {
        result.replicaKeyMap_ = replicaKeyMapBuilder_.build();
      }
      if (scopeClockVectorBuilder_ == null) {
        result.scopeClockVector_ = scopeClockVector_;
      } else {
        result.scopeClockVector_ = scopeClockVectorBuilder_.build();
      }
      if (rangeExceptionBuilder_ == null) {
        // An owned ArrayList is wrapped read-only and handed to the result, and the builder gives
        // up ownership. Example: a builder holding [A] builds, then addRangeException(B) copies to
        // a new [A, B], leaving the built message at [A].
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          rangeException_ = java.util.Collections.unmodifiableList(rangeException_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        // Without an owned list, the list is already shared and read-only, so the same reference
        // is handed over.
        result.rangeException_ = rangeException_;
      } else {
        result.rangeException_ = rangeExceptionBuilder_.build();
      }
      if (singleItemExceptionsBuilder_ == null) {
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          singleItemExceptions_ = java.util.Collections.unmodifiableList(singleItemExceptions_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.singleItemExceptions_ = singleItemExceptions_;
      } else {
        result.singleItemExceptions_ = singleItemExceptionsBuilder_.build();
      }
      // type is handed over in whatever cached form it holds; the message's getters convert it as
      // needed.
      result.type_ = type_;
      // No presence bits are passed to the result; it tracks presence through null references and
      // list contents instead.
      result.bitField0_ = to_bitField0_;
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
    @Override
    public Builder mergeFrom(Message other) {
      // Only a SyncKnowledge takes the typed merge; any other message type is merged reflectively
      // by the superclass.
      if (other instanceof SyncKnowledge) {
        return mergeFrom((SyncKnowledge)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SyncKnowledge other) {
      // Merging the default instance would change nothing, so it returns before onChanged.
      if (other == SyncKnowledge.getDefaultInstance()) return this;
      // Message fields are merged field by field into existing values, not replaced.
      if (other.hasReplicaKeyMap()) {
        mergeReplicaKeyMap(other.getReplicaKeyMap());
      }
      if (other.hasScopeClockVector()) {
        mergeScopeClockVector(other.getScopeClockVector());
      }
      // Lists are appended, never replaced, and keep the order of this builder's elements followed
      // by the other's.
      if (rangeExceptionBuilder_ == null) {
        if (!other.rangeException_.isEmpty()) {
          // If this list is empty, the other message's immutable list is shared instead of copied,
          // and ownership is cleared so the first later edit copies it. Example: empty + [A, B]
          // shares [A, B]; a later add turns it into a private [A, B, C].
          if (rangeException_.isEmpty()) {
            rangeException_ = other.rangeException_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            // Otherwise this builder makes sure it owns an ArrayList before appending the other's
            // elements.
            ensureRangeExceptionIsMutable();
            rangeException_.addAll(other.rangeException_);
          }
          onChanged();
        }
      } else {
        if (!other.rangeException_.isEmpty()) {
          // An empty field builder is thrown away so the other's list can be adopted as a plain
          // shared list; a new field builder is made only if field builders must always be used.
          if (rangeExceptionBuilder_.isEmpty()) {
            rangeExceptionBuilder_.dispose();
            rangeExceptionBuilder_ = null;
            rangeException_ = other.rangeException_;
            bitField0_ = (bitField0_ & ~0x00000004);
            rangeExceptionBuilder_ = 
              SyncKnowledge.alwaysUseFieldBuilders ?
                 getRangeExceptionFieldBuilder() : null;
          } else {
            // A non-empty field builder receives the other's elements appended after its own.
            rangeExceptionBuilder_.addAllMessages(other.rangeException_);
          }
        }
      }
      // The same sharing and appending rules as rangeException, using bit 0x8.
      if (singleItemExceptionsBuilder_ == null) {
        if (!other.singleItemExceptions_.isEmpty()) {
          if (singleItemExceptions_.isEmpty()) {
            singleItemExceptions_ = other.singleItemExceptions_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureSingleItemExceptionsIsMutable();
            singleItemExceptions_.addAll(other.singleItemExceptions_);
          }
          onChanged();
        }
      } else {
        if (!other.singleItemExceptions_.isEmpty()) {
          if (singleItemExceptionsBuilder_.isEmpty()) {
            singleItemExceptionsBuilder_.dispose();
            singleItemExceptionsBuilder_ = null;
            singleItemExceptions_ = other.singleItemExceptions_;
            bitField0_ = (bitField0_ & ~0x00000008);
            singleItemExceptionsBuilder_ = 
              SyncKnowledge.alwaysUseFieldBuilders ?
                 getSingleItemExceptionsFieldBuilder() : null;
          } else {
            singleItemExceptionsBuilder_.addAllMessages(other.singleItemExceptions_);
          }
        }
      }
      // type is overwritten only by a non-empty value, so merging a message without a type keeps
      // this builder's type.
      if (!other.getType().isEmpty()) {
        type_ = other.type_;
        onChanged();
      }
      // Unknown fields from the other message are added to this builder's set.
      this.mergeUnknownFields(other.unknownFields);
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
      SyncKnowledge parsedMessage = null;
      try {
        // Parses into a separate message first, then merges it into this builder.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, the partial message carried by the exception is merged in the finally block
        // before the cause is rethrown, so a failed call may still change the builder.
        parsedMessage = (SyncKnowledge) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Only bits 0x4 and 0x8 are used: set means the matching list is a private ArrayList this
     * builder may modify in place; clear means it may be shared and must be copied first.
     */
    private int bitField0_;

    /**
     * The value lives either here or in replicaKeyMapBuilder_; once the nested builder exists,
     * this reference stays null.
     */
    private ReplicaKeyMap replicaKeyMap_ = null;
    private SingleFieldBuilderV3<
        ReplicaKeyMap, ReplicaKeyMap.Builder, ReplicaKeyMapOrBuilder> replicaKeyMapBuilder_;
    /**
     * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public boolean hasReplicaKeyMap() {
      // Becomes true as soon as a nested builder exists, even one that was never changed.
      return replicaKeyMapBuilder_ != null || replicaKeyMap_ != null;
    }
    /**
     * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public ReplicaKeyMap getReplicaKeyMap() {
      if (replicaKeyMapBuilder_ == null) {
        return replicaKeyMap_ == null ? ReplicaKeyMap.getDefaultInstance() : replicaKeyMap_;
      } else {
        return replicaKeyMapBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public Builder setReplicaKeyMap(ReplicaKeyMap value) {
      // In plain mode null throws NullPointerException; with a nested builder, the value goes to
      // setMessage.
      if (replicaKeyMapBuilder_ == null) {
        if (value == null) {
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
     * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public Builder setReplicaKeyMap(
        ReplicaKeyMap.Builder builderForValue) {
      if (replicaKeyMapBuilder_ == null) {
        // The given builder is built right away, so later changes to it are not reflected here.
        replicaKeyMap_ = builderForValue.build();
        onChanged();
      } else {
        replicaKeyMapBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public Builder mergeReplicaKeyMap(ReplicaKeyMap value) {
      // With a value already present, the two maps are merged field by field into a new partial
      // message; with none, the given value is adopted unchanged.
      if (replicaKeyMapBuilder_ == null) {
        if (replicaKeyMap_ != null) {
          replicaKeyMap_ =
            ReplicaKeyMap.newBuilder(replicaKeyMap_).mergeFrom(value).buildPartial();
        } else {
          replicaKeyMap_ = value;
        }
        onChanged();
      } else {
        replicaKeyMapBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public Builder clearReplicaKeyMap() {
      // Clearing discards any nested builder, so ReplicaKeyMap.Builder handles obtained earlier
      // are detached from this field.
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
     * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public ReplicaKeyMap.Builder getReplicaKeyMapBuilder() {

      // Obtaining the nested builder switches the field to builder mode and makes it present.
      onChanged();
      return getReplicaKeyMapFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    public ReplicaKeyMapOrBuilder getReplicaKeyMapOrBuilder() {
      // A live nested builder is preferred, so unbuilt edits are visible to the caller.
      if (replicaKeyMapBuilder_ != null) {
        return replicaKeyMapBuilder_.getMessageOrBuilder();
      } else {
        return replicaKeyMap_ == null ?
            ReplicaKeyMap.getDefaultInstance() : replicaKeyMap_;
      }
    }
    /**
     * <code>optional .sync.ReplicaKeyMap replicaKeyMap = 1;</code>
     */
    private SingleFieldBuilderV3<
        ReplicaKeyMap, ReplicaKeyMap.Builder, ReplicaKeyMapOrBuilder> 
        getReplicaKeyMapFieldBuilder() {
      // Lazily creates the nested builder from the current value or the default instance, then
      // nulls the plain reference so only one holder remains.
      if (replicaKeyMapBuilder_ == null) {
        replicaKeyMapBuilder_ = new SingleFieldBuilderV3<
            ReplicaKeyMap, ReplicaKeyMap.Builder, ReplicaKeyMapOrBuilder>(
                getReplicaKeyMap(),
                getParentForChildren(),
                isClean());
        replicaKeyMap_ = null;
      }
      return replicaKeyMapBuilder_;
    }

    /**
     * Same dual storage as replicaKeyMap: either this reference or scopeClockVectorBuilder_ holds
     * the value.
     */
    private ClockVector scopeClockVector_ = null;
    private SingleFieldBuilderV3<
        ClockVector, ClockVector.Builder, ClockVectorOrBuilder> scopeClockVectorBuilder_;
    /**
     * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
     */
    public boolean hasScopeClockVector() {
      // True while a nested builder exists or a plain value is set.
      return scopeClockVectorBuilder_ != null || scopeClockVector_ != null;
    }
    /**
     * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
     */
    public ClockVector getScopeClockVector() {
      if (scopeClockVectorBuilder_ == null) {
        return scopeClockVector_ == null ? ClockVector.getDefaultInstance() : scopeClockVector_;
      } else {
        return scopeClockVectorBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
     */
    public Builder setScopeClockVector(ClockVector value) {
      // Null throws in plain mode; in builder mode, the nested builder's setMessage receives the
      // value.
      if (scopeClockVectorBuilder_ == null) {
        if (value == null) {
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
     * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
     */
    public Builder setScopeClockVector(
        ClockVector.Builder builderForValue) {
      if (scopeClockVectorBuilder_ == null) {
        scopeClockVector_ = builderForValue.build();
        onChanged();
      } else {
        scopeClockVectorBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
     */
    public Builder mergeScopeClockVector(ClockVector value) {
      // Merges into an existing clock vector field by field, or adopts the value when none is set.
      if (scopeClockVectorBuilder_ == null) {
        if (scopeClockVector_ != null) {
          scopeClockVector_ =
            ClockVector.newBuilder(scopeClockVector_).mergeFrom(value).buildPartial();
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
     * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
     */
    public Builder clearScopeClockVector() {
      // Returns the field to unset and plain mode, detaching any nested builder handed out
      // earlier.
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
     * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
     */
    public ClockVector.Builder getScopeClockVectorBuilder() {

      // Getting the nested builder makes scopeClockVector present even before anything is set on
      // it.
      onChanged();
      return getScopeClockVectorFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
     */
    public ClockVectorOrBuilder getScopeClockVectorOrBuilder() {
      if (scopeClockVectorBuilder_ != null) {
        return scopeClockVectorBuilder_.getMessageOrBuilder();
      } else {
        return scopeClockVector_ == null ?
            ClockVector.getDefaultInstance() : scopeClockVector_;
      }
    }
    /**
     * <code>optional .sync.ClockVector scopeClockVector = 2;</code>
     */
    private SingleFieldBuilderV3<
        ClockVector, ClockVector.Builder, ClockVectorOrBuilder> 
        getScopeClockVectorFieldBuilder() {
      // Seeds the nested builder from getScopeClockVector, then nulls the plain reference.
      if (scopeClockVectorBuilder_ == null) {
        scopeClockVectorBuilder_ = new SingleFieldBuilderV3<
            ClockVector, ClockVector.Builder, ClockVectorOrBuilder>(
                getScopeClockVector(),
                getParentForChildren(),
                isClean());
        scopeClockVector_ = null;
      }
      return scopeClockVectorBuilder_;
    }

    /**
     * Starts as the shared immutable empty list; bit 0x4 stays clear until the builder makes its
     * own copy.
     */
    private List<ItemRangeOverride> rangeException_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write guard called before every in-place edit: when the builder does not own the
     * list, the current contents are copied into a new ArrayList and bit 0x4 is set, so a list
     * shared with a built message is never altered.
     */
    private void ensureRangeExceptionIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        rangeException_ = new java.util.ArrayList<ItemRangeOverride>(rangeException_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Once created, this builder replaces rangeException_, which is then null, so every accessor
     * checks for it first.
     */
    private RepeatedFieldBuilderV3<
        ItemRangeOverride, ItemRangeOverride.Builder, ItemRangeOverrideOrBuilder> rangeExceptionBuilder_;

    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public List<ItemRangeOverride> getRangeExceptionList() {
      // The plain list is wrapped read-only so that callers cannot bypass the ownership tracking.
      if (rangeExceptionBuilder_ == null) {
        return java.util.Collections.unmodifiableList(rangeException_);
      } else {
        return rangeExceptionBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public int getRangeExceptionCount() {
      if (rangeExceptionBuilder_ == null) {
        return rangeException_.size();
      } else {
        return rangeExceptionBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public ItemRangeOverride getRangeException(int index) {
      // Works in either mode; an index outside 0 to count - 1 throws IndexOutOfBoundsException.
      if (rangeExceptionBuilder_ == null) {
        return rangeException_.get(index);
      } else {
        return rangeExceptionBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public Builder setRangeException(
        int index, ItemRangeOverride value) {
      // Null elements are rejected in plain mode before the list is copied, so a failed call
      // leaves the builder unchanged.
      if (rangeExceptionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Ownership is secured before set, because the current list may be shared or immutable.
        ensureRangeExceptionIsMutable();
        rangeException_.set(index, value);
        onChanged();
      } else {
        rangeExceptionBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public Builder setRangeException(
        int index, ItemRangeOverride.Builder builderForValue) {
      // The element builder is built at the moment of the call; later edits to it do not reach the
      // list.
      if (rangeExceptionBuilder_ == null) {
        ensureRangeExceptionIsMutable();
        rangeException_.set(index, builderForValue.build());
        onChanged();
      } else {
        rangeExceptionBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public Builder addRangeException(ItemRangeOverride value) {
      // Appends at the end; null throws NullPointerException in plain mode.
      if (rangeExceptionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRangeExceptionIsMutable();
        rangeException_.add(value);
        onChanged();
      } else {
        rangeExceptionBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public Builder addRangeException(
        int index, ItemRangeOverride value) {
      // Inserts at the index and shifts later elements right; index equal to the current size
      // appends.
      if (rangeExceptionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRangeExceptionIsMutable();
        rangeException_.add(index, value);
        onChanged();
      } else {
        rangeExceptionBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public Builder addRangeException(
        ItemRangeOverride.Builder builderForValue) {
      if (rangeExceptionBuilder_ == null) {
        ensureRangeExceptionIsMutable();
        rangeException_.add(builderForValue.build());
        onChanged();
      } else {
        rangeExceptionBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public Builder addRangeException(
        int index, ItemRangeOverride.Builder builderForValue) {
      if (rangeExceptionBuilder_ == null) {
        ensureRangeExceptionIsMutable();
        rangeException_.add(index, builderForValue.build());
        onChanged();
      } else {
        rangeExceptionBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public Builder addAllRangeException(
        Iterable<? extends ItemRangeOverride> values) {
      // Copies all values into an owned list in iteration order.
      if (rangeExceptionBuilder_ == null) {
        ensureRangeExceptionIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, rangeException_);
        onChanged();
      } else {
        rangeExceptionBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public Builder clearRangeException() {
      // In plain mode the list is replaced by the shared empty list and ownership dropped; in
      // builder mode the field builder is only emptied and stays in use.
      if (rangeExceptionBuilder_ == null) {
        rangeException_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        rangeExceptionBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public Builder removeRangeException(int index) {
      // Removes one element and shifts the rest left; an invalid index throws
      // IndexOutOfBoundsException.
      if (rangeExceptionBuilder_ == null) {
        ensureRangeExceptionIsMutable();
        rangeException_.remove(index);
        onChanged();
      } else {
        rangeExceptionBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public ItemRangeOverride.Builder getRangeExceptionBuilder(
        int index) {
      // Forces the field into builder mode, after which rangeException_ is null and all edits go
      // through the RepeatedFieldBuilderV3.
      return getRangeExceptionFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public ItemRangeOverrideOrBuilder getRangeExceptionOrBuilder(
        int index) {
      // Returns the stored element in plain mode, or a live view in builder mode.
      if (rangeExceptionBuilder_ == null) {
        return rangeException_.get(index);  } else {
        return rangeExceptionBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public List<? extends ItemRangeOverrideOrBuilder> 
         getRangeExceptionOrBuilderList() {
      // Builder mode returns views that may be element builders; plain mode returns a read-only
      // wrapper of the list.
      if (rangeExceptionBuilder_ != null) {
        return rangeExceptionBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(rangeException_);
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public ItemRangeOverride.Builder addRangeExceptionBuilder() {
      // Appends an empty element builder and returns it for in-place editing, switching the field
      // to builder mode.
      return getRangeExceptionFieldBuilder().addBuilder(
          ItemRangeOverride.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public ItemRangeOverride.Builder addRangeExceptionBuilder(
        int index) {
      // Inserts an empty element builder at the index, shifting later elements right.
      return getRangeExceptionFieldBuilder().addBuilder(
          index, ItemRangeOverride.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemRangeOverride rangeException = 3;</code>
     */
    public List<ItemRangeOverride.Builder> 
         getRangeExceptionBuilderList() {
      // Switches to builder mode and returns the element builders for in-place editing.
      return getRangeExceptionFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        ItemRangeOverride, ItemRangeOverride.Builder, ItemRangeOverrideOrBuilder>
        getRangeExceptionFieldBuilder() {
      // The current list is passed together with its ownership bit, so the field builder knows
      // whether it must copy before changing it; the plain reference is then nulled to leave one
      // holder.
      if (rangeExceptionBuilder_ == null) {
        rangeExceptionBuilder_ = new RepeatedFieldBuilderV3<
            ItemRangeOverride, ItemRangeOverride.Builder, ItemRangeOverrideOrBuilder>(
                rangeException_,
                ((bitField0_ & 0x00000004) == 0x00000004),
                getParentForChildren(),
                isClean());
        rangeException_ = null;
      }
      return rangeExceptionBuilder_;
    }

    /**
     * Same copy-on-write scheme as rangeException_, but tracked by bit 0x8.
     */
    private List<ItemOverride> singleItemExceptions_ =
      java.util.Collections.emptyList();
    /**
     * Copies the list into a private ArrayList and sets bit 0x8 when it is not yet owned,
     * protecting any message that shares the old list.
     */
    private void ensureSingleItemExceptionsIsMutable() {
      if (!((bitField0_ & 0x00000008) == 0x00000008)) {
        singleItemExceptions_ = new java.util.ArrayList<ItemOverride>(singleItemExceptions_);
        bitField0_ |= 0x00000008;
       }
    }

    /**
     * Once created, this replaces singleItemExceptions_, which is then null.
     */
    private RepeatedFieldBuilderV3<
        ItemOverride, ItemOverride.Builder, ItemOverrideOrBuilder> singleItemExceptionsBuilder_;

    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public List<ItemOverride> getSingleItemExceptionsList() {
      // Read-only wrapper in plain mode, the field builder's message list otherwise.
      if (singleItemExceptionsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(singleItemExceptions_);
      } else {
        return singleItemExceptionsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public int getSingleItemExceptionsCount() {
      if (singleItemExceptionsBuilder_ == null) {
        return singleItemExceptions_.size();
      } else {
        return singleItemExceptionsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public ItemOverride getSingleItemExceptions(int index) {
      if (singleItemExceptionsBuilder_ == null) {
        return singleItemExceptions_.get(index);
      } else {
        return singleItemExceptionsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public Builder setSingleItemExceptions(
        int index, ItemOverride value) {
      // Null is rejected before ownership is secured, so the list is not copied for a call that
      // fails.
      if (singleItemExceptionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSingleItemExceptionsIsMutable();
        singleItemExceptions_.set(index, value);
        onChanged();
      } else {
        singleItemExceptionsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public Builder setSingleItemExceptions(
        int index, ItemOverride.Builder builderForValue) {
      if (singleItemExceptionsBuilder_ == null) {
        ensureSingleItemExceptionsIsMutable();
        singleItemExceptions_.set(index, builderForValue.build());
        onChanged();
      } else {
        singleItemExceptionsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public Builder addSingleItemExceptions(ItemOverride value) {
      // Appends one element; null throws NullPointerException in plain mode.
      if (singleItemExceptionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSingleItemExceptionsIsMutable();
        singleItemExceptions_.add(value);
        onChanged();
      } else {
        singleItemExceptionsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public Builder addSingleItemExceptions(
        int index, ItemOverride value) {
      // Inserts at the index and shifts later elements; index equal to size appends.
      if (singleItemExceptionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSingleItemExceptionsIsMutable();
        singleItemExceptions_.add(index, value);
        onChanged();
      } else {
        singleItemExceptionsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public Builder addSingleItemExceptions(
        ItemOverride.Builder builderForValue) {
      if (singleItemExceptionsBuilder_ == null) {
        ensureSingleItemExceptionsIsMutable();
        singleItemExceptions_.add(builderForValue.build());
        onChanged();
      } else {
        singleItemExceptionsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public Builder addSingleItemExceptions(
        int index, ItemOverride.Builder builderForValue) {
      if (singleItemExceptionsBuilder_ == null) {
        ensureSingleItemExceptionsIsMutable();
        singleItemExceptions_.add(index, builderForValue.build());
        onChanged();
      } else {
        singleItemExceptionsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public Builder addAllSingleItemExceptions(
        Iterable<? extends ItemOverride> values) {
      // Adds every value in iteration order to an owned list, or to the field builder in builder
      // mode.
      if (singleItemExceptionsBuilder_ == null) {
        ensureSingleItemExceptionsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, singleItemExceptions_);
        onChanged();
      } else {
        singleItemExceptionsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public Builder clearSingleItemExceptions() {
      // Plain mode resets to the shared empty list and drops ownership; builder mode empties the
      // field builder and keeps it.
      if (singleItemExceptionsBuilder_ == null) {
        singleItemExceptions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        singleItemExceptionsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public Builder removeSingleItemExceptions(int index) {
      // Removes and shifts; an index outside the list throws IndexOutOfBoundsException.
      if (singleItemExceptionsBuilder_ == null) {
        ensureSingleItemExceptionsIsMutable();
        singleItemExceptions_.remove(index);
        onChanged();
      } else {
        singleItemExceptionsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public ItemOverride.Builder getSingleItemExceptionsBuilder(
        int index) {
      // Switches this field to builder mode for good; after this call singleItemExceptions_ is
      // null.
      return getSingleItemExceptionsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public ItemOverrideOrBuilder getSingleItemExceptionsOrBuilder(
        int index) {
      if (singleItemExceptionsBuilder_ == null) {
        return singleItemExceptions_.get(index);  } else {
        return singleItemExceptionsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public List<? extends ItemOverrideOrBuilder> 
         getSingleItemExceptionsOrBuilderList() {
      if (singleItemExceptionsBuilder_ != null) {
        return singleItemExceptionsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(singleItemExceptions_);
      }
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public ItemOverride.Builder addSingleItemExceptionsBuilder() {
      // Adds an empty ItemOverride builder at the end and returns it for editing.
      return getSingleItemExceptionsFieldBuilder().addBuilder(
          ItemOverride.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public ItemOverride.Builder addSingleItemExceptionsBuilder(
        int index) {
      return getSingleItemExceptionsFieldBuilder().addBuilder(
          index, ItemOverride.getDefaultInstance());
    }
    /**
     * <code>repeated .sync.SyncKnowledge.ItemOverride singleItemExceptions = 4;</code>
     */
    public List<ItemOverride.Builder> 
         getSingleItemExceptionsBuilderList() {
      return getSingleItemExceptionsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        ItemOverride, ItemOverride.Builder, ItemOverrideOrBuilder>
        getSingleItemExceptionsFieldBuilder() {
      // Passes the list and its ownership bit to the new field builder, then nulls the plain
      // reference.
      if (singleItemExceptionsBuilder_ == null) {
        singleItemExceptionsBuilder_ = new RepeatedFieldBuilderV3<
            ItemOverride, ItemOverride.Builder, ItemOverrideOrBuilder>(
                singleItemExceptions_,
                ((bitField0_ & 0x00000008) == 0x00000008),
                getParentForChildren(),
                isClean());
        singleItemExceptions_ = null;
      }
      return singleItemExceptionsBuilder_;
    }

    /**
     * Holds a String or a ByteString, converted on demand by the two getters like the message's
     * type_ field.
     */
    private Object type_ = "";
    /**
     * <code>optional string type = 5;</code>
     */
    public String getType() {
      // A cached ByteString is decoded once and replaced by the String, so repeated calls avoid
      // decoding.
      Object ref = type_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        type_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string type = 5;</code>
     */
    public ByteString
        getTypeBytes() {
      // A String is encoded to UTF-8 once and the ByteString cached in its place.
      Object ref = type_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        type_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string type = 5;</code>
     */
    public Builder setType(
        String value) {
      // Null is rejected; an empty string is accepted and means the field will not be written.
      if (value == null) {
    throw new NullPointerException();
  }
  
      type_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string type = 5;</code>
     */
    public Builder clearType() {
      
      // Resets to the default instance's type, the same value the no-arg constructor sets.
      type_ = getDefaultInstance().getType();
      onChanged();
      return this;
    }
    /**
     * <code>optional string type = 5;</code>
     */
    public Builder setTypeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, matching the check the parser makes when reading tag
  // 42.
  checkByteStringIsUtf8(value);
      
      type_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replacing unknown fields goes through the base class's proto3 setter.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Adds to, rather than replaces, the builder's current unknown fields.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:sync.SyncKnowledge)
  }

  // @@protoc_insertion_point(class_scope:sync.SyncKnowledge)
  private static final SyncKnowledge DEFAULT_INSTANCE;
  static {
    // The shared empty SyncKnowledge: empty lists, empty type, unset message fields. Every new
    // Builder starts from it.
    DEFAULT_INSTANCE = new SyncKnowledge();
  }

  public static SyncKnowledge getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One stateless parser serves all parse calls; each call builds a new message through the stream
   * constructor.
   */
  private static final Parser<SyncKnowledge>
      PARSER = new AbstractParser<SyncKnowledge>() {
    @Override
    public SyncKnowledge parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Partial parse with no initialization check, which makes no difference here because no
      // field is required.
      return new SyncKnowledge(input, extensionRegistry);
    }
  };

  public static Parser<SyncKnowledge> parser() {
    return PARSER;
  }

  @Override
  public Parser<SyncKnowledge> getParserForType() {
    return PARSER;
  }

  @Override
  public SyncKnowledge getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
