/*
 * Shows a room card in a list, either as a decrypted logo image or as the room name in a text
 * label, and handles click, selection, loading and expand state. bindItem picks the display mode.
 * In logo mode, loadRoomLogo observes the download LiveData on the main thread. Each result either
 * sends the file to showLogoFile, which decrypts it in a coroutine and gives the bytes to the
 * image loader, or falls back to the title. release removes that observer and clears the icon, so
 * a recycled holder starts blank. Expansion is forwarded to the shared ItemGroup, which also
 * rotates the badge chevron.
 */
package ch.velsator.boardroom.feature.roomlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.crypto2.Cryptor2

import app.document.storage.DocumentDownloader
import app.document.storage.DownloadResult

import app.list.decor.Expandable
import app.list.decor.ExpandableHolder
import app.list.decor.ItemGroup

import app.schedulers.SchedulerProvider

import app.sync.task.DocumentType

import app.ui.animation.ChevronRotator
import app.ui.holders.CoroutineViewHolder

import app.util.mutateCopy
import app.util.observeNonNull
import app.util.toDelegateOrNull

import app.viewmodel.HasLifecycle

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData

import com.bumptech.glide.load.engine.DiskCacheStrategy

import click.RoomOnlyClickListener

import okio.buffer

import room.Room

import ui.binding.ItemCardBinding2

import java.io.File

class RoomListViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val getSyncableFile: DocumentDownloader,
    private val expandHandlers: ItemGroup,
    private val lifecycleOwner: HasLifecycle,
    private val cryptor: Cryptor2,
    private val clickHandler: RoomOnlyClickListener,
    private val dispatchersProvider: SchedulerProvider
) : CoroutineViewHolder(lifecycleOwner, dispatchersProvider, layoutRes, inflater, parent), ExpandableHolder {

    /**
     * The cast runs on every access, so the layout passed in must inflate to ItemCardBinding2 or
     * any card access throws ClassCastException.
     */
    private val card get() = binding as ItemCardBinding2

    /**
     * Kept so release can detach the observer; it is assigned only after observation is
     * registered, so a release before that point finds null.
     */
    private var logoObserver: LiveData<DownloadResult>? = null

    init {
        // Registered once per holder, so the badge chevron follows every setExpanded sent through
        // expandHandlers.
        expandHandlers.items.add(ChevronRotator(card.badge))
    }

    data class Data(
        val room: Room,
        val isMarked: Boolean,
        val isHighlighted: Boolean,
        override var isExpanded: Boolean,
        val isInLogoMode: Boolean
    ) : Expandable {
        /**
         * Declared outside the constructor, so it is not part of equals, hashCode or copy. It must
         * be assigned before the badge is tapped on a room with groups, or invoke throws
         * UninitializedPropertyAccessException.
         */
        lateinit var onExpand: () -> Unit
    }

    private fun loadRoomLogo(room: Room) {
        launch {
            val logo = getSyncableFile.observeDownload(
                DocumentDownloader.Params(
                    DocumentType.RoomLogo,
                    room.id
                )
            )
            // Each emitted result updates the card, not only the first, so a later DoneResult
            // replaces an earlier title fallback.
            withContext(Dispatchers.Main) {
                lifecycleOwner.observeNonNull(logo) { asset ->
                    when (asset) {
                        is DownloadResult.DoneResult -> showLogoFile(room, asset.file)
                        else -> showTitleText(room.name)
                    }
                }
            }
            logoObserver = logo
        }
    }

    private fun showLogoFile(room: Room, file: File) {
        launch {
            val imageData: ByteArray? = try {
                // A null from decrypt gives null imageData, which returns below without showing
                // the title; only a thrown exception falls back to the name.
                cryptor.decrypt(file)?.let { source ->
                    source.buffer().use { it.readByteArray() }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { showTitleText(room.name) }
                null
            }

            // Skips the UI work if the holder's coroutine was cancelled while decrypting.
            if (isActive.not() || imageData == null) return@launch

            withContext(Dispatchers.Main) {
                card.icon.isVisible = true
                card.labelView.isVisible = false
                // Captured before the new load starts, so the logo already shown can act as the
                // placeholder.
                val placeholder = card.icon.drawable

                // If no delegate is found, the chain stops with the icon visible and the label
                // hidden. Decrypted bytes are kept out of the disk cache.
                itemView
                    .toDelegateOrNull()
                    ?.loadAny(imageData)
                    ?.cloneForUpdate()
                    ?.let {
                        if (placeholder == null) {
                            it
                        } else {
                            // the current logo stays visible while the new one loads
                            it.placeholder(placeholder.mutateCopy())
                        }
                    }
                    ?.diskCacheStrategy(DiskCacheStrategy.NONE)
                    ?.into(card.icon)
            }
        }
    }

    private fun showTitleText(title: String) {
        card.icon.isVisible = false
        card.labelView.isVisible = true
        card.setLabel(title)
    }

    /**
     * Unlike showTitleText, this hides both views and drops the drawable, so the next bind gets no
     * stale placeholder.
     */
    private fun resetLogo() {
        card.icon.isVisible = false
        card.labelView.isVisible = false
        card.icon.setImageDrawable(null)
    }

    override fun setExpanded(expanded: Boolean) {
        expandHandlers.setExpanded(expanded)
    }

    override fun dispatchAction(action: Expandable.ExpandAction) {
        expandHandlers.dispatchAction(action)
    }

    override fun release() {
        super.release()
        // Without this, the old LiveData could keep calling showLogoFile for a room that is no
        // longer bound.
        logoObserver?.removeObservers(lifecycleOwner)
        logoObserver = null
        resetLogo()
    }

    public override fun bindData(data: Any) {
        bindItem(data as Data)
    }

    fun bindItem(item: Data) {
        expandHandlers.setExpanded(item.isExpanded)

        // Both a non-null imageUrl and logo mode are required; the download itself is keyed by
        // room.id, not by the URL.
        if (item.room.imageUrl != null && item.isInLogoMode) {
            loadRoomLogo(item.room)
        } else {
            showTitleText(item.room.name)
        }

        // Replaced on each bind, so clicks report the room that is currently bound.
        card.root.setOnClickListener {
            clickHandler.onRoomOnlyClick(item.room.id)
        }
        card.setSelected(item.isHighlighted)
        card.setLoading(item.isMarked)

        // Only rooms with groups get a badge click that calls the item's onExpand.
        if (item.room.groups.isNotEmpty()) {
            card.setFocused(true)
            card.badge.setOnClickListener {
                item.onExpand.invoke()
            }
        } else {
            card.setFocused(false)
        }
    }
}
