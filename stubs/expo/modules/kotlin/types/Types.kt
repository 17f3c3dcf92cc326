/*
 * Stand-in for Expo's core modules: the argument types that are only named here.
 */
package expo.modules.kotlin.types

interface Enumerable

class EitherOfThree<FirstType, SecondType, ThirdType>
