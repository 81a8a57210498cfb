// The CORBA 2.3 form of org.omg.CORBA.ValueDefOperations (without Yoko's _OB_ extensions), which
// the project's _ValueDefStub implements; it shadows the form in Apache Yoko's spec jar.
package org.omg.CORBA;

import org.omg.CORBA.ValueDefPackage.FullValueDescription;

public interface ValueDefOperations extends ContainerOperations, ContainedOperations, IDLTypeOperations
{
    InterfaceDef[] supported_interfaces();

    void supported_interfaces(InterfaceDef[] value);

    Initializer[] initializers();

    void initializers(Initializer[] value);

    ValueDef base_value();

    void base_value(ValueDef value);

    ValueDef[] abstract_base_values();

    void abstract_base_values(ValueDef[] value);

    boolean is_abstract();

    void is_abstract(boolean value);

    boolean is_custom();

    void is_custom(boolean value);

    boolean is_truncatable();

    void is_truncatable(boolean value);

    boolean is_a(String id);

    FullValueDescription describe_value();

    ValueMemberDef create_value_member(String id, String name, String version, IDLType type, short access);

    AttributeDef create_attribute(String id, String name, String version, IDLType type, AttributeMode mode);

    OperationDef create_operation(String id, String name, String version, IDLType result, OperationMode mode, ParameterDescription[] params, ExceptionDef[] exceptions, String[] contexts);
}
