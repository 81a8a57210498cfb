// The CORBA 2.3 form of org.omg.CORBA.UnionDefOperations (without Yoko's _OB_ extensions), which
// the project's _UnionDefStub implements; it shadows the form in Apache Yoko's spec jar.
package org.omg.CORBA;

public interface UnionDefOperations extends TypedefDefOperations, ContainerOperations
{
    TypeCode discriminator_type();

    IDLType discriminator_type_def();

    void discriminator_type_def(IDLType value);

    UnionMember[] members();

    void members(UnionMember[] value);
}
