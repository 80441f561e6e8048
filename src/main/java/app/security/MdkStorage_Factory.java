package app.security;

import dagger.internal.Factory;

/**
 * MdkStorage takes no arguments, so one factory instance serves every caller; each get() builds a
 * new MdkStorage.
 */
public final class MdkStorage_Factory implements Factory<MdkStorage> {
    @Override
    public MdkStorage get() {
        return newInstance();
    }

    public static MdkStorage_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MdkStorage newInstance() {
        return new MdkStorage();
    }

    private static final class InstanceHolder {
        private static final MdkStorage_Factory INSTANCE = new MdkStorage_Factory();
    }
}
