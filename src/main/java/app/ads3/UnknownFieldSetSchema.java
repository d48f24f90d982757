/*
 * Schema operations for the unknown fields kept on a LiteMessage, where a FieldSet holds parallel
 * tag and value arrays with a count, a mutable flag and a memoized size. Callers get a writable
 * set from getMutableFields, append with the add methods, combine sets with mergeFrom and freeze
 * them with makeImmutable, while setFields and setFieldsLite replace the set outright.
 */
package app.ads3;

import java.util.Arrays;
import java.util.Objects;

public final class UnknownFieldSetSchema extends FieldSetSchema {
    @Override
    public final int getSerializedSize(Object obj) {
        FieldSet fields = (FieldSet) obj;
        // -1 means not yet computed; the result is stored back, so later calls return it at once.
        int size = fields.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int index = 0; index < fields.count; index++) {
            // Shifting out the three wire-type bits leaves the field number.
            int fieldNumber = fields.tags[index] >>> 3;
            // Any value that is not a ByteSequence throws ClassCastException here.
            ByteSequence bytes = (ByteSequence) fields.values[index];
            // 8, 16 and 24 are the tags of fields 1, 2 and 3 with zero wire-type bits, one varint
            // byte each, and the group tag size is counted twice; field number 5 with 10 bytes
            // gives inputs 2, 2 and 12.
            int groupTagSize = CodedOutput.varintSize(8);
            int typeIdTagSize = CodedOutput.varintSize(16);
            int typeIdSize = CodedOutput.varintSize(fieldNumber) + typeIdTagSize;
            int messageTagSize = CodedOutput.varintSize(24);
            int length = bytes.size();
            size = androidx.appcompat.widget.d_2.a(groupTagSize + groupTagSize, typeIdSize, CodedOutput.varintSize(length) + length + messageTagSize, size);
        }
        fields.memoizedSize = size;
        return size;
    }

    @Override
    public final Object mergeFrom(Object obj, Object obj2) {
        FieldSet empty = FieldSet.EMPTY;
        // An empty other set leaves obj unchanged.
        if (!empty.equals(obj2)) {
            FieldSet other = (FieldSet) obj2;
            // When obj is empty, a new FieldSet built from copies of both arrays is returned
            // instead of writing into obj.
            if (empty.equals(obj)) {
                FieldSet current = (FieldSet) obj;
                int total = current.count + other.count;
                int[] tags = Arrays.copyOf(current.tags, total);
                System.arraycopy(other.tags, 0, tags, current.count, other.count);
                Object[] values = Arrays.copyOf(current.values, total);
                System.arraycopy(other.values, 0, values, current.count, other.count);
                obj = new FieldSet(total, tags, values, true);
            } else {
                FieldSet current = (FieldSet) obj;
                Objects.requireNonNull(current);
                if (!other.equals(empty)) {
                    // Appending needs a mutable set; counts 2 and 3 grow capacity to 5 and copy
                    // other's entries into slots 2 to 4.
                    if (!current.mutable) {
                        throw new UnsupportedOperationException();
                    }
                    int total = current.count + other.count;
                    current.ensureCapacity(total);
                    System.arraycopy(other.tags, 0, current.tags, current.count, other.count);
                    System.arraycopy(other.values, 0, current.values, current.count, other.count);
                    current.count = total;
                }
            }
        }
        return obj;
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((FieldSet) obj).mutable = false;
        return obj;
    }

    /**
     * Only marks the message's unknown-field set immutable; no entries are removed.
     */
    @Override
    public final void clearFields(Object obj) {
        ((LiteMessage) obj).unknownFields.mutable = false;
    }

    @Override
    public final int getSerializedSizeLite(Object obj) {
        return ((FieldSet) obj).getSerializedSize();
    }

    @Override
    public final Object getMutableFields(Object obj) {
        LiteMessage message = (LiteMessage) obj;
        FieldSet fields = message.unknownFields;
        FieldSet empty = FieldSet.EMPTY;
        // Identity check against the shared EMPTY set: a message still pointing at it gets a new
        // set of its own, so writes never reach the shared one.
        if (fields == empty) {
            fields = FieldSet.create();
            message.unknownFields = fields;
        }
        return fields;
    }

    @Override
    public final Object getFields(Object obj) {
        return ((LiteMessage) obj).unknownFields;
    }

    @Override
    public final Object newBuilder() {
        return FieldSet.create();
    }

    /**
     * Tags put the field number above three wire-type bits: 5 here, 1 for fixed64, 3 for group, 2
     * for length-delimited and 0 for varint; field 4 as fixed32 gives 37.
     */
    @Override
    public final void addFixed32(Object obj, int fieldNumber, int value) {
        ((FieldSet) obj).store((fieldNumber << 3) | 5, Integer.valueOf(value));
    }

    @Override
    public final void addFixed64(Object obj, int fieldNumber, long value) {
        ((FieldSet) obj).store((fieldNumber << 3) | 1, Long.valueOf(value));
    }

    @Override
    public final void addGroup(Object obj, int fieldNumber, Object group) {
        ((FieldSet) obj).store((fieldNumber << 3) | 3, group);
    }

    @Override
    public final void addLengthDelimited(Object obj, int fieldNumber, ByteSequence bytes) {
        ((FieldSet) obj).store((fieldNumber << 3) | 2, bytes);
    }

    @Override
    public final void addVarint(Object obj, int fieldNumber, long value) {
        ((FieldSet) obj).store(fieldNumber << 3, Long.valueOf(value));
    }

    @Override
    public final void setFields(Object obj, Object fields) {
        ((LiteMessage) obj).unknownFields = (FieldSet) fields;
    }

    @Override
    public final void setFieldsLite(Object obj, Object fields) {
        ((LiteMessage) obj).unknownFields = (FieldSet) fields;
    }

    /**
     * Returns false for every reader, so no unknown field is skipped.
     */
    @Override
    public final boolean shouldDiscard(FieldReader reader) {
        return false;
    }

    @Override
    public final void writeTo(Object obj, OutputWriter writer) {
        ((FieldSet) obj).writeTo(writer);
    }
}
