/*
 * Defines the Room row for the execution_logs table, recording which operation ran, what triggered
 * it, its status, when it ran, and a summary with optional details.
 */
package app.gwo.shotclean.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.gwo.shotclean.data.model.ExecutionLogOperationType
import app.gwo.shotclean.data.model.ExecutionLogStatus
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource

/**
 * One index serves lookups by executedAt alone, and the other serves filtering by status and then
 * ordering by executedAt.
 */
@Entity(
    tableName = "execution_logs",
    indices = [Index(value = ["executedAt"]), Index(value = ["status", "executedAt"])],
)
data class ExecutionLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val operationType: ExecutionLogOperationType,
    val triggerSource: ExecutionLogTriggerSource,
    val status: ExecutionLogStatus,
    val executedAt: Long,
    val summary: String,
    val details: String?,
)
