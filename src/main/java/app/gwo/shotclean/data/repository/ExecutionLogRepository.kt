/*
 * Maps execution_logs rows from ExecutionLogDao into ExecutionLog values for observers, and writes
 * one new row each time a run is recorded.
 */
package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.local.ExecutionLogDao
import app.gwo.shotclean.data.local.ExecutionLogEntity
import app.gwo.shotclean.data.model.ExecutionLog
import app.gwo.shotclean.data.model.ExecutionLogOperationType
import app.gwo.shotclean.data.model.ExecutionLogStatus
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The record of each archive and cleanup run, newest first. */
class ExecutionLogRepository(private val dao: ExecutionLogDao) {
    /**
     * Cold flow: each collector starts its own DAO observation, and every list the DAO emits goes
     * to ExecutionLogsCollector along with this flow's collector.
     */
    fun observeLogs(): Flow<List<ExecutionLog>> = flow { dao.observeAll().collect(ExecutionLogsCollector(this)) }

    /** Records a run that ended now. */
    suspend fun addLog(
        operationType: ExecutionLogOperationType,
        triggerSource: ExecutionLogTriggerSource,
        status: ExecutionLogStatus,
        summary: String,
        details: String? = null,
    ) {
        // executedAt is System.currentTimeMillis at the moment of the call, so it marks when
        // addLog ran, not when the run began.
        dao.insert(ExecutionLogEntity(0, operationType, triggerSource, status, System.currentTimeMillis(), summary, details))
    }
}
