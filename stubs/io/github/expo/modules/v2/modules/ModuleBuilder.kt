/*
 * Stand-in for the Expo modules host: records each function that a module defines, so the host can
 * find its trampoline by name.
 */
package io.github.expo.modules.v2.modules

import io.github.expo.modules.v2.types.AnyType

class ModuleBuilder {
  class FunctionSpec(
    val name: String,
    val argTypes: Array<AnyType>,
    val returnType: AnyType,
    val trampolineName: String,
    val isAsync: Boolean
  )

  val functions = LinkedHashMap<String, FunctionSpec>()

  fun function(
    name: String,
    argTypes: Array<AnyType>,
    returnType: AnyType,
    trampolineName: String,
    isAsync: Boolean
  ) {
    functions[name] = FunctionSpec(name, argTypes, returnType, trampolineName, isAsync)
  }
}
