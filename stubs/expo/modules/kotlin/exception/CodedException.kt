/*
 * Stand-in for Expo's core modules: the exception that a module rejects a call with.
 */
package expo.modules.kotlin.exception

open class CodedException(message: String?, cause: Throwable?) : Exception(message, cause)
