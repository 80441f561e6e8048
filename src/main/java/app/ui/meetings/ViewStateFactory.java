/*
 * Creates MeetingViewHolder instances through AutoFactory from three providers:
 * MeetingListCallbacks, FactoryAdapter and DateRangeFormatter. The providers are null-checked at
 * construction. On each createHolder call, the inflater, group and freshly provided values are
 * checked before the holder is built.
 */
package app.ui.meetings;

import app.list.decor.FactoryAdapter;
import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class ViewStateFactory implements AutoFactory {
    // Field names do not follow the types: presenterProvider yields MeetingListCallbacks,
    // navigatorProvider yields FactoryAdapter and callbacksProvider yields DateRangeFormatter.
    private final Provider<MeetingListCallbacks> presenterProvider;

    private final Provider<FactoryAdapter> navigatorProvider;

    private final Provider<DateRangeFormatter> callbacksProvider;

    public ViewStateFactory(Provider<MeetingListCallbacks> presenterProvider, Provider<FactoryAdapter> navigatorProvider, Provider<DateRangeFormatter> callbacksProvider) {
        this.presenterProvider = (Provider<MeetingListCallbacks>) checkArgument(presenterProvider, 1);
        this.navigatorProvider = (Provider<FactoryAdapter>) checkArgument(navigatorProvider, 2);
        this.callbacksProvider = (Provider<DateRangeFormatter>) checkArgument(callbacksProvider, 3);
    }

    @Override
    public MeetingViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup group) {
        return createViewState(viewType, inflater, group);
    }

    public MeetingViewHolder createViewState(
            int viewType, LayoutInflater inflater, ViewGroup group) {
        // Every provider is queried once per holder. A provider that returns null throws
        // NullPointerException with index 4, 5 or 6, in the order callbacks, adapter, formatter.
        return new MeetingViewHolder(
                viewType,
                (LayoutInflater) checkArgument(inflater, 2),
                (ViewGroup) checkArgument(group, 3),
                (MeetingListCallbacks) checkArgument(presenterProvider.get(), 4),
                (FactoryAdapter) checkArgument(navigatorProvider.get(), 5),
                (DateRangeFormatter) checkArgument(callbacksProvider.get(), 6));
    }

    // Indices 1 to 3 come from the constructor and 2 to 6 from holder creation, so 2 and 3 appear
    // in both phases.
    private static Object checkArgument(Object value, int index) {
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + index);
        }
        return value;
    }
}
