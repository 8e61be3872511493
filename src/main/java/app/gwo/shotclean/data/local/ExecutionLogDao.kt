package app.gwo.shotclean.data.local

import kotlinx.coroutines.flow.Flow

/** The record of archive and cleanup runs (execution_logs). */
interface ExecutionLogDao {
    /** Stores [entity] under a new id (its own id is ignored when 0). */
    suspend fun insert(entity: ExecutionLogEntity)

    /** Every log, newest first. */
    fun observeAll(): Flow<List<ExecutionLogEntity>>
}
