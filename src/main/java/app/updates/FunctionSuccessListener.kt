package app.updates

import Tc.f_2
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Wraps a lambda so each success result is passed straight to it.
 */
class FunctionSuccessListener(
  val function: (AppUpdateInfo) -> Unit
) : f_2<AppUpdateInfo> {

  override fun onSuccess(result: AppUpdateInfo) {
    function(result)
  }

}
