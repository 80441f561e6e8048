/*
 * Creates WeekViewHolder instances through AutoFactory, giving each holder three DateTimeFormatter
 * values fetched fresh from three stored providers. The providers are null-checked once at
 * construction with indices 1 to 3. On each creation, the inflater and group are checked as 2 and
 * 3, and the three provided formatters as 4, 5 and 6.
 */
package app.ui.meetings;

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
public final class ItemViewFactory implements AutoFactory {
    // All three providers have the same type, so only argument position links each one to its
    // WeekViewHolder parameter. Swapping two of them at a call site still compiles.
    private final Provider<org.threeten.bp.format.DateTimeFormatter> presenterProvider;

    private final Provider<org.threeten.bp.format.DateTimeFormatter> modelProvider;

    private final Provider<org.threeten.bp.format.DateTimeFormatter> resourcesProvider;

    public ItemViewFactory(Provider<org.threeten.bp.format.DateTimeFormatter> presenterProvider, Provider<org.threeten.bp.format.DateTimeFormatter> modelProvider, Provider<org.threeten.bp.format.DateTimeFormatter> resourcesProvider) {
        this.presenterProvider = (Provider<org.threeten.bp.format.DateTimeFormatter>) checkArgument(presenterProvider, 1);
        this.modelProvider = (Provider<org.threeten.bp.format.DateTimeFormatter>) checkArgument(modelProvider, 2);
        this.resourcesProvider = (Provider<org.threeten.bp.format.DateTimeFormatter>) checkArgument(resourcesProvider, 3);
    }

    @Override
    public WeekViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup group) {
        return createItemView(viewType, inflater, group);
    }

    public WeekViewHolder createItemView(int viewType, LayoutInflater inflater, ViewGroup group) {
        // The formatters are passed by position: presenter, then model, then resources. A provider
        // that returns null fails with index 4, 5 or 6 respectively.
        return new WeekViewHolder(
                viewType,
                (LayoutInflater) checkArgument(inflater, 2),
                (ViewGroup) checkArgument(group, 3),
                (org.threeten.bp.format.DateTimeFormatter) checkArgument(presenterProvider.get(), 4),
                (org.threeten.bp.format.DateTimeFormatter) checkArgument(modelProvider.get(), 5),
                (org.threeten.bp.format.DateTimeFormatter) checkArgument(resourcesProvider.get(), 6));
    }

    // Returns its input unchanged so the check fits inline in casts. The index appears in the
    // exception message.
    private static Object checkArgument(Object value, int index) {
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + index);
        }
        return value;
    }
}
