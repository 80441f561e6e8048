/*
 * Builds MeetingViewHolder rows through AutoFactory from three Providers kept by the constructor,
 * which rejects a null Provider with an index from 1 to 3. Each holder request resolves all three
 * Providers again. Their results, after null checks, go to the holder along with the row int,
 * inflater and parent.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import app.ui.meetings.DateRangeFormatter;
import videocall.jitsi.JitsiUrlMatcher;

public final class ContentViewFactory implements AutoFactory {

    private final Provider<DateRangeFormatter> presenterProvider;
    private final Provider<kotlin.Lazy> sessionProvider;
    private final Provider<JitsiUrlMatcher> clockProvider;

    public ContentViewFactory(Provider<DateRangeFormatter> presenterProvider, Provider<kotlin.Lazy> sessionProvider, Provider<JitsiUrlMatcher> clockProvider) {
        // Indices 1 to 3 here follow the constructor's parameter order.
        this.presenterProvider = checkNotNull(presenterProvider, 1);
        this.sessionProvider = checkNotNull(sessionProvider, 2);
        this.clockProvider = checkNotNull(clockProvider, 3);
    }

    @Override
    public MeetingViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Forwards to createContentView, so interface calls and direct calls share one path.
        return createContentView(j, layoutInflater, viewGroup);
    }
    /**
     * The int is passed through as is; only object arguments are checked.
     */
    public MeetingViewHolder createContentView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Checks follow ContentView's parameters: inflater 2, parent 3, then formatter 4, the
        // kotlin.Lazy result 5 and the matcher 6. The first null ends the call.
        return (
            new MeetingViewHolder(
                    i,
                    checkNotNull(layoutInflater, 2),
                    checkNotNull(viewGroup, 3),
                    checkNotNull(presenterProvider.get(), 4),
                    checkNotNull(sessionProvider.get(), 5),
                    checkNotNull(clockProvider.get(), 6)
            )
        );
    }

    /**
     * Returns the reference so each check can sit inline in an argument list; on null it throws
     * before the holder is built.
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
