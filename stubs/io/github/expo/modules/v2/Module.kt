/*
 * Stand-in for the Expo modules host: the base class of a module, which the host asks to define
 * its functions.
 */
package io.github.expo.modules.v2

import io.github.expo.modules.v2.modules.ModuleBuilder

abstract class Module {
  abstract fun `define$ExpoModulesV2`(builder: ModuleBuilder): String
}
