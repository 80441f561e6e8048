package modifierlocal;

/**
 * Modifier that is given a reader through setReader to look up locals.
 */
public interface ModifierLocalConsumerModifier extends androidx.compose.ui.e_2.b_2 {
    void setReader(ModifierLocalReader modifierLocalReader);
}
