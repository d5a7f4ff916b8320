/*
 * Holds one request for the Thrift localization call: a binary payload as field 1 and a 32-bit
 * length as field 2. Presence of the payload is tracked by its being non-null, and presence of the
 * length by bit 0 of __isset_bitfield. read and write choose a serializer from the protocol. The
 * standard scheme writes tagged fields and skips unknown ones on read, while the tuple scheme
 * writes a two-bit presence mask followed by only the present values. Java serialization passes
 * through the same read and write using TCompactProtocol.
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

public class TInputStream implements org.apache.thrift.TBase<TInputStream, TInputStream._Fields>, java.io.Serializable, Cloneable, Comparable<TInputStream> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TInputStream");

  private static final org.apache.thrift.protocol.TField INPUT_STREAM_FIELD_DESC = new org.apache.thrift.protocol.TField("input_stream", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField INPUT_LEN_FIELD_DESC = new org.apache.thrift.protocol.TField("input_len", org.apache.thrift.protocol.TType.I32, (short)2);

  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new TInputStreamStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new TInputStreamTupleSchemeFactory();

  /**
   * The setters store a private copy of the payload, but direct assignment to this public field,
   * as the read schemes do, stores the given buffer itself.
   */
  public ByteBuffer input_stream;
  /**
   * Counts as set only while bit __INPUT_LEN_ISSET_ID of __isset_bitfield is on; assigning the
   * field directly leaves that bit unchanged.
   */
  public int input_len;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    INPUT_STREAM((short)1, "input_stream"),
    INPUT_LEN((short)2, "input_len");

    /**
     * Filled once in the static block below with every constant, keyed by its wire name, and used
     * by findByName.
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
      // fieldForId delegates here; findByThriftIdOrThrow turns the null result for an unknown id
      // into an IllegalArgumentException.
      switch(fieldId) {
        case 1: // INPUT_STREAM
          return INPUT_STREAM;
        case 2: // INPUT_LEN
          return INPUT_LEN;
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
  private static final int __INPUT_LEN_ISSET_ID = 0;
  /**
   * Only bit 0 is used, for input_len, because the binary field signals presence by being
   * non-null.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // The EnumMap keeps entries in declaration order. The map is then made unmodifiable and
    // registered so FieldMetaData can return it for TInputStream.class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.INPUT_STREAM, new org.apache.thrift.meta_data.FieldMetaData("input_stream", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.INPUT_LEN, new org.apache.thrift.meta_data.FieldMetaData("input_len", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TInputStream.class, metaDataMap);
  }

  public TInputStream() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TInputStream(TInputStream other) {
    // Copying the bits first makes the copy report input_len as set exactly when the source does.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetInput_stream()) {
      this.input_stream = org.apache.thrift.TBaseHelper.copyBinary(other.input_stream);
    }
    this.input_len = other.input_len;
  }

  public TInputStream(
    ByteBuffer input_stream,
    int input_len)
  {
    // Unlike the no-arg constructor, this marks input_len as set, even when it is 0.
    this();
    this.input_stream = org.apache.thrift.TBaseHelper.copyBinary(input_stream);
    this.input_len = input_len;
    setInput_lenIsSet(true);
  }

  public TInputStream deepCopy() {
    return new TInputStream(this);
  }

  @Override
  public void clear() {
    // Returns to the no-arg state: payload absent, and length unset and 0.
    this.input_stream = null;
    setInput_lenIsSet(false);
    this.input_len = 0;
  }

  public byte[] getInput_stream() {
    // Stores the right-sized buffer back into the field before returning its backing array.
    // Because array() exposes that array itself, writing into the result changes this struct's
    // payload.
    setInput_stream(org.apache.thrift.TBaseHelper.rightSize(input_stream));
    return input_stream == null ? null : input_stream.array();
  }

  public ByteBuffer bufferForInput_stream() {
    return org.apache.thrift.TBaseHelper.copyBinary(input_stream);
  }

  public TInputStream setInput_stream(byte[] input_stream) {
    // Cloning keeps later writes by the caller from reaching the struct; null clears the field.
    this.input_stream = input_stream == null ? (ByteBuffer)null : ByteBuffer.wrap(input_stream.clone());
    return this;
  }

  public TInputStream setInput_stream(ByteBuffer input_stream) {
    this.input_stream = org.apache.thrift.TBaseHelper.copyBinary(input_stream);
    return this;
  }

  public void unsetInput_stream() {
    this.input_stream = null;
  }

  /** Returns true if field input_stream is set (has been assigned a value) and false otherwise */
  public boolean isSetInput_stream() {
    return this.input_stream != null;
  }

  /**
   * Passing true does nothing, since the payload counts as set only while it is non-null; the read
   * paths call it right after assigning the field.
   */
  public void setInput_streamIsSet(boolean value) {
    if (!value) {
      this.input_stream = null;
    }
  }

  public int getInput_len() {
    return this.input_len;
  }

  public TInputStream setInput_len(int input_len) {
    this.input_len = input_len;
    setInput_lenIsSet(true);
    return this;
  }

  /**
   * Clears only the bit: input_len keeps its value, and equals, hashCode and the standard write
   * still use that value.
   */
  public void unsetInput_len() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __INPUT_LEN_ISSET_ID);
  }

  /** Returns true if field input_len is set (has been assigned a value) and false otherwise */
  public boolean isSetInput_len() {
    return EncodingUtils.testBit(__isset_bitfield, __INPUT_LEN_ISSET_ID);
  }

  public void setInput_lenIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __INPUT_LEN_ISSET_ID, value);
  }

  /**
   * INPUT_STREAM accepts byte[] or ByteBuffer, and INPUT_LEN accepts a boxed Integer; any other
   * type throws ClassCastException, and null unsets the field.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case INPUT_STREAM:
      if (value == null) {
        unsetInput_stream();
      } else {
        if (value instanceof byte[]) {
          setInput_stream((byte[])value);
        } else {
          setInput_stream((ByteBuffer)value);
        }
      }
      break;

    case INPUT_LEN:
      if (value == null) {
        unsetInput_len();
      } else {
        setInput_len((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case INPUT_STREAM:
      return getInput_stream();

    case INPUT_LEN:
      return getInput_len();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case INPUT_STREAM:
      return isSetInput_stream();
    case INPUT_LEN:
      return isSetInput_len();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TInputStream)
      return this.equals((TInputStream)that);
    return false;
  }

  public boolean equals(TInputStream that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The payload must be present on both sides or absent on both. Present buffers are compared
    // with ByteBuffer.equals, which looks at their remaining bytes.
    boolean this_present_input_stream = true && this.isSetInput_stream();
    boolean that_present_input_stream = true && that.isSetInput_stream();
    if (this_present_input_stream || that_present_input_stream) {
      if (!(this_present_input_stream && that_present_input_stream))
        return false;
      if (!this.input_stream.equals(that.input_stream))
        return false;
    }

    // input_len is treated as always present, so its isset bit is ignored here: an unset 0 equals
    // a set 0.
    boolean this_present_input_len = true;
    boolean that_present_input_len = true;
    if (this_present_input_len || that_present_input_len) {
      if (!(this_present_input_len && that_present_input_len))
        return false;
      if (this.input_len != that.input_len)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // Presence adds one of two constants, then the contents follow. With no payload and input_len
    // 5: 1*8191+524287 = 532478, then 532478*8191 wraps in int arithmetic to 66560002, and adding
    // 5 gives 66560007.
    hashCode = hashCode * 8191 + ((isSetInput_stream()) ? 131071 : 524287);
    if (isSetInput_stream())
      hashCode = hashCode * 8191 + input_stream.hashCode();

    // Added without checking the isset bit, which matches equals, so structs that compare equal
    // also hash the same.
    hashCode = hashCode * 8191 + input_len;

    return hashCode;
  }

  @Override
  public int compareTo(TInputStream other) {
    // Objects of different classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts an absent field before a present one, and the next field is compared
    // only on a tie.
    lastComparison = Boolean.valueOf(isSetInput_stream()).compareTo(other.isSetInput_stream());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInput_stream()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.input_stream, other.input_stream);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, this step consults the input_len isset bit, so an unset 0 sorts before a set
    // 0.
    lastComparison = Boolean.valueOf(isSetInput_len()).compareTo(other.isSetInput_len());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInput_len()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.input_len, other.input_len);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TInputStream(");

    sb.append("input_stream:");
    if (this.input_stream == null) {
      sb.append("null");
    } else {
      org.apache.thrift.TBaseHelper.toString(this.input_stream, sb);
    }
    sb.append(", ");
    sb.append("input_len:");
    sb.append(this.input_len);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields carry DEFAULT requirement in metaDataMap, so there is nothing to check; the
   * standard scheme calls this at the end of read and the start of write.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Writes the compact Thrift encoding into the object stream and rethrows TException as
   * IOException, the only checked exception writeObject may throw.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset bits are reset here
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // standard scheme for StandardScheme protocols, tuple scheme otherwise
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // TCompactProtocol, used by the Thrift call and by Java serialization, reports StandardScheme,
    // so those paths use the tagged format; only a tuple protocol gets the tuple scheme.
    return (S) (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }

  private static class TInputStreamStandardSchemeFactory implements SchemeFactory {
    public TInputStreamStandardScheme getScheme() {
      return new TInputStreamStandardScheme();
    }
  }

  private static class TInputStreamStandardScheme extends StandardScheme<TInputStream> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, TInputStream struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until STOP, so field order on the wire does not matter. An id arriving
      // with an unexpected type is skipped like an unknown id, which leaves that field unset.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // INPUT_STREAM
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.input_stream = iprot.readBinary();
              struct.setInput_streamIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INPUT_LEN
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.input_len = iprot.readI32();
              struct.setInput_lenIsSet(true);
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

    public void write(org.apache.thrift.protocol.TProtocol oprot, TInputStream struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An absent payload is left out, but input_len is written even when its bit is clear, so a
      // standard reader always sees field 2 as set.
      if (struct.input_stream != null) {
        oprot.writeFieldBegin(INPUT_STREAM_FIELD_DESC);
        oprot.writeBinary(struct.input_stream);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(INPUT_LEN_FIELD_DESC);
      oprot.writeI32(struct.input_len);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TInputStreamTupleSchemeFactory implements SchemeFactory {
    public TInputStreamTupleScheme getScheme() {
      return new TInputStreamTupleScheme();
    }
  }

  private static class TInputStreamTupleScheme extends TupleScheme<TInputStream> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, TInputStream struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the payload and bit 1 the length, and writeBitSet sends exactly 2 bits. Values
      // follow in bit order and only when set: with the payload present and the length unset, only
      // the binary is written.
      BitSet optionals = new BitSet();
      if (struct.isSetInput_stream()) {
        optionals.set(0);
      }
      if (struct.isSetInput_len()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetInput_stream()) {
        oprot.writeBinary(struct.input_stream);
      }
      if (struct.isSetInput_len()) {
        oprot.writeI32(struct.input_len);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, TInputStream struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must mirror write, reading the same 2-bit mask and then the values in the same order,
      // because tuple data carries no field ids or types.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.input_stream = iprot.readBinary();
        struct.setInput_streamIsSet(true);
      }
      if (incoming.get(1)) {
        struct.input_len = iprot.readI32();
        struct.setInput_lenIsSet(true);
      }
    }
  }

}
