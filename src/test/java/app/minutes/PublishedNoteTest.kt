package app.minutes

import androidx.recyclerview.widget.RecyclerView
import app.featuretoggles.FeatureToggle
import app.featuretoggles.ToggleStore
import app.mapping.toModel
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import ch.velsator.boardroom.repository.room.MainDatabase
import ch.velsator.boardroom.sync.api.models.NoteJson
import cybevel.UrlTextViewHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import sync.api.service.BoardroomService
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.holders
import testing.idle
import testing.texts
import welrozo.WelroZoFragment
import java.util.Date

/**
 * A note of our own, published for an agenda item of the Strategy Retreat and stored as the sync stores the published
 * notes, shows under that item on the meeting's overview while the minutes are on (the Test environment sheet's toggle;
 * the room has them). In a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["app.minutes.note"])
@LazyApplication(LazyLoad.ON)
class PublishedNoteTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun aPublishedNoteShowsUnderItsAgendaItem() = openWithOurNote(minutes = true) { _, noteShown ->
        awaitThat("the note shows under its agenda item") { noteShown() }
    }

    /** The minutes turned on in the toggle sheet while the overview is open: the note shows once the item is opened again. */
    @Test
    fun theMinutesTurnedOnWhileTheOverviewIsOpenShowTheNote() = openWithOurNote(minutes = false) { meeting, noteShown ->
        awaitThat("the agenda item shows") { meeting.overview().holders().isNotEmpty() }
        assertFalse(noteShown())

        toggles().setToggle(FeatureToggle.MINUTES, true)
        meeting.onWelroZo(null)
        idle()
        meeting.onAgendaItem("t-strat-1")
        idle()
        awaitThat("the note shows under its agenda item") { noteShown() }
    }

    private fun toggles() = SignedInApp.graph("authStateProvider") as ToggleStore

    private fun MeetingFragment.overview() =
        childFragmentManager.fragments.single { it is WelroZoFragment }.requireView().findViewById<RecyclerView>(R.id.recycler)!!

    /**
     * Our note, stored by the sync with the minutes toggle at [minutes], and the Strategy Retreat opened at its agenda
     * item; [check] gets the meeting screen and whether the note shows on its overview.
     */
    private fun openWithOurNote(minutes: Boolean, check: (MeetingFragment, () -> Boolean) -> Unit) = ServerSession().use { session ->
        val published = runBlocking { session.retrofit.create(BoardroomService::class.java).getNotes("r-board").results!! }.single()
        val ours = NoteJson("n-ours", "r-board", published.agendaItemId, published.agendaItem, "We open an office in **Vienna**.", Date(), Date(), false)
        val syncNote = {
            toggles().setToggle(FeatureToggle.MINUTES, minutes)
            @Suppress("UNCHECKED_CAST")
            val db = SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>
            runBlocking(Dispatchers.IO) { db.await().fileDao().insertAll(listOf(ours.toModel())) }
        }
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-strategy"), extraSync = syncNote) { activity ->
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            meeting.onAgendaItem("t-strat-1")
            idle()
            check(meeting) { meeting.overview().holders().filterIsInstance<UrlTextViewHolder>().any { "We open an office in Vienna." in it.itemView.texts() } }
        }
    }
}
