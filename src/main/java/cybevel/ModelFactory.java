/*
 * Implements ModelCreator by building a UserAvatarManager from DocumentStorage, Cryptor2 and the
 * row's IconItemBinding, with every argument null-checked.
 */
package cybevel;

import ui.binding.IconItemBinding;

import javax.inject.Provider;

import app.crypto2.Cryptor2;
import app.document.storage.DocumentStorage;

/**
 * Supplies a UserAvatarManager per row binding. Storage and Cryptor2 are fetched anew for every create
 * call.
 */
public final class ModelFactory implements ModelCreator {

    private final Provider<DocumentStorage> modelProvider;
    private final Provider<Cryptor2> memberProvider;

    public ModelFactory(Provider<DocumentStorage> modelProvider, Provider<Cryptor2> memberProvider) {
        // The constructor uses indices 1 and 2, and create() reuses 1 and 2 for the resolved
        // values, so only the stack trace shows which step failed.
        this.modelProvider = checkNotNull(modelProvider, 1);
        this.memberProvider = checkNotNull(memberProvider, 2);
    }

    @Override
    public UserAvatarManager create(IconItemBinding rowBinding) {
        // Storage is resolved and checked first, then Cryptor2, then rowBinding. A null rowBinding
        // is reported, with index 3, only after both Providers have been asked.
        return (
                new UserAvatarManager(
                        checkNotNull(modelProvider.get(), 1),
                        checkNotNull(memberProvider.get(), 2),
                        checkNotNull(rowBinding, 3)
                )
        );
    }

    /**
     * Returns the argument when it is non-null, so each check stays inline in the constructor
     * call.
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
