/*
 * Pairs of methods turn lists and maps into JSON strings with the given Moshi adapters and back
 * again. Writers keep null as null. Readers fall back to an empty collection when the column is
 * null or the adapter returns null.
 */
package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter

/**
 * Room type converter handed to the database builder: lists and maps are stored as JSON text.
 * A NULL column reads back as an empty list or map.
 */
@ProvidedTypeConverter
class AgendaTypeConverters(
    private val stringListAdapter: JsonAdapter<List<String>>,
    private val intListAdapter: JsonAdapter<List<Int>>,
    private val stringStringMapAdapter: JsonAdapter<Map<String, String>>,
    private val stringIntMapAdapter: JsonAdapter<Map<String, Int>>
) {
    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let { stringListAdapter.toJson(it) }

    /**
     * fromJson returns null for the JSON text null, which the elvis also turns into an empty list;
     * malformed JSON throws from Moshi instead.
     */
    @TypeConverter
    fun toStringList(value: String?): List<String> = value?.let { stringListAdapter.fromJson(it) } ?: emptyList()

    @TypeConverter
    fun fromVoteDecisions(value: List<Int>?): String? = value?.let { intListAdapter.toJson(it) }

    @TypeConverter
    fun toVoteDecisions(value: String?): List<Int> = value?.let { intListAdapter.fromJson(it) } ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    fun fromSummary(value: Map<*, *>?): String? = value?.let { stringIntMapAdapter.toJson(it as Map<String, Int>) }

    fun toSummary(value: String?): Map<String, Int> = value?.let { stringIntMapAdapter.fromJson(it) } ?: emptyMap()

    @Suppress("UNCHECKED_CAST")
    fun fromSummaryPercent(value: Map<*, *>?): String? = value?.let { stringStringMapAdapter.toJson(it as Map<String, String>) }

    fun toSummaryPercent(value: String?): Map<String, String> = value?.let { stringStringMapAdapter.fromJson(it) } ?: emptyMap()
}
