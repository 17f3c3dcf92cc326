/*
 * Stand-in for Expo's image module: its enum types, only named here.
 */
package expo.modules.image.enums

class ContentFit

class Priority
