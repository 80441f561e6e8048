package testing

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomContext
import app.security.MdkStorage
import app.navdrawer.FlowCoordinator
import app.sync.SyncPayloadWriter
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.repository.room.MainDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import javax.inject.Provider

/**
 * The app against the server stand-in as after sign-in, PIN unlock and a sync, for tests that walk its screens.
 * [storeSettings] goes before App starts; [unlockAndSync] after, inside SoftwareKeyStore.use (the data key sits there).
 */
object SignedInApp {

    /** The endpoint setting (as AppStartTest) and the signed-in user's id, in the app's preferences file. */
    fun storeSettings(session: ServerSession, userId: String = "u-alice") {
        AppProcess.storeEndpoint(session, "<string name=\"setup_user_id\">$userId</string>")
    }

    /**
     * In App's graph: the PIN's data key staged and promoted (the database opens with it), the session's access token (and
     * [refreshToken], which a sync's start refreshes) as the signed-in state.
     */
    fun unlock(session: ServerSession, refreshToken: String? = null) {
        (graph("mdkStorageProvider") as MdkStorage).run { stageKey(ByteArray(32) { 7 }); promoteStagedKey() }
        val base = session.server.baseUrl()
        val config = AuthorizationServiceConfiguration(Uri.parse("${base}iam/oidc/op/authorize/"), Uri.parse("${base}iam/oidc/op/token/"))
        val request = TokenRequest.Builder(config, ServerSession.CLIENT_ID).setGrantType("refresh_token").setRefreshToken("refresh").build()
        // As after the code flow: a refresh asks the authorization's server and client.
        val authorization = AuthorizationResponse.Builder(
            AuthorizationRequest.Builder(config, ServerSession.CLIENT_ID, "code", Uri.parse(ServerSession.REDIRECT_URI)).build()).build()
        val state = AuthState(authorization, TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken(session.accessToken)
            .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).setRefreshToken(refreshToken).build(), null)
        val states = graph("authStateManagerProvider")!!
        states.javaClass.getDeclaredField("authState").apply { isAccessible = true }.set(states, state)
    }

    /**
     * As [unlock], then the stand-in's rooms with their meetings, members, groups, tasks and decisions written as the sync
     * writes them.
     */
    fun unlockAndSync(session: ServerSession) {
        unlock(session)
        val service = session.retrofit.create(BoardroomService::class.java)
        runBlocking(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val writer = SyncPayloadWriter(CompletableDeferred((graph("databaseProvider") as Deferred<MainDatabase>).await()))
            val rooms = service.getRooms().results!!
            writer.saveRooms(rooms)
            for (room in rooms) {
                val data: List<Any> = service.getMeetings(room.id).results!! + service.getMembers(room.id).results!! +
                    service.getGroups(room.id).results!! + service.getTasks(room.id).results!! + service.getDecisions(room.id).results!! +
                    service.getAttachedTasks(room.id).results!!
                // Each list argument keeps the payloads of its own type.
                writer.saveRoomDetails(room, data, data, data, data, data, data, data, data, data, data, data, data, data)
            }
        }
    }

    /**
     * MainActivity started as a signed-in user's ([userId], the session's user): unlocked and synced ([extraSync] after),
     * in [flow], with [room] chosen when one is given; [test] runs with it.
     */
    fun open(
        session: ServerSession, flow: FlowCoordinator.Flow = FlowCoordinator.Flow.MainFlow, room: String? = null,
        extraSync: () -> Unit = {}, userId: String = "u-alice", test: (MainActivity) -> Unit
    ) {
        storeSettings(session, userId)
        SoftwareKeyStore.use {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                idle()
                unlockAndSync(session)
                extraSync()
                activity.navigator.navigateToFlow(flow)
                idle()
                room?.let(::selectRoom)
                test(activity)
            }
        }
    }

    /** The room chosen in the room list (once the main flow shows: its list restores the stored choice when it starts). */
    fun selectRoom(roomId: String) {
        (graph("roomContextProvider") as RoomContext).selection.value = app.main.RoomListViewModel.RoomSelection.RoomOnly(roomId)
    }

    /** A value of App's graph, by the field of its provider. */
    fun graph(provider: String): Any? {
        val app = RuntimeEnvironment.getApplication() as App
        val component = App::class.java.getDeclaredField("appGraph").apply { isAccessible = true }.get(app)
        return (component.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(component) as Provider<*>).get()
    }
}

/** [check] holds once the screens have loaded (off the main thread), within 8 s. */
fun awaitThat(what: String, check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 8_000
    while (!check() && System.currentTimeMillis() < deadline) idle()
    assertTrue(what, check())
}

/** The main looper run until the app's background work has had its turn (screens load from the database off it). */
fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

/** The lists in this view. */
fun View.lists(): List<RecyclerView> = when (this) {
    is RecyclerView -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
    else -> emptyList()
}

/** The view and all the views within it. */
fun View.views(): List<View> =
    listOf(this) + (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } }.orEmpty()

/** The list's holders, each scrolled to so that it is bound (rows loaded later are inserted above the first one laid out). */
fun RecyclerView.holders(): List<RecyclerView.ViewHolder> = (0 until adapter!!.itemCount).mapNotNull { position ->
    scrollToPosition(position)
    idle()
    findViewHolderForAdapterPosition(position)
}

/** The list's rows, each scrolled to so that it is bound. */
fun RecyclerView.rows(): List<View> = holders().map { it.itemView }

/** The texts a view shows, its children's included. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The main menu, opened from the current screen's toolbar avatar, and its item [itemId] chosen. */
fun MainActivity.chooseFromMainMenu(itemId: Int) {
    supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!
        .requireView().views().first { it is FrameLayout && it.hasOnClickListeners() }.performClick()
    idle()
    chooseFromPopup { (it as MenuItem).itemId == itemId }
}

/** The entry of the latest popup's list that [entry] accepts, chosen. */
fun chooseFromPopup(entry: (Any) -> Boolean) {
    val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.views().filterIsInstance<ListView>().first()
    val position = (0 until menu.adapter.count).first { entry(menu.adapter.getItem(it)) }
    menu.performItemClick(menu.adapter.getView(position, null, menu), position, menu.adapter.getItemId(position))
    idle()
}
