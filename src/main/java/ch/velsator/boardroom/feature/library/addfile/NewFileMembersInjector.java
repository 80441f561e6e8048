package ch.velsator.boardroom.feature.library.addfile;

import app.list.decor.FactoryAdapter;

/**
 * Field injector for NewFileFragment; it assigns the label adapter directly.
 */
public abstract class NewFileMembersInjector {
    public static void injectAdapter(NewFileFragment instance, FactoryAdapter adapter) {
        instance.adapter = adapter;
    }
}
