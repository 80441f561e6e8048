package freshchat

import android.content.Intent

/**
 * The screen that shows the chat widget: it starts the widget's intents (the file chooser) and
 * closes when the widget is closed.
 */
interface FreshchatHost {
    fun launchIntent(intent: Intent)

    fun onBackRequested()
}
