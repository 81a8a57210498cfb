// The CORBA 2.3 form of org.omg.CORBA.ContainerOperations (create_interface with is_abstract, no
// create_abstract_interface / create_local_interface), which the project's IR client stubs
// implement; it shadows the later form in Apache Yoko's spec jar.
package org.omg.CORBA;

public interface ContainerOperations extends IRObjectOperations
{
    Contained lookup(String search_name);

    Contained[] contents(DefinitionKind limit_type, boolean exclude_inherited);

    Contained[] lookup_name(String search_name, int levels_to_search, DefinitionKind limit_type, boolean exclude_inherited);

    org.omg.CORBA.ContainerPackage.Description[] describe_contents(DefinitionKind limit_type, boolean exclude_inherited, int max_returned_objs);

    ModuleDef create_module(String id, String name, String version);

    ConstantDef create_constant(String id, String name, String version, IDLType type, Any value);

    StructDef create_struct(String id, String name, String version, StructMember[] members);

    UnionDef create_union(String id, String name, String version, IDLType discriminator_type, UnionMember[] members);

    EnumDef create_enum(String id, String name, String version, String[] members);

    AliasDef create_alias(String id, String name, String version, IDLType original_type);

    InterfaceDef create_interface(String id, String name, String version, InterfaceDef[] base_interfaces, boolean is_abstract);

    ValueDef create_value(String id, String name, String version, boolean is_custom, boolean is_abstract, ValueDef base_value, boolean is_truncatable, ValueDef[] abstract_base_values, InterfaceDef[] supported_interfaces, Initializer[] initializers);

    ValueBoxDef create_value_box(String id, String name, String version, IDLType original_type_def);

    ExceptionDef create_exception(String id, String name, String version, StructMember[] members);

    NativeDef create_native(String id, String name, String version);
}
