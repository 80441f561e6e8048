/*
 * Creates MeetingLinkViewHolder rows. On each create call the inflater, the parent and the click
 * handler taken from the provider are checked for null and passed, with the view type, to the
 * holder's constructor. createHolder, the AutoFactory entry point, only forwards here.
 */
package app.mirira.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;

import javax.inject.Provider;

// from @AutoFactory
/**
 * Builds the meeting link row; the click handler is asked for on each create call.
 */
public final class MeetingLinkViewHolderFactory implements AutoFactory {
    private final Provider clickHandlerProvider;

    public MeetingLinkViewHolderFactory(Provider clickHandlerProvider) {
        this.clickHandlerProvider = (Provider) requireNonNullArgument(clickHandlerProvider, 1);
    }

    public MeetingLinkViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return new MeetingLinkViewHolder(
                viewType,
                (LayoutInflater) requireNonNullArgument(inflater, 2),
                (ViewGroup) requireNonNullArgument(parent, 3),
                (ScreenView) requireNonNullArgument(clickHandlerProvider.get(), 4)
        );
    }

    @Override
    public MeetingLinkViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(viewType, inflater, parent);
    }

    private static Object requireNonNullArgument(Object arg, int argIdx) {
        // The index in the message tells which argument was null. For example, a null inflater
        // reports index 2 and a null handler from the provider reports index 4.
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIdx);
        }
        return arg;
    }
}
