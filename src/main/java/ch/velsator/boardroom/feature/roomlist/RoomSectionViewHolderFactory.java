/*
 * Creates the RoomListAdapter rows for a list adapter. Each createHolder call passes through
 * createViewHolder, which rejects a null inflater, a null parent or a null RoomClickListener from
 * the provider. The provider is checked only once, when the factory is built.
 */
package ch.velsator.boardroom.feature.roomlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;

import click.RoomClickListener;

import javax.inject.Provider;

// from @AutoFactory
/**
 * Builds the room group rows; the click handler is asked for on each create call.
 */
public final class RoomSectionViewHolderFactory implements AutoFactory {
    private final Provider clickHandlerProvider;

    public RoomSectionViewHolderFactory(Provider clickHandlerProvider) {
        this.clickHandlerProvider = (Provider) requireNonNullArgument(clickHandlerProvider, 1);
    }

    /**
     * A fresh provider value is taken on every call, so each row gets whatever listener the
     * provider returns then. Failure indices run from 2 (inflater) to 4 (listener), and 1 means
     * the provider from the constructor.
     */
    public RoomListAdapter createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return new RoomListAdapter(
                viewType,
                (LayoutInflater) requireNonNullArgument(inflater, 2),
                (ViewGroup) requireNonNullArgument(parent, 3),
                (RoomClickListener) requireNonNullArgument(clickHandlerProvider.get(), 4)
        );
    }

    @Override
    public RoomListAdapter createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(viewType, inflater, parent);
    }

    private static Object requireNonNullArgument(Object arg, int argIdx) {
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIdx);
        }
        return arg;
    }
}
