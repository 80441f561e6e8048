/*
 * Binder interface for sending a notification to another component. Stub.asInterface returns the
 * local implementation when the binder resolves one for DESCRIPTOR, and otherwise wraps the binder
 * in a Proxy. The Proxy's notify writes the interface token, package name, id, tag and
 * notification into a Parcel and sends them as a one-way transaction.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Built at class load by replacing each '$' with '.'; the result is written first in every
     * call as the interface token.
     */
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements NotificationSideChannel {
        public static NotificationSideChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local object of another type is wrapped too, so a non-null binder always yields a
            // NotificationSideChannel.
            if (localInterface == null || !(localInterface instanceof NotificationSideChannel)) {
                return new Proxy(binder);
            }
            return (NotificationSideChannel) localInterface;
        }

        private static class Proxy implements NotificationSideChannel {
            private IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
                // The pooled parcel is recycled in finally, even when transact throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    ParcelUtils.writeParcelable(data, notification, 0);
                    // Code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so the call
                    // returns without waiting for the receiver.
                    this.binder.transact(1, data, (Parcel) null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }

    static abstract class ParcelUtils {
        // Writes a presence flag followed by the parcelable, if any.
        private static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
            // The flag value i goes straight to writeToParcel; the proxy passes 0.
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
