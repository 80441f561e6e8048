/*
 * Drives the inline comment editor shown inside a list row: it binds a CommentEditData, restores
 * its text, shows member chips ("bubbles") in a flexbox and opens name-filtered popups for picking
 * members to mention. The per-item EditType holds all edit state (text, LiveData state, selected
 * members, flags), so it outlives rebinds of this holder, while the holder only mirrors it into
 * the CommentEditorBinding. bind wires listeners and observers and adds thread-member bubbles,
 * then adds a trailing mention EditText once the mentionables resolve. Typing there opens
 * showSuggestions, a pick goes through addMember to addBubble, and cleanup actions are added to
 * disposables.
 */
package ch.velsator.boardroom.feature.comments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cybevel.ModelCreator
import app.agenda.Member
import app.ui.holders.CoroutineViewHolder
import app.viewmodel.HasLifecycle
import app.list.decor.DataListItem
import app.list.decor.FactoryAdapter
import app.list.decor.KeyFactory
import app.schedulers.SchedulerProvider
import app.state.debounce
import app.text.MentionTokenizer
import app.util.clearText
import app.util.doesNotContain
import app.util.dpToPx
import app.util.startLoadingDots
import app.util.showKeyboard
import app.util.viewHolderContext
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.comments.views.usermention.ChipUserAdapter
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.BaseFormBinding
import ui.binding.CommentEditorBinding
import ui.binding.CommentItemBinding
import ui.binding.PermissionPopupBinding
import javax.inject.Provider

/**
 * Each collaborator is injected: the factories build item models and avatar loaders,
 * adapterProvider yields a fresh FactoryAdapter for every suggestion popup, and lifecycleOwner
 * plus dispatchersProvider go to the coroutine-aware base holder.
 */
