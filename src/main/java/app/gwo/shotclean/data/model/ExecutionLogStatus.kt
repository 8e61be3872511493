/*
 * Outcome of a logged run: success, partial, or failure.
 */
package app.gwo.shotclean.data.model

enum class ExecutionLogStatus {
    SUCCESS,
    PARTIAL,
    FAILURE,
}
