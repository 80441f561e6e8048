/*
 * Builds DocumentItemViewHolder rows for a list through the AutoFactory interface. The constructor
 * keeps four Providers and rejects any null one. Each holder request then asks every Provider for
 * a value again, so the handler, lifecycle owner, scheduler source and image loader are resolved
 * when a holder is created, not when the factory is built. Every object argument passes through
 * checkNotNull, so a missing dependency shows up as a NullPointerException that names its position
 * rather than failing inside the holder.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;

import javax.inject.Provider;

import app.di.factory.SyncableImageLoader;
import app.schedulers.SchedulerProvider;
import app.viewmodel.HasLifecycle;

public final class AgendaViewFactory implements AutoFactory {

    private final Provider<MeetingDocumentHandler> navigatorProvider;
    private final Provider<HasLifecycle> sessionProvider;
    private final Provider<SchedulerProvider> repositoryProvider;
    private final Provider<SyncableImageLoader> analyticsProvider;

    public AgendaViewFactory(
            Provider<MeetingDocumentHandler> navigatorProvider, Provider<HasLifecycle> sessionProvider,
            Provider<SchedulerProvider> repositoryProvider, Provider<SyncableImageLoader> analyticsProvider) {
        // Constructor indices 1 to 4 follow parameter order, so a null navigatorProvider fails
        // with index 1.
        this.navigatorProvider = checkNotNull(navigatorProvider, 1);
        this.sessionProvider = checkNotNull(sessionProvider, 2);
        this.repositoryProvider = checkNotNull(repositoryProvider, 3);
        this.analyticsProvider = checkNotNull(analyticsProvider, 4);
    }

    @Override
    public DocumentItemViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Interface entry point; it forwards unchanged, so both calls give the same holder.
        return createAgendaView(j, layoutInflater, viewGroup);
    }
    public DocumentItemViewHolder createAgendaView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Checks run left to right: inflater 2, parent 3, then Provider results 4 to 7. If
        // sessionProvider.get() returns null, the message names index 5 and the later Providers
        // are never asked. The int is primitive and needs no check.
        return (
            new DocumentItemViewHolder(
                    i,
                    checkNotNull(layoutInflater, 2),
                    checkNotNull(viewGroup, 3),
                    checkNotNull(navigatorProvider.get(), 4),
                    checkNotNull(sessionProvider.get(), 5),
                    checkNotNull(repositoryProvider.get(), 6),
                    checkNotNull(analyticsProvider.get(), 7)
            )
        );
    }

    /**
     * Returns its argument unchanged so the check can wrap a value inline; argumentIndex is used
     * only in the message.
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
