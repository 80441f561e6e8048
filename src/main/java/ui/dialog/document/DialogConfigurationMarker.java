/*
 * Declares no methods; implementing it only adds the type.
 */
package ui.dialog.document;

public interface DialogConfigurationMarker {
}
