/*
 * Supplies MiriRaSections through one shared factory object, while every get() call builds a new
 * MiriRaSections with new.
 */
package app.calsavo;

import dagger.internal.Factory;

public final class ApiFactory implements Factory {

    /**
     * The nested holder delays creating INSTANCE until create() first touches it, and JVM class
     * initialization runs that only once.
     */
    private static abstract class InstanceHolder extends Object {
        private static final ApiFactory INSTANCE = new ApiFactory();

        static ApiFactory instance() {
            return INSTANCE;
        }
    }

    public static ApiFactory create() {
        return InstanceHolder.instance();
    }

    public static MiriRaSections newInstance() {
        return new MiriRaSections();
    }

    @Override
    public MiriRaSections get() {
        return newInstance();
    }
}
