/*
 * Creates TaskAndDecisionViewHolder rows. Each create call checks the inflater and the parent,
 * fetches a MiriRaNavigator from the stored provider and passes them with the view type to the
 * holder's constructor. createHolder is the AutoFactory entry point and just forwards to
 * createViewHolder.
 */
package app.mirira.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;

import app.presentation.MiriRaNavigator;

import javax.inject.Provider;

// from @AutoFactory
/**
 * Builds the linked task rows; the flow navigator is asked for on each create call.
 */
public final class TaskAndDecisionViewHolderFactory implements AutoFactory {
    private final Provider navigatorProvider;

    public TaskAndDecisionViewHolderFactory(Provider navigatorProvider) {
        // Index 1 marks the constructor's provider, so a null one fails here rather than at the
        // first create call.
        this.navigatorProvider = (Provider) requireNonNullArgument(navigatorProvider, 1);
    }

    public TaskAndDecisionViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        // The navigator is cast from the raw Provider's value, so a value of another type throws
        // ClassCastException and a null one reports index 4.
        return new TaskAndDecisionViewHolder(
                viewType,
                (LayoutInflater) requireNonNullArgument(inflater, 2),
                (ViewGroup) requireNonNullArgument(parent, 3),
                (MiriRaNavigator) requireNonNullArgument(navigatorProvider.get(), 4)
        );
    }

    @Override
    public TaskAndDecisionViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(viewType, inflater, parent);
    }

    private static Object requireNonNullArgument(Object arg, int argIdx) {
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIdx);
        }
        return arg;
    }
}
