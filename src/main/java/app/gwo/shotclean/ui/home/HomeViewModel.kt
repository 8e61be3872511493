/*
 * Builds the home screen's state by merging the repository's dashboard statistics, pending,
 * excluded and excluded-id flows with a local archiving flag into one HomeUiState, including a
 * summary string chosen by priority. A manual archive run checks media permission, snapshots the
 * stats, runs the purge use case with the current settings, logs the result, waits until the stats
 * reflect the archived count, then emits a one-line message on uiEvents. Archive-folder and
 * permission exceptions become their own messages, and the archiving flag is always cleared
 * afterwards. Exclusions are toggled per asset and reach the screen through the observed flows.
 */
package app.gwo.shotclean.ui.home

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.gwo.shotclean.R
import app.gwo.shotclean.data.model.DashboardStats
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource
import app.gwo.shotclean.data.repository.AppContainer
import app.gwo.shotclean.domain.ArchiveDirNotAccessibleException
import app.gwo.shotclean.domain.ArchiveDirNotConfiguredException
import app.gwo.shotclean.domain.ArchivePermissionRequiredException
import app.gwo.shotclean.domain.usecase.ArchiveExecutionResult
import app.gwo.shotclean.domain.usecase.PurgeExpiredArchivesUseCase
import app.gwo.shotclean.domain.usecase.archiveFailureReasonMessage
import app.gwo.shotclean.domain.usecase.logArchive
import app.gwo.shotclean.ui.HomeUiState
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.util.TimeUtils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel(
    private val appContainer: AppContainer,
    private val context: Context
) : ViewModel() {
    /**
     * No replay or buffer: emit waits for current collectors, and a message emitted while nothing
     * collects is dropped.
     */
    private val events = MutableSharedFlow<String>()
    val uiEvents: SharedFlow<String> = events.asSharedFlow()
    /**
     * Feeds uiState so the screen sees a run in progress, and blocks archiveNow from starting a
     * second run.
     */
    private val isManualArchiving = MutableStateFlow(false)
    /**
     * combine re-runs the block whenever any of the five flows emits, so toggling the flag alone
     * rebuilds the whole state.
     */
    val uiState: StateFlow<HomeUiState> = combine(
        appContainer.screenshotRepository.observeDashboardStats(),
        appContainer.screenshotRepository.observePending(),
        appContainer.screenshotRepository.observeExcluded(),
        appContainer.screenshotRepository.observeExcludedIds(),
        isManualArchiving
    ) { stats, recent, excluded, excludedIds, archiving ->
        // Recent shots that are not excluded and fall due at the start of the day after they were taken
        val nextArchiveAssets = recent.filter {
            // Equality is exact, so with a shot taken at 14:30, startOfDay gives that day's
            // midnight plus 86,400,000 ms (24 h), and only an archiveAfterAt of exactly the next
            // midnight matches.
            it.id !in excludedIds && it.archiveAfterAt == TimeUtils.startOfDay(it.dateTaken) + 86_400_000L
        }
        HomeUiState(
            stats = stats,
            displayPendingCount = recent.size,
            manualArchiveCandidateCount = nextArchiveAssets.size,
            isManualArchiving = archiving,
            latestSummary = when {
                // Picked in order: with 4 recent and 3 due, this branch uses both counts; with 0
                // recent and 10 archived, the archived-count branch is used.
                recent.isNotEmpty() && nextArchiveAssets.isNotEmpty() -> context.getString(
                    R.string.home_latest_summary_window_ready,
                    recent.size,
                    nextArchiveAssets.size
                )
                recent.isNotEmpty() -> context.getString(R.string.home_latest_summary_window_only, recent.size)
                stats.archivedCount > 0 -> context.getString(R.string.home_latest_summary_archived_count, stats.archivedCount)
                else -> context.getString(R.string.home_latest_summary_idle)
            },
            pendingItems = recent,
            excludedItems = excluded,
            excludedIds = excludedIds
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = HomeUiState()
        )

    /**
     * Suspends until a stats emission reaches the old count plus the new archives, so the message
     * follows the dashboard update; with 0 archived the first emission already matches.
     */
    private suspend fun awaitStatsRefresh(beforeStats: DashboardStats, archivedCount: Int): DashboardStats? {
        return appContainer.screenshotRepository.observeDashboardStats().first {
            it.archivedCount >= beforeStats.archivedCount + archivedCount
        }
    }

    private fun archiveSummaryMessage(result: ArchiveExecutionResult): String {
        return when {
            result.archivedCount == 0 && result.failedCount == 0 -> context.getString(R.string.home_immediate_result_none)
            result.failedCount == 0 -> context.getString(
                R.string.home_immediate_result_success,
                result.archivedCount
            )
            else -> buildList {
                add(context.getString(R.string.home_result_success_count, result.archivedCount))
                add(context.getString(R.string.home_result_failed_count, result.failedCount))
                add(result.failureReasons.entries.joinToString(separator = "；") { (reason, count) ->
                    context.getString(R.string.home_result_failed_reason_item, context.archiveFailureReasonMessage(reason), count)
                })
            }.joinToString("，")
        }
    }

    /**
     * The manual "archive now": archives the screenshots due tomorrow at 00:00, then reports the
     * result once the dashboard shows it. A second call while one runs does nothing.
     */
    fun archiveNow(permissionsState: PermissionsState) {
        // Read before launching, while the flag is only set inside the coroutine after the
        // permission check.
        if (isManualArchiving.value) return
        viewModelScope.launch {
            // Returns before the try, so the flag is never set and the finally does not run for
            // this path.
            if (!permissionsState.hasMediaPermission) return@launch emitPermissionRequired()
            isManualArchiving.value = true
            try {
                // A missing or unreadable folder stops the run before anything is copied.
                appContainer.archiveRepository.archiveDir()
                // Baseline taken before archiving, so awaitStatsRefresh can detect the increase.
                val before = appContainer.screenshotRepository.observeDashboardStats().first()
                val settings = appContainer.settingsRepository.current()
                // A fresh use case per run, given its repositories through apply and then invoked
                // with retention days and clean hour and minute.
                val result = PurgeExpiredArchivesUseCase().apply {
                    screenshotRepository = appContainer.screenshotRepository
                    archiveRepository = appContainer.archiveRepository
                }(settings.retentionDays, settings.cleanHour, settings.cleanMinute)
                appContainer.executionLogRepository.logArchive(context, ExecutionLogTriggerSource.MANUAL, result)
                awaitStatsRefresh(before, result.archivedCount)
                events.emit(archiveSummaryMessage(result))
            } catch (e: ArchiveDirNotConfiguredException) {
                emitArchiveDirRequired()
            } catch (e: ArchiveDirNotAccessibleException) {
                emitArchiveDirInaccessible()
            } catch (e: ArchivePermissionRequiredException) {
                emitPermissionRequired()
            } finally {
                // Runs after success, after the handled exceptions and after any other failure, so
                // the button state is restored.
                isManualArchiving.value = false
            }
        }
    }

    private suspend fun emitPermissionRequired() = events.emit(context.getString(R.string.home_immediate_permission_required))

    private suspend fun emitArchiveDirRequired() = events.emit(context.getString(R.string.home_immediate_archive_dir_required))

    private suspend fun emitArchiveDirInaccessible() = events.emit(context.getString(R.string.home_immediate_archive_dir_inaccessible))

    /**
     * Reads the current exclusion and flips it; the screen updates through the observed excluded
     * flows, not through a return value.
     */
    fun toggleExclusion(assetId: Long) {
        viewModelScope.launch {
            val excluded = appContainer.screenshotRepository.isExcluded(assetId)
            if (excluded) {
                appContainer.screenshotRepository.removeExclusion(assetId)
            } else {
                appContainer.screenshotRepository.addExclusion(assetId)
            }
        }
    }
}
