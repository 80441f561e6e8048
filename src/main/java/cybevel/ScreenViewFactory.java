/*
 * Builds AgendaItemViewHolder rows through AutoFactory from seven Providers: a lifecycle owner, a
 * scheduler source, an AgendaItemFormatter, a TitleListener, a SelectionListener, a Flow and a
 * kotlin.Lazy. The constructor rejects any null Provider with an index from 1 to 7. On each holder
 * request, all seven are resolved in field order and checked with indices 4 to 10, after the
 * inflater (2) and parent (3). Each value's index is three more than its Provider's constructor
 * index.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;
import app.schedulers.SchedulerProvider;
import app.viewmodel.HasLifecycle;

public final class ScreenViewFactory implements AutoFactory {

    private final Provider<HasLifecycle> sessionProvider;
    private final Provider<SchedulerProvider> repositoryProvider;
    private final Provider<AgendaItemFormatter> presenterProvider;
    private final Provider<TitleListener> titleListenerProvider;
    private final Provider<SelectionListener> selectionListenerProvider;
    private final Provider<Flow> navigatorProvider;
    private final Provider<kotlin.Lazy> analyticsProvider;

    public ScreenViewFactory(
            Provider<HasLifecycle> sessionProvider, Provider<SchedulerProvider> repositoryProvider,
            Provider<AgendaItemFormatter> presenterProvider, Provider<TitleListener> titleListenerProvider,
            Provider<SelectionListener> selectionListenerProvider, Provider<Flow> navigatorProvider,
            Provider<kotlin.Lazy> analyticsProvider) {
        // Indices follow parameter order, from 1 for sessionProvider to 7 for analyticsProvider.
        this.sessionProvider = checkNotNull(sessionProvider, 1);
        this.repositoryProvider = checkNotNull(repositoryProvider, 2);
        this.presenterProvider = checkNotNull(presenterProvider, 3);
        this.titleListenerProvider = checkNotNull(titleListenerProvider, 4);
        this.selectionListenerProvider = checkNotNull(selectionListenerProvider, 5);
        this.navigatorProvider = checkNotNull(navigatorProvider, 6);
        this.analyticsProvider = checkNotNull(analyticsProvider, 7);
    }

    @Override
    public AgendaItemViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Forwards unchanged; createScreenView holds the construction logic.
        return createScreenView(j, layoutInflater, viewGroup);
    }
    public AgendaItemViewHolder createScreenView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Evaluation stops at the first null. For example, if titleListenerProvider returns null,
        // the message names index 7, which is constructor parameter 4. The session, scheduler and
        // formatter Providers have already been asked by then, and the SelectionListener, Flow and
        // Lazy Providers have not.
        return (
                new AgendaItemViewHolder(
                        i,
                        checkNotNull(layoutInflater, 2),
                        checkNotNull(viewGroup, 3),
                        checkNotNull(sessionProvider.get(), 4),
                        checkNotNull(repositoryProvider.get(), 5),
                        checkNotNull(presenterProvider.get(), 6),
                        checkNotNull(titleListenerProvider.get(), 7),
                        checkNotNull(selectionListenerProvider.get(), 8),
                        checkNotNull(navigatorProvider.get(), 9),
                        checkNotNull(analyticsProvider.get(), 10)
                )
        );
    }

    /**
     * argumentIndex only shapes the message; the method returns the argument when it is non-null.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + argumentIndex);
        }
        return reference;
    }
}
