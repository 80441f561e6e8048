/*
 * Adapts a Kotlin lambda to a Play task success listener, handing each AppUpdateInfo result
 * straight to it.
 */
package app.updates

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

class FunctionSuccessListener(
  val function: (AppUpdateInfo) -> Unit
) : OnSuccessListener<AppUpdateInfo> {

  override fun onSuccess(result: AppUpdateInfo) {
    function(result)
  }

}
