/*
 * Keeps the dialog container's Android resource ID as a compile-time int constant.
 */
package app.ui.resources;

public abstract class ResourceIds {
    public static final int dialogContainerId = 2131363653;
}
