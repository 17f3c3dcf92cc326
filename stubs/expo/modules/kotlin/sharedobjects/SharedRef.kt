/*
 * Stand-in for Expo's core modules: a native object shared with JavaScript, only named as a type.
 */
package expo.modules.kotlin.sharedobjects

class SharedRef<RefType>
