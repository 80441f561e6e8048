package cybevel;

import ui.binding.IconItemBinding;

/**
 * Implemented by ModelFactory. DrawerViewFactory and FooterViewFactory receive it through
 * providers.
 */
public interface ModelCreator {

    /**
     * Get the model for a row
     * @param rowBinding is the binding for the row
     * @return the model for the row
     */
    UserAvatarManager create(IconItemBinding rowBinding);
}
