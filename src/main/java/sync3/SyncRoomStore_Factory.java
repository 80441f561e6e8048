package sync3;

import dagger.internal.Factory;

/**
 * SyncRoomStore takes no arguments, so one factory instance serves every caller; each get() builds
 * a new SyncRoomStore.
 */
public final class SyncRoomStore_Factory implements Factory<SyncRoomStore> {
    @Override
    public SyncRoomStore get() {
        return newInstance();
    }

    public static SyncRoomStore_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SyncRoomStore newInstance() {
        return new SyncRoomStore();
    }

    private static final class InstanceHolder {
        private static final SyncRoomStore_Factory INSTANCE = new SyncRoomStore_Factory();
    }
}
