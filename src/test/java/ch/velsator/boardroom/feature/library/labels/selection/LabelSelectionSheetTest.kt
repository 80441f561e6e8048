package ch.velsator.boardroom.feature.library.labels.selection

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.fileviewer.Document
import ch.velsator.boardroom.feature.library.labels.filterselection.openPrivateFileList
import librarylist.LibraryListDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.idle
import testing.lists
import testing.texts
import ui.binding.FileDetailsContentBinding
import ui.binding.IconLabelBinding

/**
 * A private document's labels, from its details: the labels button opens the sheet, which lists the room's private
 * labels with the document's own checked; a tapped label comes off the document. App runs in a sandbox of its own
 * (the instrumented package only keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.library.labels.selection"])
@LazyApplication(LazyLoad.ON)
class LabelSelectionSheetTest {

    private fun awaitChecked(list: RecyclerView, checked: Boolean) {
        val icon = { list.getChildAt(0)?.let { DataBindingUtil.getBinding<IconLabelBinding>(it)!!.iconView.visibility } }
        val expected = if (checked) View.VISIBLE else View.GONE
        val deadline = System.currentTimeMillis() + 5_000
        while (icon() != expected && System.currentTimeMillis() < deadline) idle()
        assertEquals(expected, icon())
    }

    @Test
    fun aLabelTappedInTheSheetComesOffTheDocument(): Unit = ServerSession().use { session ->
        // The library's Private tab and file list; the document's details.
        openPrivateFileList(session) { activity, _ ->
            activity.findNavController(R.id.mainNavFragmentContainer).navigate(LibraryListDirections.toFileDetailsFragment(Document.LibraryPrivateDocument("p-alice-notes")))
            idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            // The details' labels button (shareButton, as LibraryFileDetailsFragment names it navigateButton).
            ((host.primaryNavigationFragment as BaseFragment<*>).binding as FileDetailsContentBinding).shareButton.performClick()
            idle()

            val sheet = host.fragments.filterIsInstance<LabelSelectionFragment>().single()
            val labels = sheet.requireView().lists().single()
            awaitChecked(labels, true)
            assertEquals(listOf("Preparation"), labels.texts())
            labels.getChildAt(0).performClick()
            awaitChecked(labels, false)
        }
    }
}
