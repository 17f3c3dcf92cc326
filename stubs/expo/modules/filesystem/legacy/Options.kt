/*
 * Stand-in for Expo's file-system module: its option records, only named here.
 */
package expo.modules.filesystem.legacy

class DeletingOptions

class MakeDirectoryOptions

class RelocatingOptions
