/*
 * Formats one failure-reason tally entry into a localized count line when classId is 0; any other
 * classId returns null.
 */
package app.gwo.shotclean.domain.usecase

import android.content.Context
import app.gwo.shotclean.R

class FailureReasonLine(@JvmField val classId: Int) : (Any?) -> Any? {
    /**
     * Must be set before invoke runs with classId 0, or the lateinit read throws.
     */
    lateinit var context: Context
    override operator fun invoke(entry: Any?): Any? {
        return when (classId) {
            0 -> {
                // count.toInt() truncates, so 3.9 prints as 3.
                val (reason, count) = entry as Map.Entry<ArchiveFailureReason, Number>
                (context.getString(
                    R.string.usecase_failure_reason_count,
                    count.toInt(),
                    context.archiveFailureReasonMessage(reason),
                ))
            }
            // The other classId was navigation-compose's saver, which the app never builds.
            else -> null
        }
    }
}
