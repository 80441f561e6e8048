/*
 * Dagger factory that produces a FileSearchViewModel from a SearchInteractor and a Context. get
 * resolves both providers on each call and hands the values to newInstance, which calls the view
 * model constructor in the same order.
 */
package app.fileviewer.annotations;

import android.content.Context;

import app.document2.SearchInteractor;

import dagger.internal.Factory;

import ch.velsator.boardroom.feature.fileviewer.FileSearchViewModel;

import javax.inject.Provider;

public final class ViewerFactory implements Factory<FileSearchViewModel> {
    private final Provider<SearchInteractor> searchInteractorProvider;

    private final Provider<Context> contextProvider;

    /**
     * The second parameter, named provider, is the Context provider and is stored in
     * contextProvider. create forwards it in the same position.
     */
    public ViewerFactory(Provider<SearchInteractor> searchInteractorProvider,
                         Provider<Context> provider) {
        this.searchInteractorProvider = searchInteractorProvider;
        this.contextProvider = provider;
    }

    @Override
    public FileSearchViewModel get() {
        return newInstance(searchInteractorProvider.get(), contextProvider.get());
    }

    public static ViewerFactory create(
            Provider<SearchInteractor> searchInteractorProvider, Provider<Context> provider) {
        return new ViewerFactory(searchInteractorProvider, provider);
    }

    public static FileSearchViewModel newInstance(SearchInteractor searchInteractor,
                                                  Context context) {
        return new FileSearchViewModel(searchInteractor, context);
    }
}
