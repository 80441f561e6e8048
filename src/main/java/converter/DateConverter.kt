package converter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room type converter: dates are stored as epoch milliseconds, null stays null. The DAOs call it
 * under two pairs of names.
 */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    fun toDate(value: Long?): Date? = fromTimestamp(value)

    fun toTimestamp(date: Date?): Long? = dateToTimestamp(date)
}
