/*
 * Static helpers that write injected dependencies into a NotificationService's fields. The
 * injector calls each helper with the service instance and a value, and since each helper writes a
 * different field, none depends on another having run.
 */
package push;

import app.devicesetup.DeviceInfoSender;
import app.system.SystemInformation;
import ch.velsator.boardroom.feature.notification.NotificationService;
import notification.fcm.NotificationCenter;

/**
 * Field injectors for NotificationService. Each one assigns one field directly and replaces any
 * value already set.
 */
public abstract class NotificationServiceMembers {
    public static void injectDeviceInfoSender(
            NotificationService instance,
            DeviceInfoSender deviceInfoSender) {
        instance.deviceInfo = deviceInfoSender;
    }

    public static void injectSystemInformation(
            NotificationService instance,
            SystemInformation systemInformation) {
        // The SystemInformation value goes into the field named analyticsTracker.
        instance.analyticsTracker = systemInformation;
    }

    public static void injectSyncRepository(NotificationService instance, NotificationCenter syncRepository) {
        instance.notificationCenter = syncRepository;
    }
}
