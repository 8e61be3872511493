/*
 * Converts each emitted list of execution-log entities into ExecutionLog models field by field and
 * forwards the new list downstream once per upstream emission.
 */
package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.local.ExecutionLogEntity
import app.gwo.shotclean.data.model.ExecutionLog
import kotlinx.coroutines.flow.FlowCollector

class ExecutionLogsCollector(private val downstream: FlowCollector<List<ExecutionLog>>) : FlowCollector<List<ExecutionLogEntity>> {
    override suspend fun emit(entities: List<ExecutionLogEntity>) {
        // Arguments are passed by position, so their order must match the ExecutionLog
        // constructor's parameter order.
        val logs = entities.map { entity ->
            ExecutionLog(
                entity.id,
                entity.operationType,
                entity.triggerSource,
                entity.status,
                entity.executedAt,
                entity.summary,
                entity.details
            )
        }
        // Also emits for an empty list, so downstream receives an empty log list.
        downstream.emit(logs)
    }
}
