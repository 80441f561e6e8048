package testing

import ch.velsator.boardroom.core.endpoint.Endpoint
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.zone.ZoneRulesInitializer
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** The app's process as a test starts it: App's one-off library set-up, and the endpoint setting App reads when it starts. */
object AppProcess {

    /**
     * A start is a new process: App initializes WorkManager and the time-zone rules, process-wide singletons, itself
     * (an earlier test may have set them).
     */
    fun reset() {
        WorkManagerImpl.setDelegate(null)
        ZoneRulesInitializer::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }.let { (it.get(null) as AtomicBoolean).set(false) }
        ZoneRulesInitializer::class.java.getDeclaredField("INITIALIZER").apply { isAccessible = true }.let { (it.get(null) as AtomicReference<*>).set(null) }
    }

    /** The endpoint setting points at the server stand-in, in the app's preferences file, before App starts; [extra] adds other entries. */
    fun storeEndpoint(session: ServerSession, extra: String = "") {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("ch.velsator.boardroom-dataDir").resolve("shared_prefs")
        Files.createDirectories(prefs)
        Files.writeString(prefs.resolve("boardroom.xml"), """<?xml version='1.0' encoding='utf-8' standalone='yes' ?>
            <map><string name="endpoint">${Endpoint.DYNAMIC_HOST.name}</string><string name="dynamic_host">${session.server.baseUrl()}</string>$extra</map>""")
    }
}
