package app.injection;

import app.list.decor.FactoryAdapter;

import ch.velsator.boardroom.feature.library.labels.selection.LabelSelectionFragment;

/**
 * Setter injection for {@link LabelSelectionFragment}.
 */
public abstract class LabelSelectionFragmentInjector {

    /**
     * Injects dependencies into the given fragment.
     */
    public static void injectFactory(LabelSelectionFragment instance, FactoryAdapter factory) {
        // Overwrites any adapter already set; there is no null check.
        instance.adapter = factory;
    }
}
