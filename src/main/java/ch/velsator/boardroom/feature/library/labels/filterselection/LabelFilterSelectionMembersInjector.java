package ch.velsator.boardroom.feature.library.labels.filterselection;

import app.factory.DocumentRepository;
import app.list.decor.FactoryAdapter;

/**
 * Field injectors for LabelFilterSelectionFragment: the string resources are its library
 * repository. Each one assigns its field directly.
 */
public abstract class LabelFilterSelectionMembersInjector {
    public static void injectAdapter(LabelFilterSelectionFragment instance, FactoryAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectStringResources(LabelFilterSelectionFragment instance, DocumentRepository libraryRepository) {
        instance.libraryRepository = libraryRepository;
    }
}
