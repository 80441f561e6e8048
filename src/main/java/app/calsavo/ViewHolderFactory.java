/*
 * Creates TaskAndDecisionViewHolder instances for a list and checks every argument for null. For
 * each new holder it resolves a MiriRaNavigator from the stored provider, and createHolder simply
 * delegates to createViewHolder.
 */
package app.calsavo;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.list.decor.AutoFactory;
import app.presentation.MiriRaNavigator;

import javax.inject.Provider;

public final class ViewHolderFactory implements AutoFactory {
    private final Provider dependencyProvider;

    public ViewHolderFactory(Provider provider) {
        // A null provider fails at construction time and is reported as argument index 1.
        this.dependencyProvider = (Provider) requireNonNull(provider, 1);
    }

    public TaskAndDecisionViewHolder createViewHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The navigator comes from dependencyProvider.get() on each call, and a null result fails
        // as index 4. For example, a null viewGroup throws a NullPointerException whose message
        // ends in "Argument index: 3".
        return new TaskAndDecisionViewHolder(i, (LayoutInflater) requireNonNull(layoutInflater, 2), (ViewGroup) requireNonNull(viewGroup, 3), (MiriRaNavigator) requireNonNull((MiriRaNavigator) this.dependencyProvider.get(), 4));
    }

    @Override
    public TaskAndDecisionViewHolder createHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(i, layoutInflater, viewGroup);
    }

    private static Object requireNonNull(Object obj, int i) {
        if (obj != null) {
            return obj;
        }
        StringBuilder sb = new StringBuilder("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
        sb.append(i);
        throw new NullPointerException(sb.toString());
    }
}
