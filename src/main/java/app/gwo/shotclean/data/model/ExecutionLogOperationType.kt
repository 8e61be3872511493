/*
 * Kinds of run an execution log records: archive or cleanup.
 */
package app.gwo.shotclean.data.model

enum class ExecutionLogOperationType {
    ARCHIVE,
    CLEANUP,
}
