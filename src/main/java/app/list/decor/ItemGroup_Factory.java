package app.list.decor;

import dagger.internal.Factory;

/**
 * Takes no dependencies; every get() builds a new, empty ItemGroup.
 */
public final class ItemGroup_Factory implements Factory<ItemGroup> {
    @Override
    public ItemGroup get() {
        return newInstance();
    }

    public static ItemGroup_Factory create() {
        return new ItemGroup_Factory();
    }

    public static ItemGroup newInstance() {
        return new ItemGroup();
    }
}
