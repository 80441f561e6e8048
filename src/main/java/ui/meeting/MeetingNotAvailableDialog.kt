/*
 * Bottom sheet that tells the user a meeting is not available and offers a single close action. It
 * is built through newInstance, and its click on icon1 dismisses it. Each time it is shown, it
 * sizes its collapsed height to the parent fragment's view.
 */
package ui.meeting

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.sheet.BindingBottomSheetDialog
import app.util.measureHeight
import ch.velsator.boardroom.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.binding.TwoItemBinding

internal class MeetingNotAvailableDialog : BindingBottomSheetDialog<TwoItemBinding, Unit>() {
    companion object {
        /**
         * The title and continuation label go into the fragment arguments through Factory.create.
         */
        fun newInstance(): MeetingNotAvailableDialog {
            return MeetingNotAvailableDialog().apply {
                arguments = Factory.create(title = "Meeting not available", continuationLabel = "close")
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_no_access_minutes

    override fun bindContent(binding: TwoItemBinding) {
        binding.icon1.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // The double-bang throws if the dialog content has no view with this id when the
                // sheet is shown.
                val sheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.design_bottom_sheet)!!)
                sheetBehavior.isDraggable = true
                val box = parentFragment
                val view = box?.view
                // Without a parent fragment or its view, the sheet falls back to automatic peek
                // height. Otherwise the value from measureHeight sets how much of the sheet is
                // visible when collapsed.
                val offset = if (box != null && view != null) view.measureHeight() else BottomSheetBehavior.PEEK_HEIGHT_AUTO
                // Passing false applies the new peek height without animating it.
                sheetBehavior.setPeekHeight(offset, false)
                // The dismiss listener is registered inside the show listener, so it forwards
                // dialog dismissals to the fragment's onDismiss only after the sheet has been
                // shown.
                setOnDismissListener { this@MeetingNotAvailableDialog.onDismiss(it) }
            }
        }
    }
}
