// Stand-in for the PDF SDK's entry class (R8 name Le.b_2, which App.initSdkKey calls), the SDK not
// being served here. c() initializes the SDK with a licence key. The stand-in accepts no key as
// valid: the SDK then runs unlicensed, which lets the app start but opens no document (kf.r_2).
package Le;

import android.content.Context;
import android.util.Log;

public final class b_2 {

    private static Context applicationContext;

    private b_2() {
    }

    public static synchronized void c(Context context, String licenseKey) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.w("PdfSdk", "No valid licence key was given: the PDF SDK runs unlicensed and opens no document");
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    /** Whether a valid licence key was given: never, since the stand-in accepts none. */
    public static boolean hasValidLicense() {
        return false;
    }
}
