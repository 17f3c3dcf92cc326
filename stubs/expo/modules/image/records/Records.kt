/*
 * Stand-in for Expo's image module: its record types, only named here.
 */
package expo.modules.image.records

class CachePolicy

class ContentPosition

class DecodeFormat

class ImageTransition

class SourceMap
