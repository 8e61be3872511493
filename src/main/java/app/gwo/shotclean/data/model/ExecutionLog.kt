/*
 * Immutable record of one executed operation: what ran, what triggered it, its outcome and when.
 */
package app.gwo.shotclean.data.model

data class ExecutionLog(
    val id: Long,
    val operationType: ExecutionLogOperationType,
    val triggerSource: ExecutionLogTriggerSource,
    val status: ExecutionLogStatus,
    val executedAt: Long,
    val summary: String,
    val details: String?
)
