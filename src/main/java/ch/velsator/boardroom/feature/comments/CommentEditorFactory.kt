/*
 * Builds the immutable display state for the comment editor: the public/private type selector, the
 * underline, the member bubbles and the title text. createEditData and createDefaultEditData
 * derive a full PrivateCommentData from an EditType, and showPlusButton and withUnderline then
 * return adjusted copies of it. The Boolean flags on the EditType are read to choose colours,
 * strings and icons, and no state is kept between calls.
 */
package ch.velsator.boardroom.feature.comments

import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.agenda.Member
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.comments.CommentEditViewHolder.EditType

class CommentEditorFactory {

    /**
     * The state for one render of the editor; isPublic, isThreadTypeOpened and underlineParams are
     * var, while the copy-based helpers below never mutate an instance.
     */
    data class PrivateCommentData(
        var isPublic: Boolean,
        var isThreadTypeOpened: Boolean,
        val addUserVisible: Boolean,
        val plusVisible: Boolean,
        val onSelectorClick: View.OnClickListener?,
        val typeSelector: TypeSelector,
        var underlineParams: UnderlineParams
    )

    data class TypeSelector(
        @ColorRes val backgroundTint: Int,
        @ColorRes val strokeColor: Int?,
        @StringRes val text: Int,
        @ColorRes val textColor: Int,
        @DrawableRes val icon: Int?,
        @ColorRes val iconTint: Int?,
        val rightPadding: Int,
        @ColorRes val rippleColor: Int? = null
    )

    data class UnderlineParams(
        var height: Float,
        @ColorRes val backgroundTint: Int
    )

    /**
     * A public state comes back as the same instance. A private one comes back as a copy with the
     * add-user control hidden and the plus shown, and the argument is left untouched.
     */
    fun showPlusButton(privateCommentData: PrivateCommentData): PrivateCommentData =
            if (privateCommentData.isPublic) {
                privateCommentData
            } else {
                privateCommentData.copy(addUserVisible = false, plusVisible = true)
            }

    /**
     * Only underlineParams changes: thick gives height 2f tinted blue, and thin gives height 1f
     * tinted light_blue.
     */
    fun withUnderline(privateCommentData: PrivateCommentData, thick: Boolean): PrivateCommentData =
            privateCommentData.copy(
                underlineParams = if (thick) {
                    thickUnderline()
                } else {
                    thinUnderline()
                }
            )

    /**
     * isEnabled picks the palette. When true (public), the selector has a white background with
     * blue text, icon and ripple; when false (private), it has a blue background, white text and
     * icon, and a transparent ripple. The stroke is blue either way, and isMenuOpen only flips the
     * arrow between up and down.
     */
    fun createEditData(
        editType: EditType.AddCommentType,
        onSelectorClick: View.OnClickListener
    ): PrivateCommentData =
            PrivateCommentData(
                isPublic = editType.isEnabled,
                isThreadTypeOpened = editType.isMenuOpen,
                addUserVisible = isEmptyEdit(editType),
                plusVisible = hasContent(editType),
                onSelectorClick = onSelectorClick,
                typeSelector = TypeSelector(
                    backgroundTint = if (editType.isEnabled) R.color.white else R.color.blue,
                    strokeColor = R.color.blue,
                    text = if (editType.isEnabled) R.string.edit_public_type else R.string.edit_private_type,
                    textColor = if (editType.isEnabled) R.color.blue else R.color.white,
                    icon = if (editType.isMenuOpen) R.drawable.ic_arrow_up_circle else R.drawable.ic_arrow_down_circle,
                    iconTint = if (editType.isEnabled) R.color.blue else R.color.white,
                    rightPadding = 8,
                    rippleColor = if (editType.isEnabled) R.color.blue else R.color.transparent
                ),
                underlineParams = thinUnderline()
            )

    /**
     * A fixed grey button with no click listener, no icon and no ripple, so only the
     * public/private label follows isEnabled.
     */
    fun createDefaultEditData(editType: EditType): PrivateCommentData =
            PrivateCommentData(
                isPublic = editType.isEnabled,
                isThreadTypeOpened = editType.isMenuOpen,
                addUserVisible = isEmptyEdit(editType),
                plusVisible = hasContent(editType),
                onSelectorClick = null,
                typeSelector = TypeSelector(
                    backgroundTint = R.color.button_default,
                    strokeColor = R.color.button_default,
                    text = if (editType.isEnabled) R.string.edit_public_type else R.string.edit_private_type,
                    textColor = R.color.white,
                    icon = null,
                    iconTint = null,
                    rightPadding = 12
                ),
                underlineParams = thinUnderline()
            )

    /**
     * Removable members get a light blue bubble with an x icon, and the rest get light grey with
     * no icon. The touch listener is attached in both cases.
     */
    fun createMemberItem(member: Member, removable: Boolean, listener: View.OnTouchListener?): CommentEditViewHolder.BubbleObject =
            CommentEditViewHolder.BubbleObject(
                canBeRemoved = removable,
                name = member.name,
                onBubbleClick = listener,
                backgroundTintColor = if (removable) R.color.light_blue else R.color.light_grey,
                icon = if (removable) R.drawable.ic_x else null
            )

    /**
     * For a non-empty editor with participants Ann and Bob, this yields the private-type string
     * followed by ": Ann, Bob", in the Set's iteration order. An empty set still appends ": ".
     */
    fun buildTitle(resources: Resources, isEmpty: Boolean, participants: Set<Member>): String =
            if (isEmpty) {
                resources.getString(R.string.edit_hint_add_participants)
            } else {
                resources.getString(R.string.edit_private_type) + participants.joinToString(
                    prefix = ": "
                ) { it.name }
            }

    private fun thickUnderline(): UnderlineParams = UnderlineParams(
        height = 2f,
        backgroundTint = R.color.blue
    )

    private fun thinUnderline(): UnderlineParams = UnderlineParams(
        height = 1f,
        backgroundTint = R.color.light_blue
    )

    /**
     * True only for a private edit that is not saving and has no allowed or selected members. For
     * any private edit it is the exact opposite of hasContent, and both are false when isEnabled
     * is true.
     */
    private fun isEmptyEdit(editType: EditType): Boolean =
            editType.isEnabled.not() &&
                editType.isSaving.not() &&
                editType.allowedThreadMembers.isEmpty() &&
                editType.selectedMembers.isEmpty()

    /**
     * Private edits count as having content while saving or once any allowed or selected member
     * exists, which makes the plus visible instead of the add-user control.
     */
    private fun hasContent(editType: EditType): Boolean =
            editType.isEnabled.not() &&
                (
                    editType.isSaving ||
                        editType.allowedThreadMembers.isNotEmpty() ||
                        editType.selectedMembers.isNotEmpty()
                    )
}
