/*
 * What started a logged run: the user, or a schedule.
 */
package app.gwo.shotclean.data.model

enum class ExecutionLogTriggerSource {
    MANUAL,
    SCHEDULED,
}
