package app.instance

import com.google.i18n.phonenumbers.PhoneNumberUtil
import android.content.Context

class InstanceCreator {

    /**
     * This class keeps no state; every call goes to PhoneNumberUtil.getInstance, which loads its metadata from the library.
     */
    fun create(appContext: Context) : PhoneNumberUtil {
        return PhoneNumberUtil.getInstance()
    }
}
