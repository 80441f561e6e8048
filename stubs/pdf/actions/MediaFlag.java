// Stand-in for the PDF SDK's media playback flags, under the name that the decompiled MediaAnnotation
// of the tree uses (actions.MediaFlag); the SDK is not served here. No flag is named by the code.
package actions;

public enum MediaFlag {
}
