/*
 * Stand-in for the Expo modules host: the descriptors of the argument and return types that a
 * module declares.
 */
package io.github.expo.modules.v2.types

sealed class TypeDescriptor {
  class Simple(val name: String) : TypeDescriptor()

  object Bool : TypeDescriptor()
}

object CommonDescriptors {
  val STRING = TypeDescriptor.Simple("String")
}

class AnyType(val descriptor: TypeDescriptor, val nullable: Boolean)
