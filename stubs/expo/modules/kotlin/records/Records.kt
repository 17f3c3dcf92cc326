/*
 * Stand-in for Expo's core modules: a record passed from JavaScript, and the mark of its fields.
 */
package expo.modules.kotlin.records

interface Record

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field
