/*
 * Holds a protobuf message type with no declared fields, plus its nested conflict-resolution enum,
 * so every field read into it is kept as an unknown field and written back out unchanged. Parsing
 * runs through the static PARSER, which calls the private stream constructor, and the parseFrom
 * overloads, parser() and the Builder's stream merge all reach it. Builders start from
 * DEFAULT_INSTANCE and merge only unknown fields, and buildPartial hands the builder to the
 * private message constructor. Size and hash are cached in inherited memo fields. The type's shape
 * comes from the descriptor and accessor table held in SyncProto.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ConflictResolutionPolicy extends GeneratedMessageV3 implements ConflictResolutionPolicyOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use ConflictResolutionPolicy.newBuilder() to construct.
    private ConflictResolutionPolicy(GeneratedMessageV3.Builder<?> builder) {
        // Copies the builder's state, which here is only its unknown fields, into the new message
        // through the base constructor; the raw cast only bridges the wildcard type.
        super((GeneratedMessageV3.Builder) builder);
    }
    /**
     * Leaves every field at its default, and is used both for DEFAULT_INSTANCE and as the first
     * step of the stream constructor.
     */
    private ConflictResolutionPolicy() {
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until the input ends and stores each field in an unknown-field set, since the
     * type declares none of its own; PARSER is its only caller.
     */
    private ConflictResolutionPolicy(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            while(!done) {
                // readTag returns 0 at the end of the stream or at a limit the caller set, which
                // ends the loop.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // parseUnknownFieldProto3 keeps the field and returns false on an
                        // end-group tag, which stops reading; for example, the bytes 08 01 (field
                        // 1, varint, value 1) are stored as unknown field 1 holding 1.
                        if(!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so callers can recover whatever was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps plain I/O failures so this constructor throws only
            // InvalidProtocolBufferException, still with the partial message attached.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the unfinished message attached above still
            // carries every field read up to the error.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor getDescriptor() {
        return SyncProto.internal_static_sync_ConflictResolutionPolicy_descriptor;
    }
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on first use, so reflective getField and setField calls work.
        return SyncProto.internal_static_sync_ConflictResolutionPolicy_fieldAccessorTable.ensureFieldAccessorsInitialized(ConflictResolutionPolicy.class, ConflictResolutionPolicy.Builder.class);
    }

    /**
     * The enum's descriptor is the first enum type declared in this message; UNRECOGNIZED (-1)
     * stands for wire numbers outside 0 to 2 and has no number of its own.
     */
    public static enum ConflictResolutionPolicyEnum implements ProtocolMessageEnum {
        APPLICATION_DEFINED(0),
        DESTINATION_WINS(1),
        SOURCE_WINS(2),
        UNRECOGNIZED(-1);

        public static final int APPLICATION_DEFINED_VALUE = 0;
        public static final int DESTINATION_WINS_VALUE = 1;
        public static final int SOURCE_WINS_VALUE = 2;

        public final int getNumber() {
            // UNRECOGNIZED has no wire number, so asking for one fails instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static ConflictResolutionPolicyEnum valueOf(int value) {
            // Gives exactly what forNumber gives, including null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Maps a wire number to its constant; any other number, such as 3 or -1, gives null rather
         * than UNRECOGNIZED, so callers must check for null.
         */
        public static ConflictResolutionPolicyEnum forNumber(int value) {
            switch (value) {
                case 0: return APPLICATION_DEFINED;
                case 1: return DESTINATION_WINS;
                case 2: return SOURCE_WINS;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ConflictResolutionPolicyEnum> internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * The protobuf runtime uses this lookup to turn wire numbers into constants, and it
         * returns null for unknown numbers just as forNumber does.
         */
        private static final Internal.EnumLiteMap<ConflictResolutionPolicyEnum>
                internalValueMap =
                new Internal.EnumLiteMap<ConflictResolutionPolicyEnum>() {
                    public ConflictResolutionPolicyEnum findValueByNumber(int number) {
                        return ConflictResolutionPolicyEnum.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Relies on declaration order matching descriptor order, so DESTINATION_WINS, with
            // ordinal 1, picks the descriptor value at index 1.
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 0 means this enum must stay the first enum declared inside the message in
            // SyncProto's descriptor.
            return (Descriptors.EnumDescriptor)ConflictResolutionPolicy.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once because values() copies the array on every call; valueOf indexes it by
         * descriptor index.
         */
        private static final ConflictResolutionPolicyEnum[] VALUES = values();

        public static ConflictResolutionPolicyEnum valueOf(Descriptors.EnumValueDescriptor desc) {
            // Rejects value descriptors from any other enum type, whose indexes would map to the
            // wrong constants here.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 marks a value descriptor for a number this enum does not know, and that
            // maps to UNRECOGNIZED.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        ConflictResolutionPolicyEnum(int value) {
            this.value = value;
        }


    }

    /**
     * -1 means not yet checked, 1 means complete and 0 means incomplete; this type has no required
     * fields, so only -1 and 1 ever occur.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if(isInitialized == 1) {
            return true;
        } else if(isInitialized == 0) {
            return false;
        } else {
            // With no required fields there is nothing to check, so the first call records 1 and
            // every later call returns true from the cache.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only unknown fields exist, so writing them reproduces every field that was read.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until first computed; the message is immutable, so the cached size
        // stays valid.
        int size = this.memoizedSize;
        if(size != -1) {
            return size;
        } else {
            size = 0;
            // The size is exactly the unknown fields' encoded size, which is 0 for the default
            // instance.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConflictResolutionPolicy)) {
            // Objects of any other class fall back to the inherited comparison.
            return super.equals(obj);
        }
        ConflictResolutionPolicy other = (ConflictResolutionPolicy) obj;

        boolean result = true;
        // Two instances are equal exactly when their unknown fields are equal, since there are no
        // declared fields to compare.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed, so a hash that happens to come out as 0 is
        // computed again on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starts from 41, becomes 19 * 41 + the descriptor's hash, then that times 29 plus the
        // unknown fields' hash, so the message type is mixed in before the content.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte array forms throw InvalidProtocolBufferException on
     * malformed data, and the registry forms pass their registry on to the stream constructor.
     */
    public static ConflictResolutionPolicy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return ((Parser<ConflictResolutionPolicy>)PARSER).parseFrom(data);
    }
    public static ConflictResolutionPolicy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Parser<ConflictResolutionPolicy>)PARSER).parseFrom(data, extensionRegistry);
    }
    public static ConflictResolutionPolicy parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return ((Parser<ConflictResolutionPolicy>)PARSER).parseFrom(data);
    }
    public static ConflictResolutionPolicy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Parser<ConflictResolutionPolicy>)PARSER).parseFrom(data, extensionRegistry);
    }
    public static ConflictResolutionPolicy parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((Parser<ConflictResolutionPolicy>)PARSER).parseFrom(data);
    }
    public static ConflictResolutionPolicy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Parser<ConflictResolutionPolicy>)PARSER).parseFrom(data, extensionRegistry);
    }
    public static ConflictResolutionPolicy parseFrom(InputStream input) throws IOException {
        // parseWithIOException unwraps the parser's exception so a stream failure surfaces as the
        // underlying IOException rather than a protocol exception.
        return (ConflictResolutionPolicy)GeneratedMessageV3.parseWithIOException((Parser)PARSER, (InputStream)input);
    }
    public static ConflictResolutionPolicy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConflictResolutionPolicy)GeneratedMessageV3.parseWithIOException((Parser)PARSER, (InputStream)input, (ExtensionRegistryLite)extensionRegistry);
    }
    public static ConflictResolutionPolicy parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then only that many bytes, so messages can be read one
        // after another from one stream; it returns null when the stream is already at its end.
        return (ConflictResolutionPolicy)GeneratedMessageV3.parseDelimitedWithIOException((Parser)PARSER, (InputStream)input);
    }
    public static ConflictResolutionPolicy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConflictResolutionPolicy)GeneratedMessageV3.parseDelimitedWithIOException((Parser)PARSER, (InputStream)input, (ExtensionRegistryLite)extensionRegistry);
    }
    public static ConflictResolutionPolicy parseFrom(CodedInputStream input) throws IOException {
        return (ConflictResolutionPolicy)GeneratedMessageV3.parseWithIOException((Parser)PARSER, (CodedInputStream)input);
    }
    public static ConflictResolutionPolicy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConflictResolutionPolicy)GeneratedMessageV3.parseWithIOException((Parser)PARSER, (CodedInputStream)input, (ExtensionRegistryLite)extensionRegistry);
    }
    public static ConflictResolutionPolicy.Builder newBuilder() {
        // Starts from the empty default instance, so the builder holds no unknown fields.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static ConflictResolutionPolicy.Builder newBuilder(ConflictResolutionPolicy prototype) {
        // Copies the prototype's unknown fields into a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public ConflictResolutionPolicy.Builder newBuilderForType() {
        return newBuilder();
    }
    public ConflictResolutionPolicy.Builder toBuilder() {
        // Skips the merge for DEFAULT_INSTANCE, because it holds nothing to copy.
        return this == DEFAULT_INSTANCE?new ConflictResolutionPolicy.Builder():(new ConflictResolutionPolicy.Builder()).mergeFrom(this);
    }
    protected ConflictResolutionPolicy.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent is told of changes through onChanged, so an enclosing builder learns when
        // this nested builder changes.
        ConflictResolutionPolicy.Builder builder = new ConflictResolutionPolicy.Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart of the message that holds only unknown fields; build and buildPartial
     * hand its state to the private message constructor.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<ConflictResolutionPolicy.Builder> implements ConflictResolutionPolicyOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return SyncProto.internal_static_sync_ConflictResolutionPolicy_descriptor;
        }
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SyncProto.internal_static_sync_ConflictResolutionPolicy_fieldAccessorTable.ensureFieldAccessorsInitialized(ConflictResolutionPolicy.class, ConflictResolutionPolicy.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // The check has an empty body because there are no nested message fields whose
            // builders could be created early.
            if (ConflictResolutionPolicy.alwaysUseFieldBuilders) {
            }
        }

        public ConflictResolutionPolicy.Builder clear() {
            // Clears the unknown fields kept by the base builder, which are all the state this
            // builder has.
            super.clear();
            return this;
        }
        public Descriptors.Descriptor getDescriptorForType() {
            return SyncProto.internal_static_sync_ConflictResolutionPolicy_descriptor;
        }
        public ConflictResolutionPolicy getDefaultInstanceForType() {
            return ConflictResolutionPolicy.getDefaultInstance();
        }

        public ConflictResolutionPolicy build() {
            ConflictResolutionPolicy result = this.buildPartial();
            // This check cannot fail for this type, since isInitialized always returns true.
            if(!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public ConflictResolutionPolicy buildPartial() {
            ConflictResolutionPolicy result = new ConflictResolutionPolicy(this);
            // onBuilt marks the builder clean, so the next change notifies any parent again; the
            // builder stays usable after building.
            this.onBuilt();
            return result;
        }

        public ConflictResolutionPolicy.Builder clone() {
            return (com.vmware.sync.ConflictResolutionPolicy.Builder)super.clone();
        }
        /**
         * The reflective setters here defer to the base class and only narrow the return type so
         * calls can be chained.
         */
        public ConflictResolutionPolicy.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (com.vmware.sync.ConflictResolutionPolicy.Builder)super.setField(field, value);
        }
        public ConflictResolutionPolicy.Builder clearField(Descriptors.FieldDescriptor field) {
            return (com.vmware.sync.ConflictResolutionPolicy.Builder)super.clearField(field);
        }
        public ConflictResolutionPolicy.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (com.vmware.sync.ConflictResolutionPolicy.Builder)super.clearOneof(oneof);
        }
        public ConflictResolutionPolicy.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (com.vmware.sync.ConflictResolutionPolicy.Builder)super.setRepeatedField(field, index, value);
        }
        public ConflictResolutionPolicy.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (com.vmware.sync.ConflictResolutionPolicy.Builder)super.addRepeatedField(field, value);
        }
        public ConflictResolutionPolicy.Builder mergeFrom(Message other) {
            // Sends a message of the same type to the typed merge; any other message goes through
            // the base reflective merge.
            if(other instanceof ConflictResolutionPolicy) {
                return this.mergeFrom((ConflictResolutionPolicy)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public ConflictResolutionPolicy.Builder mergeFrom(ConflictResolutionPolicy other) {
            // The identity check against the default instance skips a merge that would change
            // nothing, and so avoids calling onChanged.
            if(other == ConflictResolutionPolicy.getDefaultInstance()) {
                return this;
            }
            // Unknown fields are merged, not replaced: values for the same field number from both
            // sides are kept together.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
        }

        public final boolean isInitialized() {
            // No required fields exist, so a builder is always complete.
            return true;
        }

        /**
         * Merges whatever was parsed even when parsing fails: the finally block folds in the
         * unfinished message taken from the exception, and the error is still rethrown.
         */
        public ConflictResolutionPolicy.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ConflictResolutionPolicy parsedMessage = null;

            try {
                parsedMessage = (ConflictResolutionPolicy)ConflictResolutionPolicy.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ConflictResolutionPolicy)e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream rather than from bad data.
                throw e.unwrapIOException();
            } finally {
                if(parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public final ConflictResolutionPolicy.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return (com.vmware.sync.ConflictResolutionPolicy.Builder)super.setUnknownFieldsProto3(unknownFields);
        }
        public final ConflictResolutionPolicy.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return (com.vmware.sync.ConflictResolutionPolicy.Builder)super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The shared empty instance: newBuilder starts from it, and mergeFrom and toBuilder both
     * recognise it by identity.
     */
    private static final ConflictResolutionPolicy DEFAULT_INSTANCE = new ConflictResolutionPolicy();
    public static ConflictResolutionPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * The single parser for the type; each parse builds a fresh message through the stream
     * constructor and reports partial results through the exception.
     */
    private static final Parser<ConflictResolutionPolicy> PARSER = new AbstractParser<ConflictResolutionPolicy>() {
        public ConflictResolutionPolicy parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ConflictResolutionPolicy(input, extensionRegistry);
        }
    };
    public static Parser<ConflictResolutionPolicy> parser() {
        return PARSER;
    }
    @Override
    public Parser<ConflictResolutionPolicy> getParserForType() {
        // Lets generic protobuf code parse this type without knowing its class.
        return PARSER;
    }
    @Override
    public ConflictResolutionPolicy getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
