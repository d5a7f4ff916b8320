/*
 * Thrift client for a single remote call, ImageLocalizationSlam, which sends a TInputStream and
 * returns a TOutputStream. Client writes the input as field 1 of an args struct under the method
 * name, then blocks reading a result struct whose field 0 holds the answer. An absent answer is
 * turned into a MISSING_RESULT exception. Each struct can be encoded two ways, picked from the
 * protocol in use. The standard scheme tags every field with its id and type and skips unknown
 * ones. The tuple scheme writes a one-bit presence set followed by the value, so both ends must
 * share the exact schema. Java serialization of either struct goes through the compact protocol.
 */
package com.lanlefen.service.network.thrift;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Serv {

  /**
   * This is the contract callers program against. Client implements it over a pair of protocols,
   * so a test or local implementation can stand in for the network call.
   */
  public interface Iface {

    public TOutputStream ImageLocalizationSlam(TInputStream input) throws org.apache.thrift.TException;

  }

  public static class Client extends org.apache.thrift.TServiceClient implements Iface {
    public Client(org.apache.thrift.protocol.TProtocol prot)
    {
      // With a single protocol, the request and the reply travel over the same protocol object,
      // used both as input and output.
      super(prot, prot);
    }

    public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
      super(iprot, oprot);
    }

    public TOutputStream ImageLocalizationSlam(TInputStream input) throws org.apache.thrift.TException
    {
      // Sending and receiving happen in strict order on the same protocols. The reply for this
      // call must be read before another call is sent through this Client.
      send_ImageLocalizationSlam(input);
      return recv_ImageLocalizationSlam();
    }

    public void send_ImageLocalizationSlam(TInputStream input) throws org.apache.thrift.TException
    {
      ImageLocalizationSlam_args args = new ImageLocalizationSlam_args();
      args.setInput(input);
      // TServiceClient.sendBase writes a CALL message header carrying this method name and a
      // sequence id, then the args struct, and flushes the output transport.
      sendBase("ImageLocalizationSlam", args);
    }

    public TOutputStream recv_ImageLocalizationSlam() throws org.apache.thrift.TException
    {
      ImageLocalizationSlam_result result = new ImageLocalizationSlam_result();
      // receiveBase reads the reply header. If the server answered with an exception message, it
      // throws that TApplicationException here, before any result is read.
      receiveBase(result, "ImageLocalizationSlam");
      // A null return value cannot be carried in a Thrift reply. A result without a success field
      // therefore ends in the MISSING_RESULT exception below rather than returning null.
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "ImageLocalizationSlam failed: unknown result");
    }

  }

  /**
   * The request envelope holds the call's single parameter as field 1. Its shape must match the
   * server's definition of ImageLocalizationSlam's arguments.
   */
  public static class ImageLocalizationSlam_args implements org.apache.thrift.TBase<ImageLocalizationSlam_args, ImageLocalizationSlam_args._Fields>, java.io.Serializable, Cloneable, Comparable<ImageLocalizationSlam_args>   {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ImageLocalizationSlam_args");

    /**
     * The id 1 and type STRUCT go into the field header the standard scheme writes, and reading
     * matches on both. Changing either makes the server skip the field.
     */
    private static final org.apache.thrift.protocol.TField INPUT_FIELD_DESC = new org.apache.thrift.protocol.TField("input", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    /**
     * Each factory returns a fresh scheme object per read or write. The static scheme method at
     * the end of this class picks which factory to use.
     */
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new ImageLocalizationSlam_argsStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new ImageLocalizationSlam_argsTupleSchemeFactory();

    /**
     * Null stands for "not set". Struct-typed fields have no separate isset bit; isSetInput, the
     * schemes and equals all test this reference.
     */
    public TInputStream input;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
      INPUT((short)1, "input");

      /**
       * The map is filled once from every constant in the static block and lets findByName resolve
       * a field name without a switch.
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
        // Only id 1 resolves. Any other id yields null, the case the readers handle by skipping
        // the field.
        switch(fieldId) {
          case 1: // INPUT
            return INPUT;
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
        // This variant is for callers that treat an unknown id as an error instead of something to
        // skip.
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
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      // The field is registered with DEFAULT requirement, meaning neither required nor optional,
      // and with its struct class. addStructMetaDataMap files this map under the args class so
      // Thrift's metadata lookups can find it.
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.INPUT, new org.apache.thrift.meta_data.FieldMetaData("input", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TInputStream.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ImageLocalizationSlam_args.class, metaDataMap);
    }

    public ImageLocalizationSlam_args() {
    }

    public ImageLocalizationSlam_args(
      TInputStream input)
    {
      this();
      this.input = input;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ImageLocalizationSlam_args(ImageLocalizationSlam_args other) {
      if (other.isSetInput()) {
        // A set input is rebuilt through TInputStream's own copy constructor rather than shared by
        // reference. An unset input stays null in the copy.
        this.input = new TInputStream(other.input);
      }
    }

    public ImageLocalizationSlam_args deepCopy() {
      return new ImageLocalizationSlam_args(this);
    }

    @Override
    public void clear() {
      this.input = null;
    }

    public TInputStream getInput() {
      return this.input;
    }

    /**
     * Returns this so calls can be chained. send_ImageLocalizationSlam uses it to fill a fresh
     * args object.
     */
    public ImageLocalizationSlam_args setInput(TInputStream input) {
      this.input = input;
      return this;
    }

    public void unsetInput() {
      this.input = null;
    }

    /** Returns true if field input is set (has been assigned a value) and false otherwise */
    public boolean isSetInput() {
      return this.input != null;
    }

    /**
     * Passing true changes nothing, because being set is inferred from a non-null field. Only
     * false has an effect, and it drops the value.
     */
    public void setInputIsSet(boolean value) {
      if (!value) {
        this.input = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case INPUT:
        // A null value unsets the field, so setFieldValue(INPUT, null) and unsetInput behave the
        // same.
        if (value == null) {
          unsetInput();
        } else {
          setInput((TInputStream)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case INPUT:
        return getInput();

      }
      // INPUT is the only case handled. Any other value falls through to this exception instead of
      // returning null.
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      // A null field is rejected explicitly, before the switch would fail on it.
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case INPUT:
        return isSetInput();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof ImageLocalizationSlam_args)
        return this.equals((ImageLocalizationSlam_args)that);
      return false;
    }

    public boolean equals(ImageLocalizationSlam_args that) {
      if (that == null)
        return false;
      if (this == that)
        return true;

      // The two structs are equal when neither has an input, or when both have one and those
      // inputs are equal. One set and one unset are never equal.
      boolean this_present_input = true && this.isSetInput();
      boolean that_present_input = true && that.isSetInput();
      if (this_present_input || that_present_input) {
        if (!(this_present_input && that_present_input))
          return false;
        if (!this.input.equals(that.input))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;

      // Distinct constants keep a set field and an unset field from hashing alike. An unset input
      // gives 1 * 8191 + 524287 = 532478. A set one gives (8191 + 131071) * 8191 = 1140695042 plus
      // the input's hash, and int overflow simply wraps.
      hashCode = hashCode * 8191 + ((isSetInput()) ? 131071 : 524287);
      if (isSetInput())
        hashCode = hashCode * 8191 + input.hashCode();

      return hashCode;
    }

    @Override
    public int compareTo(ImageLocalizationSlam_args other) {
      // Comparing with an object of another class orders by class name, so mixed collections still
      // sort consistently.
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // Boolean ordering puts false before true, so a struct without input sorts ahead of one with
      // input.
      lastComparison = Boolean.valueOf(isSetInput()).compareTo(other.isSetInput());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetInput()) {
        // TBaseHelper.compareTo on Comparable values delegates to TInputStream's own compareTo. It
        // only runs when this input is set, and a mismatch in presence has already returned above.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.input, other.input);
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
      // Both read and write defer to the scheme matching the protocol, so one struct serves both
      // binary-style and tuple encodings.
      scheme(iprot).read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      scheme(oprot).write(oprot, this);
    }

    @Override
    public String toString() {
      // Prints the literal null for an unset input; otherwise it uses TInputStream's toString.
      StringBuilder sb = new StringBuilder("ImageLocalizationSlam_args(");

      sb.append("input:");
      if (this.input == null) {
        sb.append("null");
      } else {
        sb.append(this.input);
      }
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for sub-struct validity
      if (input != null) {
        // No field here is required, so validation only cascades into the nested struct when one
        // is present.
        input.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        // Java serialization is routed through Thrift: the struct is written in compact protocol
        // onto the object stream, and readObject below reads it back the same way. Any TException
        // is wrapped as an IOException, as the serialization contract requires.
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class ImageLocalizationSlam_argsStandardSchemeFactory implements SchemeFactory {
      public ImageLocalizationSlam_argsStandardScheme getScheme() {
        return new ImageLocalizationSlam_argsStandardScheme();
      }
    }

    private static class ImageLocalizationSlam_argsStandardScheme extends StandardScheme<ImageLocalizationSlam_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, ImageLocalizationSlam_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          // Fields are read until the STOP marker, in whatever order they arrive. Each header
          // carries the id and type used to choose how to decode the value.
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // INPUT
              // The field is decoded only when both id and type match. A field with id 1 but
              // another type is skipped rather than misread.
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.input = new TInputStream();
                struct.input.read(iprot);
                struct.setInputIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              // Unknown ids are skipped by type. A newer sender with extra fields can still be
              // read by this version.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, ImageLocalizationSlam_args struct) throws org.apache.thrift.TException {
        // Validation runs before anything is written, so an invalid nested struct throws without
        // emitting a partial struct.
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // An unset input is omitted from the wire entirely. The reader then leaves its own input
        // null.
        if (struct.input != null) {
          oprot.writeFieldBegin(INPUT_FIELD_DESC);
          struct.input.write(oprot);
          oprot.writeFieldEnd();
        }
        // The STOP marker is what ends the reader's loop at 1052; without it the reader would
        // consume bytes past the struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class ImageLocalizationSlam_argsTupleSchemeFactory implements SchemeFactory {
      public ImageLocalizationSlam_argsTupleScheme getScheme() {
        return new ImageLocalizationSlam_argsTupleScheme();
      }
    }

    private static class ImageLocalizationSlam_argsTupleScheme extends TupleScheme<ImageLocalizationSlam_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, ImageLocalizationSlam_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        // The tuple form has no field headers. Presence travels as a bit set one bit wide, with
        // bit 0 for input, written before any value.
        BitSet optionals = new BitSet();
        if (struct.isSetInput()) {
          optionals.set(0);
        }
        // The width passed here must equal the width readBitSet uses at 1118. Both ends must also
        // list optional fields in the same order, since nothing on the wire names them.
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetInput()) {
          struct.input.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, ImageLocalizationSlam_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // The presence bits are read first. The input value is decoded only if bit 0 is set,
        // otherwise it stays null.
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.input = new TInputStream();
          struct.input.read(iprot);
          struct.setInputIsSet(true);
        }
      }
    }

    private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
      // A protocol whose scheme is StandardScheme, such as binary or compact, gets the tagged
      // encoding. A TTupleProtocol reports TupleScheme and gets the tuple encoding.
      return (S) (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
    }
  }

  /**
   * The reply envelope for ImageLocalizationSlam. Field 0, named success, carries the return value
   * that Client.recv_ImageLocalizationSlam hands back.
   */
  public static class ImageLocalizationSlam_result implements org.apache.thrift.TBase<ImageLocalizationSlam_result, ImageLocalizationSlam_result._Fields>, java.io.Serializable, Cloneable, Comparable<ImageLocalizationSlam_result>   {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ImageLocalizationSlam_result");

    /**
     * Id 0 is the id Thrift reserves for a method's return value. The reader's case 0 below must
     * keep matching it.
     */
    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short)0);

    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new ImageLocalizationSlam_resultStandardSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new ImageLocalizationSlam_resultTupleSchemeFactory();

    /**
     * A null field means the reply carried no return value. recv_ImageLocalizationSlam turns that
     * case into a MISSING_RESULT exception.
     */
    public TOutputStream success;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
      SUCCESS((short)0, "success");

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
        switch(fieldId) {
          // Only id 0 resolves. Every other id returns null, and the readers skip such fields.
          case 0: // SUCCESS
            return SUCCESS;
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
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      // Registered like the args field, with DEFAULT requirement and its struct class
      // TOutputStream, under the result class.
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TOutputStream.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ImageLocalizationSlam_result.class, metaDataMap);
    }

    public ImageLocalizationSlam_result() {
    }

    public ImageLocalizationSlam_result(
      TOutputStream success)
    {
      this();
      this.success = success;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ImageLocalizationSlam_result(ImageLocalizationSlam_result other) {
      if (other.isSetSuccess()) {
        // A set success is rebuilt through TOutputStream's copy constructor rather than shared by
        // reference; an unset one stays null.
        this.success = new TOutputStream(other.success);
      }
    }

    public ImageLocalizationSlam_result deepCopy() {
      return new ImageLocalizationSlam_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
    }

    public TOutputStream getSuccess() {
      return this.success;
    }

    public ImageLocalizationSlam_result setSuccess(TOutputStream success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    /**
     * As in the args struct, true is a no-op because being set is inferred from a non-null field;
     * false clears it.
     */
    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        // Null unsets the field, matching unsetSuccess.
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((TOutputStream)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof ImageLocalizationSlam_result)
        return this.equals((ImageLocalizationSlam_result)that);
      return false;
    }

    /**
     * Two results are equal when neither has a value, or both do and the values are equal.
     * Presence on only one side makes them unequal.
     */
    public boolean equals(ImageLocalizationSlam_result that) {
      if (that == null)
        return false;
      if (this == that)
        return true;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;

      // The same scheme as the args hash applies. An absent success gives 532478, and a present
      // one gives 1140695042 plus the value's hash, wrapping on overflow.
      hashCode = hashCode * 8191 + ((isSetSuccess()) ? 131071 : 524287);
      if (isSetSuccess())
        hashCode = hashCode * 8191 + success.hashCode();

      return hashCode;
    }

    @Override
    public int compareTo(ImageLocalizationSlam_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // An empty result sorts before one with a value. Values are only compared when both are
      // present.
      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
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
      // The reply is decoded with the scheme matching the input protocol that receiveBase reads
      // from.
      scheme(iprot).read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      scheme(oprot).write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("ImageLocalizationSlam_result(");

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for sub-struct validity
      if (success != null) {
        success.validate();
      }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      try {
        // Java serialization uses Thrift's compact protocol on the object stream, mirrored by
        // readObject. A TException surfaces as an IOException.
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class ImageLocalizationSlam_resultStandardSchemeFactory implements SchemeFactory {
      public ImageLocalizationSlam_resultStandardScheme getScheme() {
        return new ImageLocalizationSlam_resultStandardScheme();
      }
    }

    private static class ImageLocalizationSlam_resultStandardScheme extends StandardScheme<ImageLocalizationSlam_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, ImageLocalizationSlam_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          // Reads field headers until STOP. Case 0 decodes only when the type is STRUCT; any other
          // id or type is skipped, so a reply carrying fields this client does not know, such as
          // declared exceptions, still parses.
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.success = new TOutputStream();
                struct.success.read(iprot);
                struct.setSuccessIsSet(true);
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

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      public void write(org.apache.thrift.protocol.TProtocol oprot, ImageLocalizationSlam_result struct) throws org.apache.thrift.TException {
        // The result is validated before writing, so an invalid nested value throws before any
        // bytes are emitted.
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // A missing success writes an empty struct. The client reading it sees no field 0 and
        // raises MISSING_RESULT.
        if (struct.success != null) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          struct.success.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class ImageLocalizationSlam_resultTupleSchemeFactory implements SchemeFactory {
      public ImageLocalizationSlam_resultTupleScheme getScheme() {
        return new ImageLocalizationSlam_resultTupleScheme();
      }
    }

    private static class ImageLocalizationSlam_resultTupleScheme extends TupleScheme<ImageLocalizationSlam_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, ImageLocalizationSlam_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        // One presence bit, bit 0 for success, precedes the optional value. The reader at 1482
        // must use the same width of 1.
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetSuccess()) {
          struct.success.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, ImageLocalizationSlam_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // If bit 0 is clear, success stays null, which the client then reports as a missing
        // result.
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.success = new TOutputStream();
          struct.success.read(iprot);
          struct.setSuccessIsSet(true);
        }
      }
    }

    private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
      // Selects the factory by the protocol's scheme class, with the same rule as the args struct:
      // StandardScheme gets tagged fields, and anything else gets the tuple form.
      return (S) (StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
    }
  }

}
