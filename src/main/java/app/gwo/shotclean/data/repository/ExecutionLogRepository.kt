package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.local.ExecutionLogDao
import app.gwo.shotclean.data.model.ExecutionLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The record of each archive and cleanup run, newest first. */
class ExecutionLogRepository(private val dao: ExecutionLogDao) {
    fun observeLogs(): Flow<List<ExecutionLog>> = flow { dao.observeAll().collect(ExecutionLogsCollector(this)) }
}
