/*
 * A Modifier.Node that stores one mutable object and offers itself as parent data, so a parent
 * reading that data gets this node and reaches the object through ValueProvider.getValue.
 */
package app.ui.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class ValueModifier extends Modifier.Node implements ParentDataModifierNode, ValueProvider {
    private Object value;

    public ValueModifier(Object value) {
        this.value = value;
    }
    
    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public Object modifyParentData(Density self, Object obj) {
        // obj is dropped; because the node itself is returned, a later setValue is visible through
        // getValue without new parent data being built.
        return this;
    }
    
    @Override
    public Object getValue() {
        return value;
    }
}
