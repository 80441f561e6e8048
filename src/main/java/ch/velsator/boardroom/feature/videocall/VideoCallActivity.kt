/*
 * Hosts a Jitsi Meet call in an activity that Dagger injects before creation. Joining, leaving and
 * closing are driven by call events collected from the view model. An animated indicator runs from
 * creation until the conference is about to be joined. Each start enters a square
 * picture-in-picture window when camera and microphone access are granted.
 */
package ch.velsator.boardroom.feature.videocall

import language.LanguageSettings

import app.session.SessionManager
import app.viewmodel3.ViewModelFactory

import melrivik.PresentationModeViewModel

import screenshot.ScreenshotPolicy

import android.Manifest
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.util.Rational
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import ch.velsator.boardroom.R

import java.util.HashMap

import javax.inject.Inject

import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.log.JitsiMeetDefaultLogHandler
import org.jitsi.meet.sdk.log.JitsiMeetLogger

import androidx.lifecycle.lifecycleScope

import timber.log.Timber

import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

class VideoCallActivity : JitsiMeetActivity(), HasAndroidInjector {
  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var presentationModeViewModel: PresentationModeViewModel

  @Inject
  lateinit var appLock: SessionManager

  @Inject
  lateinit var viewModelFactoryProvider: ViewModelFactory

  @Inject
  lateinit var secureFlagHandler: ScreenshotPolicy

  /**
   * Built lazily on first access, after injection, by a factory that receives the launch intent's
   * extras, so the meeting ID placed there by launch is passed along.
   */
  private val viewModel by viewModels<VideoCallViewModel> { viewModelFactoryProvider.createFactory(this, intent.extras) }
  override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(LanguageSettings.wrapContext(newBase))
  }

  companion object {
    /**
     * Runs once, when the class is first loaded and before any instance exists.
     */
    init {
      // Remove Jitsi's default log handlers.
      removeJitsiLogHandlers()
    }

    private fun removeJitsiLogHandlers() {
      JitsiMeetLogger()
      // Uproot throws IllegalArgumentException for a tree that is not planted, so each removal is
      // guarded on its own.
      Timber.forest()
        .filterIsInstance<JitsiMeetDefaultLogHandler>()
        .forEach { handler ->
          try {
            Timber.uproot(handler)
          } catch (e: IllegalArgumentException) {
            // Ignored: the handler is not planted.
          }
        }
    }

    private const val MEETING_ID = "meetingId"

    /**
     * The meeting ID travels as an intent extra under MEETING_ID.
     */
    fun launch(context: Activity, meetingId: String) {
      Intent(context, VideoCallActivity::class.java).apply {
        putExtra(MEETING_ID, meetingId)
      }.let(context::startActivity)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must precede super.onCreate so that injected fields, including the factory used by
    // viewModel, are set before anything reads them.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    secureFlagHandler.applyToActivity(this)
    showIndicator()
    // Collection runs only while the lifecycle is at least CREATED and ends with the lifecycle
    // scope, so events are handled one at a time, in order.
    lifecycleScope.launchWhenCreated {
      viewModel.state.collect {
        when (it) {
          is CallEvent.JoinCall -> join(it.option)
          CallEvent.Leave -> leave()
          CallEvent.Finish -> finish()
        }
      }
    }
  }

  private fun getIndicatorView(): View? = findViewById(R.id.presentationInfoDot)

  private fun showIndicator() {
    getIndicatorView()?.isVisible = true
    getAnimatedDrawable()?.start()
  }

  private fun hideIndicator() {
    getIndicatorView()?.isVisible = false
    if (getAnimatedDrawable()?.isRunning == true) {
      getAnimatedDrawable()?.stop()
    }
  }

  /**
   * Returns null when the view is missing or its drawable is not an AnimatedVectorDrawable.
   */
  private fun getAnimatedDrawable() =
    findViewById<ImageView>(R.id.animIndicator)?.drawable as? AnimatedVectorDrawable

  override fun onStart() {
    super.onStart()
    // This is tried on every start, so returning to the activity re-enters picture-in-picture
    // whenever both permissions are held.
    if (hasCallPermissions()) {
      enterPictureInPicture()
    }
  }

  private fun enterPictureInPicture() {
    val params =
      PictureInPictureParams.Builder()
        .setAspectRatio(Rational(ASPECT_RATIO_NUMERATOR, ASPECT_RATIO_DENOMINATOR))
        .setActions(emptyList())
        .build()
    enterPictureInPictureMode(params)
  }

  override fun onPictureInPictureModeChanged(
    isInPictureInPictureMode: Boolean,
    newConfig: Configuration,
  ) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    // Leaving picture-in-picture while only CREATED means the window was closed rather than
    // expanded, so the user is told the call was minimised.
    if (!isInPictureInPictureMode && lifecycle.currentState == Lifecycle.State.CREATED) {
      Timber.i("Dismissed PiP mode. Ongoing call has been minimised.")
      Toast.makeText(this, R.string.video_call_minimized, Toast.LENGTH_SHORT).show()
    }
  }

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // Only ACTION_DOWN restarts the timer, once per gesture, and the event is always passed on.
    if (event.action == MotionEvent.ACTION_DOWN) {
      appLock.requestTimerRestart()
    }
    return super.dispatchTouchEvent(event)
  }

  override fun extraInitialize(): Boolean = true

  override fun onConferenceWillJoin(data: HashMap<String, Any>) {
    hideIndicator()
    super.onConferenceWillJoin(data)
  }

  private fun hasCallPermissions(): Boolean =
    checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
      checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}

private const val ASPECT_RATIO_NUMERATOR = 1
private const val ASPECT_RATIO_DENOMINATOR = 1