class CommentEditViewHolder(
    @LayoutRes layoutRes: Int,
    private val inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickHandler: CommentEditListener,
    private val avatarManagerFactory: ModelCreator,
    private val tokenizer: MentionTokenizer,
    private val lifecycleOwner: HasLifecycle,
    private val clipboardManager: ClipboardManager?,
    private val privateCommentDataProvider: CommentEditorFactory,
    private val adapterProvider: Provider<FactoryAdapter>,
    private val dispatchersProvider: SchedulerProvider
) : CoroutineViewHolder(
    lifecycleOwner,
    dispatchersProvider,
    layoutRes,
    inflater,
    parent
) {
    /**
     * Re-cast on every access; a layoutRes that inflates any other binding type makes the first
     * access throw ClassCastException.
     */
    private val editor get() = binding as CommentEditorBinding

    /**
     * Kept across binds so the next bind can detach the watcher that wrote into the previous
     * item's EditType.
     */
    private var mentionTextWatcher: TextWatcher? = null

    /**
     * Created once per holder, during construction, from the avatar view, and reused for every
     * bound item.
     */
    private val avatarManager = avatarManagerFactory.create(editor.avatar)

    /**
     * Per-comment editor state kept outside the holder; the subclass names the target (new
     * comment, existing comment id, or thread id), and mentionables resolves asynchronously to the
     * members that may be mentioned.
     */
    sealed class EditType(val mentionables: Deferred<List<Member>>) {
        // Copied into the editor on bind and again on every state change; null is passed through
        // as is.
        var badgeCount: Int? = null

        class AddCommentType(
            val addComment: CommentsViewModel.AddCommentParams,
            mentionables: Deferred<List<Member>>
        ) : EditType(mentionables)

        class EditCommentType(
            val commentId: String,
            mentionables: Deferred<List<Member>>
        ) : EditType(mentionables)

        class ThreadReplyType(
            val threadId: String,
            mentionables: Deferred<List<Member>>
        ) : EditType(mentionables)

        // Starts at Empty, so the send button is disabled until text arrives.
        val state = MutableLiveData<EditState>().apply { value = EditState.Empty }
        // Setting text drives state: any non-blank value moves to Edited, while null or
        // whitespace-only text such as "  " forces Empty, even out of Uploading or
        // ErroneousUpload.
        var text: CharSequence? = null
            set(value) {
                field = value
                if (!value.isNullOrBlank()) {
                    // Skips a redundant set, because setting a LiveData value notifies observers
                    // even when it is unchanged.
                    if (state.value != EditState.Edited) {
                        state.value = EditState.Edited
                    }
                } else {
                    state.value = EditState.Empty
                }
            }
        // Must be assigned before bind, which reads it to add fixed bubbles; reading it earlier
        // throws UninitializedPropertyAccessException.
        lateinit var allowedThreadMembers: Set<Member>
        // Insertion-ordered set; its add returns false for a duplicate, which addMember relies on.
        val selectedMembers: MutableSet<Member> = LinkedHashSet()
        // One-shot flag for showPrivateComment: once true, the plus-button swap is not applied
        // again for this item.
        var isSaving: Boolean = false
        // Written by the add menu: true only after the "responsible" entry is chosen, false after
        // any other entry.
        var isEnabled = true
        var isMenuOpen = false
        // Guards against stacking popups: while true, typing in the mention editor does not open
        // another suggestion list.
        var isMentionListOpen = false

        // Empty disables send; Uploading and Done lock the input field; the other states unlock
        // it.
        enum class EditState {
            Empty,
            Edited,
            Uploading,
            ErroneousUpload,
            ErrorCleared,
            Done
        }
    }

    data class CommentEditData(
        val type: EditType,
        val ownMember: Member
    )

    data class BubbleObject(
        val canBeRemoved: Boolean,
        val name: String,
        val onBubbleClick: View.OnTouchListener?,
        @ColorInt val backgroundTintColor: Int,
        @DrawableRes val icon: Int?
    )

    /**
     * onMemberAdded is invoked by the send button with the bound item's EditType.
     */
    interface CommentEditListener {
        fun onClose()

        fun onMemberAdded(type: EditType)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addBubble(member: Member, canBeRemoved: Boolean = false, editType: EditType) {
        showPrivateComment(editType)
        val bubbles = editor.mentionBubbles
        val bubbleBinding = CommentItemBinding.inflate(inflater)
        // Removal waits for a confirmed single tap, so a double tap does not remove the chip.
        val gestureDetector = GestureDetector(
            viewHolderContext,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    removeBubble(member, bubbleBinding.root, editType)
                    return super.onSingleTapConfirmed(e)
                }
            }
        )
        // Fixed chips (thread members) get no touch listener, so they cannot be removed by
        // tapping.
        val onBubbleTouch = if (canBeRemoved) {
            View.OnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        } else null
        bubbleBinding.viewModel =
            privateCommentDataProvider.createMemberItem(member, canBeRemoved, onBubbleTouch)
        val view = bubbleBinding.root
        if (canBeRemoved) {
            // Backspace on a focused bubble removes it and moves focus back to the editor
            view.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    removeBubble(member, v, editType)
                    focusMentionEditor()
                    true
                } else {
                    false
                }
            }
        }
        bubbles.addView(view)
    }

    /**
     * Finds the mention EditText added by addMentionEditor; does nothing while the mentionables
     * are still pending and no EditText exists yet.
     */
    private fun focusMentionEditor() {
        editor.mentionBubbles.children.firstOrNull { it is EditText }?.requestFocus()
    }

    /**
     * Adds the free-text mention field that grows to fill the rest of its flex row (at least 100
     * pixels wide), centred against the chips.
     */
    private fun addMentionEditor(
        allowedUsers: Sequence<Member>,
        editType: EditType,
        ownMember: Member
    ) {

        val editText =
            inflater.inflate(R.layout.item_comment_mention, editor.mentionBubbles, false) as EditText
        (editText.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
            flexGrow = 1f
            minWidth = 100
            maxWidth = Integer.MAX_VALUE
            alignSelf = AlignSelf.CENTER
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // True when text is inserted at position 0 over nothing, such as the first
                // character typed into the empty field.
                if (start == 0 && before == 0) {
                    showPrivateComment(editType)
                }
                // Opens a popup whose filter follows this EditText; isMentionListOpen keeps
                // further keystrokes from opening more popups while it is shown.
                if (!editType.isMentionListOpen) {
                    showSuggestions(allowedUsers, editType, ownMember, editText)
                }
            }
        }
        )
        // Backspace in an empty editor moves focus to the last removable bubble
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                TextUtils.isEmpty(editText.text)
            ) {
                focusLastRemovableBubble()
                true
            } else {
                false
            }
        }
        // Focus toggles the underline on the current editor model; skipped while editorData is
        // null.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            editor.editorData?.let {
                editor.editorData = privateCommentDataProvider.withUnderline(it, hasFocus)
            }
        }
        editText.isFocusable = true

        editor.mentionBubbles.addView(editText)
    }

    /**
     * Scans children from the end and skips fixed chips and the EditText, so backspace lands on
     * the newest member the user can remove.
     */
    private fun focusLastRemovableBubble() {
        editor.mentionBubbles.children.toList().reversed().firstOrNull { view ->
            view is MaterialButton &&
                    DataBindingUtil.getBinding<CommentItemBinding>(view)?.viewModel?.canBeRemoved == true
        }?.requestFocus()
    }

    /**
     * Drops all chips and the mention EditText together.
     */
    private fun removeAllBubbles() {
        editor.mentionBubbles.removeAllViews()
    }

    /**
     * Rebuilt from scratch on every call, so the model reflects the current isMenuOpen and
     * isEnabled; only a new comment gets the anchor callback that opens the add menu.
     */
    private fun createBubbleData(editType: EditType) = when (editType) {
        is EditType.AddCommentType -> privateCommentDataProvider.createEditData(editType) {
            showAddMenu(it, editType)
        }
        else -> privateCommentDataProvider.createDefaultEditData(editType)
    }

    /**
     * Observes the item's state for the duration of this bind; the removal is added to disposables
     * so the observer does not keep writing into this holder after it is bound to another item.
     */
    private fun CommentEditData.observeState() {
        val observer = Observer<EditType.EditState> { state ->
            editor.sendButton.isEnabled = state != EditType.EditState.Empty
            when (state) {
                EditType.EditState.Empty,
                EditType.EditState.Edited,
                EditType.EditState.ErrorCleared,
                EditType.EditState.ErroneousUpload -> {
                    editor.editable = true
                    editor.inputField.apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        inputType = InputType.TYPE_CLASS_TEXT or
                                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                                InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        isEnabled = true
                    }
                }
                // Uploading and Done both lock the field and start the "sending" dots.
                EditType.EditState.Uploading,
                EditType.EditState.Done -> {
                    val inputField = editor.inputField
                    editor.editable = false
                    editor.sending.startLoadingDots(R.string.comments_sending)
                    inputField.isFocusable = false
                    inputField.isFocusableInTouchMode = false
                    inputField.isEnabled = false
                }
            }
            // Badge and hint are refreshed on every state, so entering ErroneousUpload swaps the
            // label to the error text.
            editor.badgeCount = type.badgeCount
            updateHint(this)
        }
        type.state.observe(lifecycleOwner, observer)
        disposables.add { type.state.removeObserver(observer) }
    }

    private fun CommentEditData.observeMentionText() {
        // The previous bind's watcher goes first, so only the bound item's text is written.
        mentionTextWatcher?.let { editor.inputField.removeTextChangedListener(it) }
        // Every edit of the main field writes into type.text, which in turn drives the state
        // through its setter.
        mentionTextWatcher = editor.inputField.doAfterTextChanged { type.text = it }
    }

    private fun addMember(mention: Member, type: EditType) {
        // A member who is already a fixed thread participant short-circuits the check, so add is
        // never called; a second pick of a selected member makes add return false, so no duplicate
        // chip appears.
        if (type.allowedThreadMembers.doesNotContain(mention) && type.selectedMembers.add(
                mention
            )
        )
            addBubble(mention, canBeRemoved = true, editType = type)
    }

    /**
     * Runs at most once per EditType and only when an editor model exists; later calls are no-ops
     * because isSaving is already true.
     */
    private fun showPrivateComment(type: EditType) {
        val model = editor.editorData
        if (model != null && !type.isSaving) {
            type.isSaving = true
            editor.editorData = privateCommentDataProvider.showPlusButton(model)
        }
    }

    /**
     * The type may be null; the view is removed from the flexbox either way.
     */
    private fun removeBubble(member: Member, view: View, type: EditType?) {
        type?.selectedMembers?.remove(member)
        editor.mentionBubbles.removeView(view)
    }

    private fun updateHint(editData: CommentEditData) {
        // Priority: the upload error wins, then the reply label for thread replies, then the
        // default hint.
        editor.label =
            when {
                editData.type.state.value == EditType.EditState.ErroneousUpload -> R.string.comments_edit_error
                editData.type is EditType.ThreadReplyType -> R.string.comments_edit_reply
                else -> R.string.comments_edit_hint
            }
    }

    private fun setEditCommentState(editType: EditType) {
        editor.editorData = createBubbleData(editType)
    }

    /**
     * Opens a 250dp menu under the anchor; isMenuOpen is set before the model is rebuilt, so the
     * open state shows while the menu is up.
     */
    private fun showAddMenu(anchor: View, addItem: EditType.AddCommentType) {
        val binding = PermissionPopupBinding.inflate(inflater)
        val popup = binding.root
        val popupWindow = PopupWindow(
            popup,
            dpToPx(250, anchor.context),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            elevation = dpToPx(10, anchor.context).toFloat()
            isOutsideTouchable = true
        }
        binding.setEnabled(addItem.isEnabled)
        addItem.isMenuOpen = true
        setEditCommentState(addItem)
        popupWindow.setOnDismissListener {
            addItem.isMenuOpen = false
            setEditCommentState(addItem)
        }
        // Example: tapping "responsible" sets isEnabled true and rebuilds, then dismiss runs the
        // dismiss listener, which clears isMenuOpen and rebuilds again.
        binding.setOnClickListener {
            addItem.isEnabled = it.id == R.id.menu_responsible
            setEditCommentState(addItem)
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(anchor)
    }

    /**
     * With inputCounter null, as for ChipUserAdapter callers, the popup uses its own focusable
     * input field for filtering; otherwise the given text view feeds the filter and is cleared
     * after a pick.
     */
    internal fun showSuggestions(
        allowedUsers: Sequence<Member>,
        type: EditType,
        ownMember: Member,
        inputCounter: TextView? = null
    ) {
        var dropDownGravity = 0
        var popupHeight = 0
        val suggestionsBinding = BaseFormBinding.inflate(inflater)

        // Opens the list above the anchor in the lower half of the screen, below it otherwise
        fun computePopupPosition() {
            val displayFrame = Rect()
            (viewHolderContext as? Activity)?.window?.decorView?.getWindowVisibleDisplayFrame(
                displayFrame
            )
            val positionArray = IntArray(2)
            editor.mentionAnchor.getLocationInWindow(positionArray)
            val viewHeight = editor.mentionAnchor.height
            val viewY = positionArray[1]
            val bottom = displayFrame.bottom
            // Example: bottom 2000 and anchor y 1400 with height 100 gives TOP and height 1300; y
            // 400 gives BOTTOM and height 1500. Outside an Activity the frame stays empty (bottom
            // 0), so any positive y picks TOP.
            popupHeight = if (viewY > bottom / 2) {
                dropDownGravity = Gravity.TOP
                viewY - viewHeight
            } else {
                dropDownGravity = Gravity.BOTTOM
                bottom - viewY - viewHeight
            }
        }

        computePopupPosition()

        // As wide as the mention container, with the height taken from computePopupPosition.
        val suggestionsPopup = PopupWindow(
            suggestionsBinding.root,
            editor.mentionContainer.width,
            popupHeight
        )

        // A pick adds the member, clears the typing field, resets the list scroll and closes the
        // popup.
        val onMemberClicked: (Member) -> Unit = { member ->
            addMember(member, type)
            inputCounter?.clearText()
            suggestionsBinding.list.smoothScrollToPosition(0)
            suggestionsPopup.dismiss()
        }

        type.isMentionListOpen = true
        suggestionsPopup.setOnDismissListener { type.isMentionListOpen = false }
        suggestionsPopup.elevation = dpToPx(10, viewHolderContext).toFloat()
        suggestionsPopup.isOutsideTouchable = true
        suggestionsBinding.setCount(R.string.comments_new_user_mention)
        val adapter = adapterProvider.get()
        suggestionsBinding.list.adapter = adapter

        // Runs in this holder's coroutine scope; each pass keeps members whose name starts with
        // the text (case-ignored, so "an" matches "Anna" but not "Joanna"), then drops thread
        // members, selected members and the user.
        val filter = debounce(coroutineScope = this) { text ->
            adapter.updateAdapter(
                allowedUsers
                    .filterByText(text as Editable?)
                    .excludeSelected(type)
                    .excludeSelectedMember(ownMember)
                    .mapToItems(onMemberClicked)
                    .withLoadingItem()
            )
        }

        // Initial unfiltered list, shown before any text is typed.
        adapter.updateAdapter(
            allowedUsers
                .excludeSelected(type)
                .excludeSelectedMember(ownMember)
                .mapToItems(onMemberClicked)
                .withLoadingItem()
        )

        // The popup may need the soft keyboard, and the window resizes to make room for it.
        suggestionsPopup.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        suggestionsPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        val filterInput = if (inputCounter == null) {
            suggestionsBinding.inputText.also {
                suggestionsBinding.setEnabled(true)
                suggestionsPopup.isFocusable = true
                suggestionsBinding.inputText.isFocusable = true
            }
        } else inputCounter
        val filterWatcher = filterInput.doAfterTextChanged { filter(it) }
        // Replaces the listener set earlier, resetting the flag and also detaching the filter
        // watcher so the text view stops feeding this closed popup.
        suggestionsPopup.setOnDismissListener {
            type.isMentionListOpen = false
            filterInput.removeTextChangedListener(filterWatcher)
        }
        suggestionsPopup.showAsDropDown(editor.mentionAnchor, 0, 0, dropDownGravity)
    }

    private fun Sequence<Member>.mapToItems(
        onMemberClicked: (Member) -> Unit
    ): Sequence<DataListItem> = map {
        KeyFactory.withData(MentionableUserViewHolder.Item(it, onMemberClicked), R.layout.mentionable_user_row)
    }

    /**
     * A null query matches nobody; an empty one matches everybody, since every name starts with
     * "".
     */
    private fun Sequence<Member>.filterByText(text: Editable?) = filter {
        text?.let { query ->
            it.name.startsWith(query, true)
        } ?: false
    }

    /**
     * Removal uses Member equality, unlike the userId check below.
     */
    private fun Sequence<Member>.excludeSelected(type: EditType) =
        minus(type.allowedThreadMembers)
            .minus(type.selectedMembers)

    /**
     * Compares userId, so the user is left out even when held as a different Member instance.
     */
    private fun Sequence<Member>.excludeSelectedMember(ownMember: Member) =
        filter { it.userId != ownMember.userId }

    // Shows a single placeholder item when no member is left to suggest
    private fun Sequence<DataListItem>.withLoadingItem(): Sequence<DataListItem> =
        ifEmpty { sequenceOf(KeyFactory.withData(this, R.layout.item_mention_placeholder)) }

    /**
     * The lazy sequence is evaluated by toList inside this coroutine, so filtering runs on the
     * main thread before the list is submitted.
     */
    private fun FactoryAdapter.updateAdapter(data: Sequence<DataListItem>) {
        launch(Dispatchers.Main) {
            submitList(data.toList())
            notifyDataSetChanged()
        }
    }

    /**
     * Any payload other than CommentEditData throws ClassCastException here.
     */
    override fun bindData(data: Any) {
        bind(data as CommentEditData)
    }

    fun bind(item: CommentEditData) {
        val inputField = editor.inputField
        // Posted so the keyboard is requested after the field is attached and laid out.
        inputField.post {
            inputField.context.showKeyboard(inputField)
        }
        inputField.setTokenizer(tokenizer)
        inputField.setAdapter(
            ChipUserAdapter(
                inflater,
                R.layout.mentionable_user_row,
                avatarManagerFactory,
                item.type.mentionables
            ) { members ->
                showSuggestions(sequenceOf(members), item.type, item.ownMember)
            }
        )
        // Restores the item's saved text with mentions highlighted, replacing whatever the
        // recycled field still held.
        val mentionText = inputField.highlightMentions(item.type.text ?: "")
        val editable = inputField.text
        editable.replace(0, editable.length, mentionText)

        inputField.setOnMemberClickListener { addMember(it, item.type) }
        item.observeMentionText()
        item.observeState()

        editor.badgeCount = item.type.badgeCount
        updateHint(item)

        // Send hands the item's EditType to the listener.
        editor.sendButton.setOnClickListener { clickHandler.onMemberAdded(item.type) }
        editor.closeButton.setOnClickListener { clickHandler.onClose() }

        // Resets view flags a previous item may have left set.
        editor.showError = false
        setEditCommentState(item.type)
        editor.mentionsHidden = false
        editor.loading = false

        editor.inputField.areMentionsVisibleListener = { visible ->
            editor.mentionsHidden = !visible
        }

        editor.mentionClickListener = View.OnClickListener { editor.inputField.showMentionDropdown() }

        // The mention EditText appears only after the mentionables resolve, so it follows the
        // thread-member chips added below.
        launch(Dispatchers.Main) {
            val members = item.type.mentionables.await()
            addMentionEditor(members.asSequence(), item.type, item.ownMember)
        }

        // Teardown clears the item's selected members and all chips, so they are not kept in the
        // model when the item is bound again.
        disposables.add {
            item.type.selectedMembers.clear()
            removeAllBubbles()
        }

        val ownMember = item.ownMember
        avatarManager.bindItem(ownMember)
        editor.ownName = ownMember.name
        editor.lifecycleOwner = lifecycleOwner

        // Thread members are shown as fixed, non-removable chips; each one runs showPrivateComment
        // as well.
        item.type.allowedThreadMembers.forEach {
            addBubble(it, editType = item.type)
        }
        // Added on every bind; release detaches it.
        clipboardManager?.let {
            editor.inputField.addClipListener(it)
        }
    }

    /**
     * Also clears the avatar loader and detaches the clipboard listener after the base release.
     */
    override fun release() {
        super.release()
        avatarManager.clear()
        clipboardManager?.let {
            editor.inputField.removeClipListener(it)
        }
    }
}
