package filter;

import dagger.internal.Factory;

/**
 * NonSyncableRoomFilter takes no arguments, so one factory instance serves every caller; each
 * get() builds a new NonSyncableRoomFilter.
 */
public final class NonSyncableRoomFilter_Factory implements Factory<NonSyncableRoomFilter> {
    @Override
    public NonSyncableRoomFilter get() {
        return newInstance();
    }

    public static NonSyncableRoomFilter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NonSyncableRoomFilter newInstance() {
        return new NonSyncableRoomFilter();
    }

    private static final class InstanceHolder {
        private static final NonSyncableRoomFilter_Factory INSTANCE = new NonSyncableRoomFilter_Factory();
    }
}
