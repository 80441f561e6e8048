// Stand-in for the PDF SDK's annotation action, under the name that the decompiled LinkAnnotation of
// the tree uses (actions.Action); the SDK is not served here.
package actions;

public abstract class Action {
}
