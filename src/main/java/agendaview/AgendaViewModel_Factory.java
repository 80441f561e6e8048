package agendaview;

import dagger.internal.Factory;

/**
 * Builds a new AgendaViewModel on every get().
 */
public final class AgendaViewModel_Factory implements Factory<AgendaViewModel> {

    @Override
    public AgendaViewModel get() {
        return new AgendaViewModel();
    }

    public static AgendaViewModel_Factory create() {
        return new AgendaViewModel_Factory();
    }
}
