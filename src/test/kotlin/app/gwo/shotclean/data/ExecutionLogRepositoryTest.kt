/*
 * Checks that execution logs written through the container's repository come back in full, newest
 * first. Each log keeps its own generated id and the fields it was given, including the optional
 * details text.
 */
package app.gwo.shotclean.data

import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.model.ExecutionLogOperationType
import app.gwo.shotclean.data.model.ExecutionLogStatus
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExecutionLogRepositoryTest {
    @Test
    fun addedLogsComeBackNewestFirstEachWithItsOwnId() = runBlocking {
        val logs = ApplicationProvider.getApplicationContext<ShotCleanApp>().container.executionLogRepository
        logs.addLog(ExecutionLogOperationType.ARCHIVE, ExecutionLogTriggerSource.SCHEDULED, ExecutionLogStatus.SUCCESS, "first")
        // The last argument is the optional details; the first log was added without it.
        logs.addLog(ExecutionLogOperationType.CLEANUP, ExecutionLogTriggerSource.MANUAL, ExecutionLogStatus.PARTIAL, "second", "1 failed")

        val read = logs.observeLogs().first()
        assertEquals(listOf("second", "first"), read.map { it.summary })
        // Ids 1 and 2 depend on this test's database starting empty; newest-first puts id 2 ahead.
        assertEquals(listOf(2L, 1L), read.map { it.id })
        assertEquals(ExecutionLogOperationType.CLEANUP, read[0].operationType)
        assertEquals(ExecutionLogTriggerSource.MANUAL, read[0].triggerSource)
        assertEquals(ExecutionLogStatus.PARTIAL, read[0].status)
        assertEquals("1 failed", read[0].details)
    }
}
