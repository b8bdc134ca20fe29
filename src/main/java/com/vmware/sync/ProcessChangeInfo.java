/*
 * Defines an immutable protobuf message with six fields: a change batch, an endpoint string, a
 * repeated list of map pairs, a full-enumeration change batch, operation statistics and a
 * serialization-type enum. It also defines the message's mutable Builder and a static parser.
 * Bytes become a message through PARSER, which runs the stream constructor tag by tag; a message
 * becomes bytes through writeTo, whose total length getSerializedSize computes and caches. A
 * Builder holds each field either as a plain value or inside a lazily created field builder, and
 * buildPartial copies that state into a fresh message. One shared DEFAULT_INSTANCE with every
 * field unset backs newBuilder, getDefaultInstance and the fallback values returned for absent
 * sub-messages.
 */
package com.vmware.sync;

/**
 * <p>
 * Protobuf type {@code sync.ProcessChangeInfo}
 * </p>
 */
public final class ProcessChangeInfo extends com.google.protobuf.GeneratedMessageV3
        implements
        // @@protoc_insertion_point(message_implements:sync.ProcessChangeInfo)
        ProcessChangeInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private int bitField0_;
    // Use ProcessChangeInfo.newBuilder() to construct.
    private ProcessChangeInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // buildPartial fills every field of the new object right after this constructor returns,
        // so the object is complete before any caller sees it.
        super(builder);
    }

    /**
     * Sets the proto3 defaults: an empty endpoint, the shared empty list and enum number 0. The
     * three sub-message fields stay null, which means absent. DEFAULT_INSTANCE is made this way,
     * and the parsing constructor calls this first.
     */
    private ProcessChangeInfo() {
        endpoint_ = "";
        // This shared immutable empty list is never written to; the parser swaps in an ArrayList
        // when it meets the first element.
        cacheData_ = java.util.Collections.emptyList();
        serializationType_ = 0;
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        // Holds the fields the parser met but did not recognise, so they survive a
        // parse-and-re-encode round trip and are written back by writeTo.
        return this.unknownFields;
    }

    /**
     * Parses one message from the stream, reading tags until end of input or an end-group tag.
     * Each tag is the field number shifted left three bits plus the wire type, so 10 = (1 << 3) |
     * 2 is field 1 length-delimited, 18 is field 2, 26 field 3, 34 field 4 and 42 field 5, while
     * 48 = (6 << 3) | 0 is field 6 as a varint. Only PARSER calls it.
     */
    private ProcessChangeInfo(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        // Local bit 0x00000004 records that cacheData_ has been replaced by a private ArrayList,
        // so later elements append to it and the finally block knows the list must be frozen.
        int mutable_bitField0_ = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // A tag of 0 means the input is exhausted, which ends the loop normally.
                        done = true;
                        break;
                    case 10: {
                        ChangeBatch.Builder subBuilder = null;
                        // A singular message field may appear more than once in the input. The
                        // later occurrence is merged into the earlier one instead of replacing it,
                        // so sub-fields set only in the first occurrence survive.
                        if (changeBatch_ != null) {
                            subBuilder = changeBatch_.toBuilder();
                        }
                        // readMessage reads the length prefix and parses just that many bytes with
                        // the nested type's own parser.
                        changeBatch_ = input.readMessage(ChangeBatch.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(changeBatch_);
                            // buildPartial skips the initialization check on the merged result;
                            // the surrounding parse does not require it.
                            changeBatch_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // The bytes must be valid UTF-8 or the read throws. A repeated endpoint
                        // tag simply overwrites the earlier value, so the last one wins.
                        java.lang.String s = input.readStringRequireUtf8();

                        endpoint_ = s;
                        break;
                    }
                    case 26: {
                        // Only the first element takes this branch and replaces the shared empty
                        // list from this() with a new ArrayList; every later element appends to
                        // that list.
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            cacheData_ = new java.util.ArrayList<com.vmware.sync.MapPair>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        cacheData_.add(
                                input.readMessage(com.vmware.sync.MapPair.parser(), extensionRegistry));
                        break;
                    }
                    case 34: {
                        FullEnumerationChangeBatch.Builder subBuilder = null;
                        if (fullEnumerationChangeBatch_ != null) {
                            subBuilder = fullEnumerationChangeBatch_.toBuilder();
                        }
                        fullEnumerationChangeBatch_ =
                                input.readMessage(FullEnumerationChangeBatch.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(fullEnumerationChangeBatch_);
                            fullEnumerationChangeBatch_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 42: {
                        SyncOperationStats.Builder subBuilder = null;
                        if (opStats_ != null) {
                            subBuilder = opStats_.toBuilder();
                        }
                        opStats_ = input.readMessage(SyncOperationStats.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(opStats_);
                            opStats_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 48: {
                        // The enum arrives as a plain varint number.
                        int rawValue = input.readEnum();

                        // The raw number is kept even when no enum constant has it, so unknown
                        // values round-trip; the typed getter reports such values as UNRECOGNIZED.
                        serializationType_ = rawValue;
                        break;
                    }
                    default: {
                        // Unrecognised tags are stored in the unknown-field builder. A false
                        // return signals an end-group tag, which stops the loop.
                        if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly parsed message, so a caller can still inspect the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped in the protobuf exception type and carries the same
            // partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so a partial message also ends up with a read-only
            // list and a built unknown-field set. If no element was read, the list is still the
            // shared empty list and needs no wrapping.
            if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                cacheData_ = java.util.Collections.unmodifiableList(cacheData_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    ;

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The descriptor and accessor table come from SyncProto and drive reflection-style access
        // such as setField and the generic merge path.
        return com.vmware.sync.SyncProto.internal_static_sync_ProcessChangeInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return com.vmware.sync.SyncProto.internal_static_sync_ProcessChangeInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.vmware.sync.ProcessChangeInfo.class, com.vmware.sync.ProcessChangeInfo.Builder.class);
    }

    public static final int CHANGEBATCH_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent. The getters substitute the default instance, and
     * hasChangeBatch tells the two cases apart.
     */
    private com.vmware.sync.ChangeBatch changeBatch_;

    @Override
    public boolean hasChangeBatch() {
        return changeBatch_ != null;
    }

    @Override
    public com.vmware.sync.ChangeBatch getChangeBatch() {
        // Never returns null. With no batch present it returns ChangeBatch's shared default
        // instance, so callers must use hasChangeBatch to tell an absent batch from a present but
        // empty one.
        return changeBatch_ == null ? com.vmware.sync.ChangeBatch.getDefaultInstance() : changeBatch_;
    }

    @Override
    public com.vmware.sync.ChangeBatchOrBuilder getChangeBatchOrBuilder() {
        // The message is immutable, so the value itself serves as the read-only view.
        return getChangeBatch();
    }

    public static final int ENDPOINT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter converts to the form it needs and
     * stores that form back here, so repeated calls to the same getter convert only once.
     */
    private volatile java.lang.Object endpoint_;

    @Override
    public java.lang.String getEndpoint() {
        java.lang.Object ref = endpoint_;
        // A String is returned as it is. Otherwise the stored ByteString is decoded once, and the
        // resulting String replaces it.
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            endpoint_ = s;
            return s;
        }
    }

    @Override
    public com.google.protobuf.ByteString
    getEndpointBytes() {
        java.lang.Object ref = endpoint_;
        // Encodes the String to UTF-8 and keeps the bytes, which writeTo and getSerializedSize
        // then reuse through this getter.
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            endpoint_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int CACHEDATA_FIELD_NUMBER = 3;
    /**
     * After construction, the parser and buildPartial leave this as either a shared read-only list
     * or an unmodifiable wrapper, and the getters return it without copying.
     */
    private java.util.List<com.vmware.sync.MapPair> cacheData_;

    @Override
    public java.util.List<com.vmware.sync.MapPair> getCacheDataList() {
        return cacheData_;
    }

    @Override
    public java.util.List<? extends com.vmware.sync.MapPairOrBuilder>
    getCacheDataOrBuilderList() {
        return cacheData_;
    }

    @Override
    public int getCacheDataCount() {
        return cacheData_.size();
    }

    @Override
    public com.vmware.sync.MapPair getCacheData(int index) {
        // The index must lie in 0..count-1; any other index makes the list throw
        // IndexOutOfBoundsException.
        return cacheData_.get(index);
    }

    @Override
    public com.vmware.sync.MapPairOrBuilder getCacheDataOrBuilder(
            int index) {
        return cacheData_.get(index);
    }

    public static final int FULLENUMERATIONCHANGEBATCH_FIELD_NUMBER = 4;
    /**
     * Follows the same rule as changeBatch_: null means absent, and the getters fall back to the
     * default instance.
     */
    private FullEnumerationChangeBatch fullEnumerationChangeBatch_;

    @Override
    public boolean hasFullEnumerationChangeBatch() {
        return fullEnumerationChangeBatch_ != null;
    }

    @Override
    public FullEnumerationChangeBatch getFullEnumerationChangeBatch() {
        return fullEnumerationChangeBatch_ == null ? FullEnumerationChangeBatch.getDefaultInstance() : fullEnumerationChangeBatch_;
    }

    @Override
    public FullEnumerationChangeBatchOrBuilder getFullEnumerationChangeBatchOrBuilder() {
        return getFullEnumerationChangeBatch();
    }

    public static final int OPSTATS_FIELD_NUMBER = 5;
    /**
     * Follows the same rule as changeBatch_: null means absent, and the getters fall back to the
     * default instance.
     */
    private SyncOperationStats opStats_;

    @Override
    public boolean hasOpStats() {
        return opStats_ != null;
    }

    @Override
    public SyncOperationStats getOpStats() {
        return opStats_ == null ? SyncOperationStats.getDefaultInstance() : opStats_;
    }

    @Override
    public SyncOperationStatsOrBuilder getOpStatsOrBuilder() {
        return getOpStats();
    }

    public static final int SERIALIZATIONTYPE_FIELD_NUMBER = 6;
    /**
     * The raw enum number as read or set. It is not checked against the known constants.
     */
    private int serializationType_;

    @Override
    public int getSerializationTypeValue() {
        return serializationType_;
    }

    @Override
    public SerializationType.SerializationTypeEnum getSerializationType() {
        @SuppressWarnings("deprecation")
        SerializationType.SerializationTypeEnum result = SerializationType.SerializationTypeEnum.valueOf(serializationType_);
        return result == null ? SerializationType.SerializationTypeEnum.UNRECOGNIZED : result;
    }

    /**
     * Caches the initialization check: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked here, so the first call stores 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in field-number order, each only when it differs from its default.
        // These conditions must match getSerializedSize exactly, because callers size their output
        // buffers from that value.
        if (changeBatch_ != null) {
            output.writeMessage(1, getChangeBatch());
        }
        // An empty endpoint is not written, so a parsed copy reads it back as the empty string,
        // the same as an unset one.
        if (!getEndpointBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 2, endpoint_);
        }
        // Each list element is written as its own field-3 record, in list order, which is how the
        // parser rebuilds the list.
        for (int i = 0; i < cacheData_.size(); i++) {
            output.writeMessage(3, cacheData_.get(i));
        }
        if (fullEnumerationChangeBatch_ != null) {
            output.writeMessage(4, getFullEnumerationChangeBatch());
        }
        if (opStats_ != null) {
            output.writeMessage(5, getOpStats());
        }
        // The enum is left out whenever its number equals that of the BYTE constant.
        if (serializationType_ != SerializationType.SerializationTypeEnum.BYTE.getNumber()) {
            output.writeEnum(6, serializationType_);
        }
        // Unknown fields kept from parsing are appended after the known ones.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation. The message is immutable, so the cached
        // value stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (changeBatch_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getChangeBatch());
        }
        if (!getEndpointBytes().isEmpty()) {
            // Counts the tag, the length varint and the UTF-8 bytes. For endpoint "abc" that is 1
            // + 1 + 3 = 5 bytes.
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, endpoint_);
        }
        for (int i = 0; i < cacheData_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, cacheData_.get(i));
        }
        if (fullEnumerationChangeBatch_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, getFullEnumerationChangeBatch());
        }
        if (opStats_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, getOpStats());
        }
        if (serializationType_ != SerializationType.SerializationTypeEnum.BYTE.getNumber()) {
            // Counts the one-byte tag plus the varint of the number. For number 1 that is 1 + 1 =
            // 2 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(6, serializationType_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        // Identity short-cuts the field comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.vmware.sync.ProcessChangeInfo)) {
            // An object of another type falls back to the base class comparison.
            return super.equals(obj);
        }
        com.vmware.sync.ProcessChangeInfo other = (com.vmware.sync.ProcessChangeInfo) obj;

        boolean result = true;
        // Sub-message fields compare presence first, so an absent batch never equals a present but
        // empty one.
        result = result && (hasChangeBatch() == other.hasChangeBatch());
        if (hasChangeBatch()) {
            result = result && getChangeBatch()
                    .equals(other.getChangeBatch());
        }
        // Endpoints compare as decoded strings, whichever form each side currently caches.
        result = result && getEndpoint()
                .equals(other.getEndpoint());
        // List equality is element by element and depends on order: [a, b] does not equal [b, a].
        result = result && getCacheDataList()
                .equals(other.getCacheDataList());
        result = result && (hasFullEnumerationChangeBatch() == other.hasFullEnumerationChangeBatch());
        if (hasFullEnumerationChangeBatch()) {
            result = result && getFullEnumerationChangeBatch()
                    .equals(other.getFullEnumerationChangeBatch());
        }
        result = result && (hasOpStats() == other.hasOpStats());
        if (hasOpStats()) {
            result = result && getOpStats()
                    .equals(other.getOpStats());
        }
        // Compares raw numbers, so two different unknown values are unequal even though both read
        // as UNRECOGNIZED.
        result = result && serializationType_ == other.serializationType_;
        // Unknown fields count too, so two messages with the same known fields but different
        // unknown data are unequal.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; a real hash of 0 is simply recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each present field's number and value, using fixed
        // multipliers. The presence tests mirror those in equals, so messages that are equal get
        // equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasChangeBatch()) {
            hash = (37 * hash) + CHANGEBATCH_FIELD_NUMBER;
            hash = (53 * hash) + getChangeBatch().hashCode();
        }
        hash = (37 * hash) + ENDPOINT_FIELD_NUMBER;
        hash = (53 * hash) + getEndpoint().hashCode();
        // An empty list adds nothing, just as it is absent from the encoded form.
        if (getCacheDataCount() > 0) {
            hash = (37 * hash) + CACHEDATA_FIELD_NUMBER;
            hash = (53 * hash) + getCacheDataList().hashCode();
        }
        if (hasFullEnumerationChangeBatch()) {
            hash = (37 * hash) + FULLENUMERATIONCHANGEBATCH_FIELD_NUMBER;
            hash = (53 * hash) + getFullEnumerationChangeBatch().hashCode();
        }
        if (hasOpStats()) {
            hash = (37 * hash) + OPSTATS_FIELD_NUMBER;
            hash = (53 * hash) + getOpStats().hashCode();
        }
        hash = (37 * hash) + SERIALIZATIONTYPE_FIELD_NUMBER;
        hash = (53 * hash) + serializationType_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands the data to PARSER, which builds the message with the stream
     * constructor. The in-memory forms throw InvalidProtocolBufferException on malformed data.
     */
    public static com.vmware.sync.ProcessChangeInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.vmware.sync.ProcessChangeInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.vmware.sync.ProcessChangeInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.vmware.sync.ProcessChangeInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.vmware.sync.ProcessChangeInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.vmware.sync.ProcessChangeInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream forms let an IOException from the stream itself surface unwrapped, instead of
     * inside a protobuf exception.
     */
    public static com.vmware.sync.ProcessChangeInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.vmware.sync.ProcessChangeInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages
     * written one after another can be read from the same stream.
     */
    public static com.vmware.sync.ProcessChangeInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.vmware.sync.ProcessChangeInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.vmware.sync.ProcessChangeInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.vmware.sync.ProcessChangeInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the empty default instance, whose toBuilder gives a fresh Builder without
     * merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields into a fresh builder through the typed mergeFrom.
     */
    public static Builder newBuilder(com.vmware.sync.ProcessChangeInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so that case skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged; this is
        // the path used when the message is edited as a nested field of another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <p>
     * Protobuf type {@code sync.ProcessChangeInfo}
     * </p>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:sync.ProcessChangeInfo)
            com.vmware.sync.ProcessChangeInfoOrBuilder {
        /**
         * Builder rule for message and list fields: each value lives either in its plain field or
         * in its field builder, never in both. Creating the field builder nulls the plain field,
         * and every accessor checks first whether the field builder exists.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return com.vmware.sync.SyncProto.internal_static_sync_ProcessChangeInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.vmware.sync.SyncProto.internal_static_sync_ProcessChangeInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.vmware.sync.ProcessChangeInfo.class, com.vmware.sync.ProcessChangeInfo.Builder.class);
        }

        // Construct using com.vmware.sync.ProcessChangeInfo.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the library flag alwaysUseFieldBuilders is set, the list field builder is created
         * at once; otherwise it is created on the first call of a builder-returning list accessor.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getCacheDataFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Dropping a field-builder reference detaches any nested builder handed out earlier,
            // so later edits through that builder are not reflected in messages built from here.
            super.clear();
            if (changeBatchBuilder_ == null) {
                changeBatch_ = null;
            } else {
                changeBatch_ = null;
                changeBatchBuilder_ = null;
            }
            endpoint_ = "";

            if (cacheDataBuilder_ == null) {
                cacheData_ = java.util.Collections.emptyList();
                // Clearing the mutable bit makes the next edit copy the list instead of writing
                // into the shared empty list.
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                cacheDataBuilder_.clear();
            }
            if (fullEnumerationChangeBatchBuilder_ == null) {
                fullEnumerationChangeBatch_ = null;
            } else {
                fullEnumerationChangeBatch_ = null;
                fullEnumerationChangeBatchBuilder_ = null;
            }
            if (opStatsBuilder_ == null) {
                opStats_ = null;
            } else {
                opStats_ = null;
                opStatsBuilder_ = null;
            }
            // Number 0 is the same value the message constructor uses.
            serializationType_ = 0;

            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return com.vmware.sync.SyncProto.internal_static_sync_ProcessChangeInfo_descriptor;
        }

        @Override
        public com.vmware.sync.ProcessChangeInfo getDefaultInstanceForType() {
            return com.vmware.sync.ProcessChangeInfo.getDefaultInstance();
        }

        @Override
        public com.vmware.sync.ProcessChangeInfo build() {
            // build adds only the initialization check to buildPartial, and that check always
            // passes for this message.
            com.vmware.sync.ProcessChangeInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.vmware.sync.ProcessChangeInfo buildPartial() {
            com.vmware.sync.ProcessChangeInfo result = new com.vmware.sync.ProcessChangeInfo(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (changeBatchBuilder_ == null) {
                // Without a field builder, the message receives the same reference the builder
                // holds.
                result.changeBatch_ = changeBatch_;
            } else {
                result.changeBatch_ = changeBatchBuilder_.build();
            }
            result.endpoint_ = endpoint_;
            if (cacheDataBuilder_ == null) {
                // The list is frozen and its mutable bit cleared so the built message and this
                // builder can share it. Any later builder edit copies it first through
                // ensureCacheDataIsMutable, which leaves the built message unchanged. Example: add
                // a, buildPartial, add b gives a message holding [a] and a builder holding [a, b].
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    cacheData_ = java.util.Collections.unmodifiableList(cacheData_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.cacheData_ = cacheData_;
            } else {
                result.cacheData_ = cacheDataBuilder_.build();
            }
            if (fullEnumerationChangeBatchBuilder_ == null) {
                result.fullEnumerationChangeBatch_ = fullEnumerationChangeBatch_;
            } else {
                result.fullEnumerationChangeBatch_ = fullEnumerationChangeBatchBuilder_.build();
            }
            if (opStatsBuilder_ == null) {
                result.opStats_ = opStats_;
            } else {
                result.opStats_ = opStatsBuilder_.build();
            }
            result.serializationType_ = serializationType_;
            // The message keeps no presence bits, so this stores 0.
            result.bitField0_ = to_bitField0_;
            // onBuilt resets the base builder's change tracking after a message is produced.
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
            // A message of this exact type takes the typed merge below. Any other message type is
            // merged field by field by the base class using the descriptor.
            if (other instanceof com.vmware.sync.ProcessChangeInfo) {
                return mergeFrom((com.vmware.sync.ProcessChangeInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.vmware.sync.ProcessChangeInfo other) {
            // Merging the shared default would change nothing, so the method returns at once.
            if (other == com.vmware.sync.ProcessChangeInfo.getDefaultInstance()) return this;
            if (other.hasChangeBatch()) {
                // A present batch is merged recursively into the current one, not substituted for
                // it.
                mergeChangeBatch(other.getChangeBatch());
            }
            // An empty endpoint counts as unset and leaves the current value alone. Otherwise the
            // other side's stored form, String or ByteString, is taken as it is.
            if (!other.getEndpoint().isEmpty()) {
                endpoint_ = other.endpoint_;
                onChanged();
            }
            if (cacheDataBuilder_ == null) {
                // Lists are appended, so [a] merged with [b, c] gives [a, b, c]. If this list is
                // empty, the other's read-only list is shared outright with the mutable bit
                // cleared, so a later edit copies it.
                if (!other.cacheData_.isEmpty()) {
                    if (cacheData_.isEmpty()) {
                        cacheData_ = other.cacheData_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureCacheDataIsMutable();
                        cacheData_.addAll(other.cacheData_);
                    }
                    onChanged();
                }
            } else {
                if (!other.cacheData_.isEmpty()) {
                    // An empty field builder allows the same sharing shortcut: the builder is
                    // disposed, the other list is taken over, and a new field builder is made only
                    // when the always-use flag is set.
                    if (cacheDataBuilder_.isEmpty()) {
                        cacheDataBuilder_.dispose();
                        cacheDataBuilder_ = null;
                        cacheData_ = other.cacheData_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        cacheDataBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getCacheDataFieldBuilder() : null;
                    } else {
                        cacheDataBuilder_.addAllMessages(other.cacheData_);
                    }
                }
            }
            if (other.hasFullEnumerationChangeBatch()) {
                mergeFullEnumerationChangeBatch(other.getFullEnumerationChangeBatch());
            }
            if (other.hasOpStats()) {
                mergeOpStats(other.getOpStats());
            }
            // Only a nonzero enum number overwrites the current one, so a zero in the other
            // message never resets a value set here.
            if (other.serializationType_ != 0) {
                setSerializationTypeValue(other.getSerializationTypeValue());
            }
            // Unknown fields from both sides are combined.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder can always be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Parses into a separate message first and then merges it, so fields already in the
            // builder are kept and combined under the rules of the typed mergeFrom.
            com.vmware.sync.ProcessChangeInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On malformed input, the finally block still merges the fields read before the
                // error. The exception is then rethrown, unwrapped to its underlying IOException
                // when it carries one.
                parsedMessage = (com.vmware.sync.ProcessChangeInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Only bit 0x00000004 is used. It is set while cacheData_ is a private ArrayList that this
         * builder may change in place.
         */
        private int bitField0_;

        /**
         * With no field builder, null here means the batch is absent.
         */
        private com.vmware.sync.ChangeBatch changeBatch_ = null;
        private com.google.protobuf.SingleFieldBuilderV3<
                com.vmware.sync.ChangeBatch, com.vmware.sync.ChangeBatch.Builder, com.vmware.sync.ChangeBatchOrBuilder> changeBatchBuilder_;

        public boolean hasChangeBatch() {
            // Presence counts the field builder as well: once a nested builder has been requested,
            // the field reads as present even if nothing was set on it.
            return changeBatchBuilder_ != null || changeBatch_ != null;
        }

        public com.vmware.sync.ChangeBatch getChangeBatch() {
            if (changeBatchBuilder_ == null) {
                return changeBatch_ == null ? com.vmware.sync.ChangeBatch.getDefaultInstance() : changeBatch_;
            } else {
                return changeBatchBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected when the value is stored directly; when a field builder exists, the
         * value goes to that builder.
         */
        public Builder setChangeBatch(com.vmware.sync.ChangeBatch value) {
            if (changeBatchBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                changeBatch_ = value;
                onChanged();
            } else {
                changeBatchBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * The given builder is built at once, so later edits to it do not change this field.
         */
        public Builder setChangeBatch(
                com.vmware.sync.ChangeBatch.Builder builderForValue) {
            if (changeBatchBuilder_ == null) {
                changeBatch_ = builderForValue.build();
                onChanged();
            } else {
                changeBatchBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With a current value, the set fields of value are merged over it through a temporary
         * builder. With no current value, value is stored as it is.
         */
        public Builder mergeChangeBatch(com.vmware.sync.ChangeBatch value) {
            if (changeBatchBuilder_ == null) {
                if (changeBatch_ != null) {
                    changeBatch_ =
                            com.vmware.sync.ChangeBatch.newBuilder(changeBatch_).mergeFrom(value).buildPartial();
                } else {
                    changeBatch_ = value;
                }
                onChanged();
            } else {
                changeBatchBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Dropping the field builder returns the field to the plain, absent state.
         */
        public Builder clearChangeBatch() {
            if (changeBatchBuilder_ == null) {
                changeBatch_ = null;
                onChanged();
            } else {
                changeBatch_ = null;
                changeBatchBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches the field to field-builder mode and returns the nested builder, which edits
         * this field in place. The nested builder starts from the current value, or from the
         * default instance if none is set.
         */
        public com.vmware.sync.ChangeBatch.Builder getChangeBatchBuilder() {

            onChanged();
            return getChangeBatchFieldBuilder().getBuilder();
        }

        public com.vmware.sync.ChangeBatchOrBuilder getChangeBatchOrBuilder() {
            if (changeBatchBuilder_ != null) {
                return changeBatchBuilder_.getMessageOrBuilder();
            } else {
                return changeBatch_ == null ?
                        com.vmware.sync.ChangeBatch.getDefaultInstance() : changeBatch_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                com.vmware.sync.ChangeBatch, com.vmware.sync.ChangeBatch.Builder, com.vmware.sync.ChangeBatchOrBuilder>
        getChangeBatchFieldBuilder() {
            // Creation moves the current value, or the default instance, into the field builder
            // and nulls the plain field, so there is only one owner.
            if (changeBatchBuilder_ == null) {
                changeBatchBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.vmware.sync.ChangeBatch, com.vmware.sync.ChangeBatch.Builder, com.vmware.sync.ChangeBatchOrBuilder>(
                        getChangeBatch(),
                        getParentForChildren(),
                        isClean());
                changeBatch_ = null;
            }
            return changeBatchBuilder_;
        }

        /**
         * Uses the same String-or-ByteString caching as the message field.
         */
        private Object endpoint_ = "";

        public String getEndpoint() {
            Object ref = endpoint_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                endpoint_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public com.google.protobuf.ByteString
        getEndpointBytes() {
            Object ref = endpoint_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                endpoint_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Null is rejected. The value is stored as a String and converted to bytes only when bytes
         * are asked for.
         */
        public Builder setEndpoint(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            endpoint_ = value;
            onChanged();
            return this;
        }

        public Builder clearEndpoint() {

            // Resets to the default instance's value, which is the empty string.
            endpoint_ = getDefaultInstance().getEndpoint();
            onChanged();
            return this;
        }

        public Builder setEndpointBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected with an IllegalArgumentException, so
            // getEndpoint can always decode what is stored.
            checkByteStringIsUtf8(value);

            endpoint_ = value;
            onChanged();
            return this;
        }

        private java.util.List<MapPair> cacheData_ = java.util.Collections.emptyList();
        /**
         * Copy on write: the first edit after the list was shared or frozen copies it into a new
         * ArrayList and sets the bit; later edits reuse that copy until the next buildPartial.
         */
        private void ensureCacheDataIsMutable() {
            if ((bitField0_ & 0x00000004) != 0x00000004) {
                cacheData_ = new java.util.ArrayList<MapPair>(cacheData_);
                bitField0_ |= 0x00000004;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                com.vmware.sync.MapPair, com.vmware.sync.MapPair.Builder, com.vmware.sync.MapPairOrBuilder> cacheDataBuilder_;

        public java.util.List<com.vmware.sync.MapPair> getCacheDataList() {
            if (cacheDataBuilder_ == null) {
                // Returns a read-only view, so callers must use the add, set and remove methods to
                // change the list.
                return java.util.Collections.unmodifiableList(cacheData_);
            } else {
                return cacheDataBuilder_.getMessageList();
            }
        }

        public int getCacheDataCount() {
            if (cacheDataBuilder_ == null) {
                return cacheData_.size();
            } else {
                return cacheDataBuilder_.getCount();
            }
        }

        public com.vmware.sync.MapPair getCacheData(int index) {
            if (cacheDataBuilder_ == null) {
                return cacheData_.get(index);
            } else {
                return cacheDataBuilder_.getMessage(index);
            }
        }

        /**
         * The index must lie in 0..count-1, and null elements are rejected.
         */
        public Builder setCacheData(
                int index, com.vmware.sync.MapPair value) {
            if (cacheDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCacheDataIsMutable();
                cacheData_.set(index, value);
                onChanged();
            } else {
                cacheDataBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setCacheData(
                int index, com.vmware.sync.MapPair.Builder builderForValue) {
            if (cacheDataBuilder_ == null) {
                ensureCacheDataIsMutable();
                cacheData_.set(index, builderForValue.build());
                onChanged();
            } else {
                cacheDataBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addCacheData(com.vmware.sync.MapPair value) {
            if (cacheDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCacheDataIsMutable();
                cacheData_.add(value);
                onChanged();
            } else {
                cacheDataBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * The index may range from 0 to count; the element is inserted before that position, and
         * an index equal to count appends.
         */
        public Builder addCacheData(
                int index, com.vmware.sync.MapPair value) {
            if (cacheDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCacheDataIsMutable();
                cacheData_.add(index, value);
                onChanged();
            } else {
                cacheDataBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addCacheData(
                com.vmware.sync.MapPair.Builder builderForValue) {
            if (cacheDataBuilder_ == null) {
                ensureCacheDataIsMutable();
                cacheData_.add(builderForValue.build());
                onChanged();
            } else {
                cacheDataBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addCacheData(
                int index, com.vmware.sync.MapPair.Builder builderForValue) {
            if (cacheDataBuilder_ == null) {
                ensureCacheDataIsMutable();
                cacheData_.add(index, builderForValue.build());
                onChanged();
            } else {
                cacheDataBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllCacheData(
                Iterable<? extends com.vmware.sync.MapPair> values) {
            if (cacheDataBuilder_ == null) {
                ensureCacheDataIsMutable();
                // The library helper adds each element of values to the list and throws
                // NullPointerException on a null element.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, cacheData_);
                onChanged();
            } else {
                cacheDataBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearCacheData() {
            if (cacheDataBuilder_ == null) {
                // Restores the shared empty list and clears the mutable bit, so nothing writes
                // into that list.
                cacheData_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                cacheDataBuilder_.clear();
            }
            return this;
        }

        public Builder removeCacheData(int index) {
            if (cacheDataBuilder_ == null) {
                ensureCacheDataIsMutable();
                // Later elements shift down by one; an index outside 0..count-1 throws.
                cacheData_.remove(index);
                onChanged();
            } else {
                cacheDataBuilder_.remove(index);
            }
            return this;
        }

        public com.vmware.sync.MapPair.Builder getCacheDataBuilder(
                int index) {
            // Switches the list to field-builder mode and returns a nested builder whose edits
            // change element index in place.
            return getCacheDataFieldBuilder().getBuilder(index);
        }

        public com.vmware.sync.MapPairOrBuilder getCacheDataOrBuilder(
                int index) {
            if (cacheDataBuilder_ == null) {
                return cacheData_.get(index);
            } else {
                return cacheDataBuilder_.getMessageOrBuilder(index);
            }
        }

        public java.util.List<? extends com.vmware.sync.MapPairOrBuilder>
        getCacheDataOrBuilderList() {
            if (cacheDataBuilder_ != null) {
                return cacheDataBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(cacheData_);
            }
        }

        public com.vmware.sync.MapPair.Builder addCacheDataBuilder() {
            // Appends a default MapPair and returns its builder for in-place editing.
            return getCacheDataFieldBuilder().addBuilder(
                    com.vmware.sync.MapPair.getDefaultInstance());
        }

        public com.vmware.sync.MapPair.Builder addCacheDataBuilder(
                int index) {
            return getCacheDataFieldBuilder().addBuilder(
                    index, com.vmware.sync.MapPair.getDefaultInstance());
        }

        public java.util.List<com.vmware.sync.MapPair.Builder>
        getCacheDataBuilderList() {
            return getCacheDataFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                com.vmware.sync.MapPair, com.vmware.sync.MapPair.Builder, com.vmware.sync.MapPairOrBuilder>
        getCacheDataFieldBuilder() {
            if (cacheDataBuilder_ == null) {
                // Hands the current list over together with its mutable bit, which tells the field
                // builder whether it may change that list or must copy it first. cacheData_ is
                // then nulled, making the field builder the only owner.
                cacheDataBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        com.vmware.sync.MapPair, com.vmware.sync.MapPair.Builder, com.vmware.sync.MapPairOrBuilder>(
                        cacheData_,
                        ((bitField0_ & 0x00000004) == 0x00000004),
                        getParentForChildren(),
                        isClean());
                cacheData_ = null;
            }
            return cacheDataBuilder_;
        }

        /**
         * Uses the same plain-value or field-builder ownership rule as changeBatch_; null with no
         * field builder means absent.
         */
        private FullEnumerationChangeBatch fullEnumerationChangeBatch_ = null;
        private com.google.protobuf.SingleFieldBuilderV3<
                FullEnumerationChangeBatch, FullEnumerationChangeBatch.Builder, FullEnumerationChangeBatchOrBuilder> fullEnumerationChangeBatchBuilder_;

        public boolean hasFullEnumerationChangeBatch() {
            return fullEnumerationChangeBatchBuilder_ != null || fullEnumerationChangeBatch_ != null;
        }

        public FullEnumerationChangeBatch getFullEnumerationChangeBatch() {
            if (fullEnumerationChangeBatchBuilder_ == null) {
                return fullEnumerationChangeBatch_ == null ? FullEnumerationChangeBatch.getDefaultInstance() : fullEnumerationChangeBatch_;
            } else {
                return fullEnumerationChangeBatchBuilder_.getMessage();
            }
        }

        public Builder setFullEnumerationChangeBatch(FullEnumerationChangeBatch value) {
            if (fullEnumerationChangeBatchBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                fullEnumerationChangeBatch_ = value;
                onChanged();
            } else {
                fullEnumerationChangeBatchBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setFullEnumerationChangeBatch(
                FullEnumerationChangeBatch.Builder builderForValue) {
            if (fullEnumerationChangeBatchBuilder_ == null) {
                fullEnumerationChangeBatch_ = builderForValue.build();
                onChanged();
            } else {
                fullEnumerationChangeBatchBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With a current value, the set fields of value are merged over it; with none, value is
         * stored as it is.
         */
        public Builder mergeFullEnumerationChangeBatch(FullEnumerationChangeBatch value) {
            if (fullEnumerationChangeBatchBuilder_ == null) {
                if (fullEnumerationChangeBatch_ != null) {
                    fullEnumerationChangeBatch_ =
                            FullEnumerationChangeBatch.newBuilder(fullEnumerationChangeBatch_).mergeFrom(value).buildPartial();
                } else {
                    fullEnumerationChangeBatch_ = value;
                }
                onChanged();
            } else {
                fullEnumerationChangeBatchBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearFullEnumerationChangeBatch() {
            if (fullEnumerationChangeBatchBuilder_ == null) {
                fullEnumerationChangeBatch_ = null;
                onChanged();
            } else {
                fullEnumerationChangeBatch_ = null;
                fullEnumerationChangeBatchBuilder_ = null;
            }

            return this;
        }

        /**
         * Returns a nested builder that edits this field in place. Once it is requested,
         * hasFullEnumerationChangeBatch reports true.
         */
        public FullEnumerationChangeBatch.Builder getFullEnumerationChangeBatchBuilder() {

            onChanged();
            return getFullEnumerationChangeBatchFieldBuilder().getBuilder();
        }

        public FullEnumerationChangeBatchOrBuilder getFullEnumerationChangeBatchOrBuilder() {
            if (fullEnumerationChangeBatchBuilder_ != null) {
                return fullEnumerationChangeBatchBuilder_.getMessageOrBuilder();
            } else {
                return fullEnumerationChangeBatch_ == null ?
                        FullEnumerationChangeBatch.getDefaultInstance() : fullEnumerationChangeBatch_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                FullEnumerationChangeBatch, FullEnumerationChangeBatch.Builder, FullEnumerationChangeBatchOrBuilder>
        getFullEnumerationChangeBatchFieldBuilder() {
            if (fullEnumerationChangeBatchBuilder_ == null) {
                fullEnumerationChangeBatchBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        FullEnumerationChangeBatch, FullEnumerationChangeBatch.Builder, FullEnumerationChangeBatchOrBuilder>(
                        getFullEnumerationChangeBatch(),
                        getParentForChildren(),
                        isClean());
                fullEnumerationChangeBatch_ = null;
            }
            return fullEnumerationChangeBatchBuilder_;
        }

        /**
         * Uses the same plain-value or field-builder ownership rule as changeBatch_; null with no
         * field builder means absent.
         */
        private SyncOperationStats opStats_ = null;
        private com.google.protobuf.SingleFieldBuilderV3<
                SyncOperationStats, SyncOperationStats.Builder, SyncOperationStatsOrBuilder> opStatsBuilder_;

        public boolean hasOpStats() {
            return opStatsBuilder_ != null || opStats_ != null;
        }

        public SyncOperationStats getOpStats() {
            if (opStatsBuilder_ == null) {
                return opStats_ == null ? SyncOperationStats.getDefaultInstance() : opStats_;
            } else {
                return opStatsBuilder_.getMessage();
            }
        }

        public Builder setOpStats(SyncOperationStats value) {
            if (opStatsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                opStats_ = value;
                onChanged();
            } else {
                opStatsBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setOpStats(
                SyncOperationStats.Builder builderForValue) {
            if (opStatsBuilder_ == null) {
                opStats_ = builderForValue.build();
                onChanged();
            } else {
                opStatsBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With a current value, the set fields of value are merged over it; with none, value is
         * stored as it is.
         */
        public Builder mergeOpStats(SyncOperationStats value) {
            if (opStatsBuilder_ == null) {
                if (opStats_ != null) {
                    opStats_ =
                            SyncOperationStats.newBuilder(opStats_).mergeFrom(value).buildPartial();
                } else {
                    opStats_ = value;
                }
                onChanged();
            } else {
                opStatsBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearOpStats() {
            if (opStatsBuilder_ == null) {
                opStats_ = null;
                onChanged();
            } else {
                opStats_ = null;
                opStatsBuilder_ = null;
            }

            return this;
        }

        /**
         * Returns a nested builder that edits this field in place. Once it is requested,
         * hasOpStats reports true.
         */
        public SyncOperationStats.Builder getOpStatsBuilder() {

            onChanged();
            return getOpStatsFieldBuilder().getBuilder();
        }

        public SyncOperationStatsOrBuilder getOpStatsOrBuilder() {
            if (opStatsBuilder_ != null) {
                return opStatsBuilder_.getMessageOrBuilder();
            } else {
                return opStats_ == null ?
                        SyncOperationStats.getDefaultInstance() : opStats_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                SyncOperationStats, SyncOperationStats.Builder, SyncOperationStatsOrBuilder>
        getOpStatsFieldBuilder() {
            if (opStatsBuilder_ == null) {
                opStatsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        SyncOperationStats, SyncOperationStats.Builder, SyncOperationStatsOrBuilder>(
                        getOpStats(),
                        getParentForChildren(),
                        isClean());
                opStats_ = null;
            }
            return opStatsBuilder_;
        }

        /**
         * Holds the raw enum number, which stays 0 until something sets it.
         */
        private int serializationType_ = 0;

        public int getSerializationTypeValue() {
            return serializationType_;
        }

        /**
         * Accepts any int, including numbers with no enum constant; such numbers are kept and
         * encoded as they are.
         */
        public Builder setSerializationTypeValue(int value) {
            serializationType_ = value;
            onChanged();
            return this;
        }

        public SerializationType.SerializationTypeEnum getSerializationType() {
            @SuppressWarnings("deprecation")
            SerializationType.SerializationTypeEnum result = SerializationType.SerializationTypeEnum.valueOf(serializationType_);
            // A number that matches no constant reads as UNRECOGNIZED.
            return result == null ? SerializationType.SerializationTypeEnum.UNRECOGNIZED : result;
        }

        public Builder setSerializationType(SerializationType.SerializationTypeEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number.
            serializationType_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearSerializationType() {

            serializationType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Delegates to the base builder's proto3 form of setting unknown fields.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:sync.ProcessChangeInfo)
    }

    // @@protoc_insertion_point(class_scope:sync.ProcessChangeInfo)
    private static final com.vmware.sync.ProcessChangeInfo DEFAULT_INSTANCE;

    static {
        // Created once at class load with every field at its default. newBuilder and every
        // absent-field fallback derive from it.
        DEFAULT_INSTANCE = new com.vmware.sync.ProcessChangeInfo();
    }

    public static com.vmware.sync.ProcessChangeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<ProcessChangeInfo>
            PARSER = new com.google.protobuf.AbstractParser<ProcessChangeInfo>() {
        @Override
        public ProcessChangeInfo parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Each parse runs the stream constructor. The builder's stream-based mergeFrom relies
            // on the partial message that this constructor attaches to its exceptions.
            return new ProcessChangeInfo(input, extensionRegistry);
        }
    };

    /**
     * Returns the one shared parser, the same instance that getParserForType returns.
     */
    public static com.google.protobuf.Parser<ProcessChangeInfo> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<ProcessChangeInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public com.vmware.sync.ProcessChangeInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
