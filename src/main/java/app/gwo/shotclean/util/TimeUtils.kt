package app.gwo.shotclean.util

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** Day boundaries and times of day in epoch milliseconds, in the device's zone. */
object TimeUtils {
    /** The start (00:00) of the day [epochMs] falls on. */
    fun startOfDay(epochMs: Long): Long {
        val zone = ZoneId.systemDefault()
        return Instant.ofEpochMilli(epochMs).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
    }

    /** [hour]:[minute] on [date]. */
    fun atTimeOnDate(date: LocalDate, hour: Int, minute: Int): Long =
        date.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The first and last millisecond of the day [offsetDays] from today (-1 is yesterday). */
    fun dayRange(offsetDays: Int): Pair<Long, Long> {
        val date = LocalDate.now().plusDays(offsetDays.toLong())
        return atTimeOnDate(date, 0, 0) to atTimeOnDate(date.plusDays(1), 0, 0) - 1
    }
}
