/*
 * Reads and writes a UserAgent as a JSON object with four keys. Each value goes to the nested
 * type's adapter, fetched once from Moshi at construction. fromJson collects values in any key
 * order and builds UserAgent only after endObject, throwing if a key is absent or null. toJson
 * writes app, browser, device and os in that fixed order.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAgentJsonAdapter(moshi: Moshi) : JsonAdapter<UserAgent>() {
    /**
     * selectName returns indices 0 to 3 in this order, and the when branches below depend on them,
     * so the list and the branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app", "browser", "device", "os")

    private val appAdapter: JsonAdapter<App> = moshi.adapter(App::class.java, emptySet(), "app")

    private val browserAdapter: JsonAdapter<Browser> = moshi.adapter(Browser::class.java, emptySet(), "browser")

    private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(), "device")

    private val osAdapter: JsonAdapter<Os> = moshi.adapter(Os::class.java, emptySet(), "os")

    override fun fromJson(reader: JsonReader): UserAgent {
        reader.beginObject()
        var app: App? = null
        var browser: Browser? = null
        var device: Device? = null
        var os: Os? = null
        // A repeated key keeps its last value, and an explicit null throws immediately through
        // unexpectedNull.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> app = appAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
                1 -> browser = browserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("browser", "browser",
                    reader)
                2 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
                    reader)
                3 -> os = osAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                -1 -> {
                    // On -1 the name is still unread, so skipName and then skipValue drop the
                    // whole unknown pair, for example an added "locale" key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that was never seen leaves its local variable null and fails here through
        // missingProperty.
        return UserAgent(
            app = app ?: throw Util.missingProperty("app", "app", reader),
            browser = browser ?: throw Util.missingProperty("browser", "browser", reader),
            device = device ?: throw Util.missingProperty("device", "device", reader),
            os = os ?: throw Util.missingProperty("os", "os", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAgent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app")
        appAdapter.toJson(writer, value_.app)
        writer.name("browser")
        browserAdapter.toJson(writer, value_.browser)
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.name("os")
        osAdapter.toJson(writer, value_.os)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 31 matches the returned label exactly: 21 for the prefix, 9 for
        // "UserAgent" and 1 for the parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("UserAgent").append(')')
        }
    }
}
