/*
 * Declares a Dagger Android injector with an empty nested factory Builder.
 */
package app.di.component;


import dagger.android.AndroidInjector;
public interface ActivityComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {

    }
}
