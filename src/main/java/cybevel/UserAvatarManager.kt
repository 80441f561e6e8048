/*
 * Shows a user's avatar in an IconItemBinding as a photo, the user's initials, or a default or
 * fallback drawable. Stored avatar files are decrypted on an IO coroutine and the bytes are handed
 * to the Glide delegate on the main thread; a loaded image makes the photo visible, and a failed
 * one switches to initials. currentUrl records which member was last requested, so rebinding the
 * same member while its bitmap is still shown skips the reload. clear cancels the decrypt job,
 * forgets the member and clears the Glide request for the icon.
 */
package cybevel

import ch.velsator.boardroom.R
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.agenda.Member
import app.crypto2.Cryptor2
import app.document.storage.DocumentStorage
import app.glide.AppRequestManager
import app.glide.AppRequestOptions
import app.calsavo.Assignee
import app.util.StringUtils
import app.util.applyIf
import app.util.show
import app.util.toDelegateOrNull
import app.util2.CropCircleWithBorderTransformation
import app.view.ext.setVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okio.buffer
import timber.log.Timber
import ui.binding.IconItemBinding
import java.io.File

class UserAvatarManager @AssistedInject constructor(
    private val fileManager: DocumentStorage,
    private val cryptor: Cryptor2,
    @Assisted private val binding: IconItemBinding,
) {

    /**
     * Only the latest decrypt job is kept: each file load replaces it.
     */
    private var loadJob: Job? = null
    /**
     * Holds a memberId, set by bindItem once a load has started.
     */
    private var currentUrl: String? = null

    /**
     * Options are read at each load, so a change applies from the next load.
     */
    var options: Options = Options()

    fun clear() {
        loadJob?.cancel()
        currentUrl = null
        binding.root.toDelegateOrNull()?.clear(binding.icon)
    }

    fun showAssignee(assignee: Assignee) {
        // No assignee gives the default avatar, an internal one its stored avatar or initials, and
        // any other the fallback avatar.
        if (!assignee.hasAssignee) {
            showDefaultAvatar()
        } else if (assignee.isInternal) {
            // For an internal assignee, userId and initials must be non-null, or this throws.
            loadAvatarForUser(
                userId = assignee.userId!!,
                initials = assignee.initials!!,
            )
        } else {
            showFallbackAvatar()
        }
    }

    fun bindItem(item: Member?, fallbackText: String? = null) {
        // Same member and a bitmap still in the icon: the view is just shown again, with no
        // decrypt or Glide request.
        if (isShowingImage(item?.memberId)) {
            binding.icon.visibility = View.VISIBLE
        } else if (item != null) {
            loadAvatarForUser(item.userId, item.initials)
            currentUrl = item.memberId
        } else if (fallbackText != null) {
            // With no member, the fallback text is shown as initials.
            binding.title = fallbackText
            showInitials()
        } else {
            showFallbackAvatar()
        }
    }

    fun bindAvatar(item: Member?, avatar: ByteArray?, isOther: Boolean) {
        if (avatar != null) {
            showAvatarBytes(avatar, isOther)
        } else {
            // clear also resets currentUrl, so the next bindItem reloads from the file.
            clear()
            item?.let {
                binding.title = StringUtils.getInitials(it.initials)
            }
            (ContextCompat.getDrawable(
                binding.userInitials.context,
                R.drawable.circle_with_text
            )?.mutate() as? GradientDrawable)?.also {
                // The stroke is 4 pixels wide, orange for other users and white otherwise.
                it.setStroke(
                    4,
                    if (isOther) {
                        ContextCompat.getColor(
                            binding.userInitials.context,
                            R.color.ic_orange_color_new_design
                        )
                    } else {
                        Color.WHITE
                    }
                )
                binding.userInitials.background = it
            }
            showInitials()
        }
    }

    private fun showAvatarBytes(avatar: ByteArray, isOther: Boolean = false) {
        binding.icon.show()

        // If the delegate is null the chain stops, leaving the icon shown with no image loaded.
        binding.icon.toDelegateOrNull()
            ?.loadBytes(avatar)
            ?.apply(AppRequestOptions.withTransformation(createTransformation(isOther)))
            ?.applyIf(options.fadeIn) { transition(DrawableTransitionOptions.withCrossFade(250)) }
            ?.listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = showPhoto().let { false }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = showInitials().let { false }
            })
            ?.into(binding.icon)
    }

    private fun createTransformation(isOther: Boolean): Transformation<Bitmap> {
        val hasBorder = options.hasBorder
        // No border means a no-op transformation; with a border, other users get an orange circle
        // border and everyone else the default one.
        return when {
            !hasBorder -> UnitTransformation.get()
            isOther -> CropCircleWithBorderTransformation(
                borderColor = ContextCompat.getColor(
                    binding.root.context,
                    R.color.ic_orange_color_new_design
                )
            )
            else -> CropCircleWithBorderTransformation()
        }
    }

    private fun loadAvatarForUser(userId: String, initials: String) {
        val avatarFile = fileManager.getAvatarFile(userId)
        binding.title = StringUtils.getInitials(initials)
        if (avatarFile.exists()) {
            // INVISIBLE keeps the icon's space while hiding any stale image until the decrypted
            // bytes are shown.
            binding.icon.visibility = View.INVISIBLE
            loadAvatarFile(avatarFile)
        } else {
            showInitials()
        }
    }

    private fun loadAvatarFile(file: File) {
        // GlobalScope ties the job to no screen, so only clear cancels it.
        loadJob = GlobalScope
            .launch(Dispatchers.IO) {
                try {
                    val data = cryptor.decrypt(file)?.buffer()?.use { it.readByteArray() }
                    // The isActive check drops bytes decrypted after clear cancelled the job; a
                    // null result leaves the views as they are.
                    if (isActive && data != null) {
                        launch(Dispatchers.Main) {
                            showAvatarBytes(data)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "cant load user avatar for ${file.name}")
                    // Any decrypt or read failure is logged and falls back to initials on the main
                    // thread.
                    launch(Dispatchers.Main) {
                        showInitials()
                    }
                }
            }
    }

    private fun showDefaultAvatar() {
        binding.root.toDelegateOrNull()
            ?.loadFromId(R.drawable.i_user_new_design)
            ?.cloneRequest()
            ?.into(binding.icon)
        // The photo view is shown at once, without waiting for the drawable to load.
        showPhoto()
    }

    private fun showFallbackAvatar() {
        binding.root.toDelegateOrNull()
            ?.loadFromId(R.drawable.i_fallback_user)
            ?.cloneRequest()
            ?.into(binding.icon)
        showPhoto()
    }

    private fun isShowingImage(url: String?): Boolean =
        currentUrl != null && currentUrl == url && (binding.icon.drawable as? BitmapDrawable)?.bitmap != null

    private fun showPhoto() {
        // showPhoto and showInitials always set the two views to opposite visibility.
        binding.icon.setVisible(true)
        binding.userInitials.setVisible(false)
    }

    private fun showInitials() {
        binding.userInitials.setVisible(true)
        binding.icon.setVisible(false)
    }

    /**
     * By default images get a circle border and appear without a crossfade; with fadeIn they
     * crossfade over 250 ms.
     */
    data class Options(
        val hasBorder: Boolean = true,
        val fadeIn: Boolean = false,
    )

    companion object
}
