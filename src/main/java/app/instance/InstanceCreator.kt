package app.instance

import com.google.i18n.phonenumbers.PhoneNumberUtil
import android.content.Context

class InstanceCreator {

    /**
     * This class keeps no state; every call goes to PhoneNumberUtil.createInstance.
     */
    fun create(appContext: Context) : PhoneNumberUtil {
        return PhoneNumberUtil.createInstance(appContext)
    }
}
