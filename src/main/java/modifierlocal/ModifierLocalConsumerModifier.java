/*
 * Modifier element that receives a ModifierLocalReader through setReader.
 */
package modifierlocal;

public interface ModifierLocalConsumerModifier extends androidx.compose.ui.Modifier.Element {
    void setReader(ModifierLocalReader modifierLocalReader);
}
