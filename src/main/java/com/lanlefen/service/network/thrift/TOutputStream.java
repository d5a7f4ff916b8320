/*
 * Defines a Thrift struct holding a binary buffer (`output_stream`, field id 1) and a 32-bit int
 * (`output_len`, field id 2). The struct can be encoded two ways: a field-tagged standard scheme
 * or a compact tuple scheme, picked per protocol by `scheme()`. The two fields track whether they
 * are set differently: `output_stream` is set when it is non-null, while `output_len` keeps its
 * own bit in `__isset_bitfield`. Accessors copy buffers on the way in and out so callers do not
 * share the stored `ByteBuffer`. Java serialization is routed through the Thrift compact protocol,
 * so `readObject`/`writeObject` use the same field encoding as `read`/`write`.
 */
package com.lanlefen.service.network.thrift;

import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class TOutputStream implements org.apache.thrift.TBase<TOutputStream, TOutputStream._Fields>, java.io.Serializable, Cloneable, Comparable<TOutputStream> {
  /**
   * Struct name passed to `writeStructBegin` by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TOutputStream");

  /**
   * Wire descriptors; binary data travels under `TType.STRING`. The ids 1 and 2 must match
   * `_Fields` and the switch cases in the standard reader.
   */
  private static final org.apache.thrift.protocol.TField OUTPUT_STREAM_FIELD_DESC = new org.apache.thrift.protocol.TField("output_stream", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField OUTPUT_LEN_FIELD_DESC = new org.apache.thrift.protocol.TField("output_len", org.apache.thrift.protocol.TType.I32, (short)2);

  /**
   * Shared factories; `scheme()` chooses between them for each `read`/`write` call.
   */
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new TOutputStreamStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new TOutputStreamTupleSchemeFactory();

  /**
   * A null buffer means the field is unset; an `int` cannot be null, so `output_len` records its
   * presence in bit 0 of `__isset_bitfield`.
   */
  public ByteBuffer output_stream;
  public int output_len;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    OUTPUT_STREAM((short)1, "output_stream"),
    OUTPUT_LEN((short)2, "output_len");

    /**
     * Filled once in the static block from every constant, keyed by wire name, for `findByName`.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids other than 1 or 2 return null rather than throwing, so callers can treat them as
      // unknown fields.
      switch(fieldId) {
        case 1: // OUTPUT_STREAM
          return OUTPUT_STREAM;
        case 2: // OUTPUT_LEN
          return OUTPUT_LEN;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, `findByThriftIdOrThrow(3)` throws with the message "Field 3 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __OUTPUT_LEN_ISSET_ID = 0;
  /**
   * Only bit 0 (`__OUTPUT_LEN_ISSET_ID`) is used; it is cleared in `readObject` because
   * deserialization bypasses the field initializer.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // `EnumMap` keyed by `_Fields`; the `true` flag on the `STRING` entry marks `output_stream` as
    // binary, not text. The finished map is made unmodifiable and registered with `FieldMetaData`
    // for lookup by class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OUTPUT_STREAM, new org.apache.thrift.meta_data.FieldMetaData("output_stream", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.OUTPUT_LEN, new org.apache.thrift.meta_data.FieldMetaData("output_len", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TOutputStream.class, metaDataMap);
  }

  public TOutputStream() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TOutputStream(TOutputStream other) {
    // The bitfield is copied so `output_len` keeps its set or unset status. The buffer is copied
    // only when non-null, so the new struct does not share it with `other`.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetOutput_stream()) {
      this.output_stream = org.apache.thrift.TBaseHelper.copyBinary(other.output_stream);
    }
    this.output_len = other.output_len;
  }

  public TOutputStream(
    ByteBuffer output_stream,
    int output_len)
  {
    this();
    // The buffer is copied, and `output_len` is marked set even when the value passed is 0.
    this.output_stream = org.apache.thrift.TBaseHelper.copyBinary(output_stream);
    this.output_len = output_len;
    setOutput_lenIsSet(true);
  }

  public TOutputStream deepCopy() {
    return new TOutputStream(this);
  }

  @Override
  public void clear() {
    // Resets both fields to their unset state and clears the `output_len` bit.
    this.output_stream = null;
    setOutput_lenIsSet(false);
    this.output_len = 0;
  }

  public byte[] getOutput_stream() {
    // `rightSize` trims the buffer to its remaining bytes, so `array()` returns exactly the
    // content. For example, a buffer with position 2 and limit 5 over a 10-byte array yields a
    // 3-byte array. The field is replaced by a copy as a side effect.
    setOutput_stream(org.apache.thrift.TBaseHelper.rightSize(output_stream));
    return output_stream == null ? null : output_stream.array();
  }

  public ByteBuffer bufferForOutput_stream() {
    // Returns a copy so the caller's position or limit changes do not affect the stored buffer.
    return org.apache.thrift.TBaseHelper.copyBinary(output_stream);
  }

  public TOutputStream setOutput_stream(byte[] output_stream) {
    // The array is cloned, so later edits to the caller's array do not reach the struct.
    this.output_stream = output_stream == null ? (ByteBuffer)null : ByteBuffer.wrap(output_stream.clone());
    return this;
  }

  public TOutputStream setOutput_stream(ByteBuffer output_stream) {
    this.output_stream = org.apache.thrift.TBaseHelper.copyBinary(output_stream);
    return this;
  }

  public void unsetOutput_stream() {
    this.output_stream = null;
  }

  /** Returns true if field output_stream is set (has been assigned a value) and false otherwise */
  public boolean isSetOutput_stream() {
    return this.output_stream != null;
  }

  /**
   * Passing true has no effect, because presence comes only from a non-null buffer; readers assign
   * the field first and then call this.
   */
  public void setOutput_streamIsSet(boolean value) {
    if (!value) {
      this.output_stream = null;
    }
  }

  public int getOutput_len() {
    return this.output_len;
  }

  /**
   * Stores the value and sets its isset bit, so a later `isSetOutput_len()` returns true even for
   * 0.
   */
  public TOutputStream setOutput_len(int output_len) {
    this.output_len = output_len;
    setOutput_lenIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the stored int value stays as it was.
   */
  public void unsetOutput_len() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __OUTPUT_LEN_ISSET_ID);
  }

  /** Returns true if field output_len is set (has been assigned a value) and false otherwise */
  public boolean isSetOutput_len() {
    return EncodingUtils.testBit(__isset_bitfield, __OUTPUT_LEN_ISSET_ID);
  }

  public void setOutput_lenIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __OUTPUT_LEN_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. `OUTPUT_STREAM` accepts `byte[]` or `ByteBuffer`, and any other
   * type fails the cast. `OUTPUT_LEN` expects an `Integer` to unbox.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case OUTPUT_STREAM:
      if (value == null) {
        unsetOutput_stream();
      } else {
        if (value instanceof byte[]) {
          setOutput_stream((byte[])value);
        } else {
          setOutput_stream((ByteBuffer)value);
        }
      }
      break;

    case OUTPUT_LEN:
      if (value == null) {
        unsetOutput_len();
      } else {
        setOutput_len((Integer)value);
      }
      break;

    }
  }

  /**
   * `OUTPUT_STREAM` yields a `byte[]` through `getOutput_stream()`, which may replace the stored
   * buffer; `OUTPUT_LEN` yields a boxed `Integer`.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case OUTPUT_STREAM:
      return getOutput_stream();

    case OUTPUT_LEN:
      return getOutput_len();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case OUTPUT_STREAM:
      return isSetOutput_stream();
    case OUTPUT_LEN:
      return isSetOutput_len();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TOutputStream)
      return this.equals((TOutputStream)that);
    return false;
  }

  public boolean equals(TOutputStream that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The buffers are compared only when both are present; if exactly one is present the structs
    // differ. `ByteBuffer.equals` compares the remaining bytes.
    boolean this_present_output_stream = true && this.isSetOutput_stream();
    boolean that_present_output_stream = true && that.isSetOutput_stream();
    if (this_present_output_stream || that_present_output_stream) {
      if (!(this_present_output_stream && that_present_output_stream))
        return false;
      if (!this.output_stream.equals(that.output_stream))
        return false;
    }

    // `output_len` is treated as always present here, so values are compared whatever their isset
    // bits are.
    boolean this_present_output_len = true;
    boolean that_present_output_len = true;
    if (this_present_output_len || that_present_output_len) {
      if (!(this_present_output_len && that_present_output_len))
        return false;
      if (this.output_len != that.output_len)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A buffer adds 131071 when set or 524287 when unset, then its hash if set; `output_len` is
    // added regardless of its bit. Example with no buffer and `output_len` 5:
    // 1*8191+524287=532478, then 532478*8191+5 wraps in int arithmetic to 66560007.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetOutput_stream()) ? 131071 : 524287);
    if (isSetOutput_stream())
      hashCode = hashCode * 8191 + output_stream.hashCode();

    hashCode = hashCode * 8191 + output_len;

    return hashCode;
  }

  @Override
  public int compareTo(TOutputStream other) {
    // Objects of different classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, an unset value sorts before a set one (false < true); contents are compared
    // only when both sides are set. `output_len` values are compared only if both bits are set.
    lastComparison = Boolean.valueOf(isSetOutput_stream()).compareTo(other.isSetOutput_stream());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOutput_stream()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.output_stream, other.output_stream);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOutput_len()).compareTo(other.isSetOutput_len());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOutput_len()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.output_len, other.output_len);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Decoding and encoding are both delegated to the scheme that matches the protocol.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TOutputStream(");

    sb.append("output_stream:");
    // `output_len` is printed even when its isset bit is clear.
    if (this.output_stream == null) {
      sb.append("null");
    } else {
      org.apache.thrift.TBaseHelper.toString(this.output_stream, sb);
    }
    sb.append(", ");
    sb.append("output_len:");
    sb.append(this.output_len);
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields to check; the standard scheme calls this after reading and before
   * writing.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Writes the struct as Thrift compact-protocol bytes into the Java object stream.
      // `TException` is wrapped in `IOException` to fit the serialization signature.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset bits are reset here
      __isset_bitfield = 0;
      // Reads the same compact encoding back from the stream.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // standard scheme for StandardScheme protocols, tuple scheme otherwise
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Protocols whose `getScheme()` is `StandardScheme` get the field-tagged encoding, and all
    // others get the tuple encoding. Each call asks the factory for a new scheme object.
    return (S) (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class TOutputStreamStandardSchemeFactory implements SchemeFactory {
    public TOutputStreamStandardScheme getScheme() {
      return new TOutputStreamStandardScheme();
    }
  }

  private static class TOutputStreamStandardScheme extends StandardScheme<TOutputStream> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, TOutputStream struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Reads field headers until `STOP`. A known id with an unexpected type, and any unknown id,
      // is skipped so the read can continue past it.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // OUTPUT_STREAM
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // Presence follows from the now non-null buffer, since `setOutput_streamIsSet(true)`
              // changes nothing.
              struct.output_stream = iprot.readBinary();
              struct.setOutput_streamIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OUTPUT_LEN
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.output_len = iprot.readI32();
              struct.setOutput_lenIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, TOutputStream struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The buffer field is written only when non-null, but `output_len` is written every time,
      // even when its isset bit is clear.
      if (struct.output_stream != null) {
        oprot.writeFieldBegin(OUTPUT_STREAM_FIELD_DESC);
        oprot.writeBinary(struct.output_stream);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(OUTPUT_LEN_FIELD_DESC);
      oprot.writeI32(struct.output_len);
      oprot.writeFieldEnd();
      // The stop marker ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TOutputStreamTupleSchemeFactory implements SchemeFactory {
    public TOutputStreamTupleScheme getScheme() {
      return new TOutputStreamTupleScheme();
    }
  }

  private static class TOutputStreamTupleScheme extends TupleScheme<TOutputStream> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, TOutputStream struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 flags `output_stream` and bit 1 flags `output_len`; the set values follow in that
      // order. For example, a buffer with no length set gives bits {0} followed by the bytes
      // alone.
      BitSet optionals = new BitSet();
      if (struct.isSetOutput_stream()) {
        optionals.set(0);
      }
      if (struct.isSetOutput_len()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetOutput_stream()) {
        oprot.writeBinary(struct.output_stream);
      }
      if (struct.isSetOutput_len()) {
        oprot.writeI32(struct.output_len);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, TOutputStream struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // No field ids travel in this encoding, so the reader must consume the same 2-bit set and
      // the same order the writer produced.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.output_stream = iprot.readBinary();
        struct.setOutput_streamIsSet(true);
      }
      if (incoming.get(1)) {
        struct.output_len = iprot.readI32();
        struct.setOutput_lenIsSet(true);
      }
    }
  }

}
