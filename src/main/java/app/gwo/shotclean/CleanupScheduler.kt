package app.gwo.shotclean

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.gwo.shotclean.data.model.ExecutionLogOperationType
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource
import app.gwo.shotclean.domain.usecase.ArchiveFailureReason
import app.gwo.shotclean.domain.usecase.PurgeExpiredArchivesUseCase
import app.gwo.shotclean.domain.usecase.RestoreArchivedScreenshotsUseCase
import app.gwo.shotclean.domain.usecase.logArchive
import app.gwo.shotclean.domain.usecase.runStatus
import app.gwo.shotclean.util.TimeUtils
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** The daily background work: archive and purge at the clean time, the reminder at the reminder time. */
object CleanupScheduler {
    const val CLEANUP_WORK = "daily_cleanup"
    const val REMINDER_WORK = "daily_reminder"

    /** Called on every start; work already scheduled is kept, so it exists once. */
    fun schedule(context: Context) {
        val settings = (context.applicationContext as ShotCleanApp).container.settingsRepository.current()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniquePeriodicWork(
            CLEANUP_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            daily(CleanupWorker::class.java, settings.cleanHour, settings.cleanMinute),
        )
        workManager.enqueueUniquePeriodicWork(
            REMINDER_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            daily(ReminderWorker::class.java, settings.reminderHour, settings.reminderMinute),
        )
    }

    /** Once a day, first at the next [hour]:[minute]. */
    private fun daily(worker: Class<out ListenableWorker>, hour: Int, minute: Int): PeriodicWorkRequest {
        val now = System.currentTimeMillis()
        var first = TimeUtils.atTimeOnDate(LocalDate.now(), hour, minute)
        if (first <= now) first = TimeUtils.atTimeOnDate(LocalDate.now().plusDays(1), hour, minute)
        return PeriodicWorkRequest.Builder(worker, 1, TimeUnit.DAYS)
            .setInitialDelay(Duration.ofMillis(first - now))
            .build()
    }
}

/** At the clean time: the due screenshots are archived, then the expired archives purged; each run is logged. */
class CleanupWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val container = (applicationContext as ShotCleanApp).container
        val settings = container.settingsRepository.current()
        val archived = RestoreArchivedScreenshotsUseCase(container.archiveRepository, container.screenshotRepository)(
            settings.retentionDays,
            settings.cleanHour,
            settings.cleanMinute,
        )
        container.executionLogRepository.logArchive(applicationContext, ExecutionLogTriggerSource.SCHEDULED, archived)
        if (ArchiveFailureReason.ARCHIVE_DIR_UNAVAILABLE in archived.failureReasons) {
            container.notifier.notifyArchiveDirError()
        }
        val purge = PurgeExpiredArchivesUseCase().apply {
            screenshotRepository = container.screenshotRepository
            archiveRepository = container.archiveRepository
        }
        val cleaned = purge(System.currentTimeMillis())
        container.executionLogRepository.addLog(
            ExecutionLogOperationType.CLEANUP,
            ExecutionLogTriggerSource.SCHEDULED,
            runStatus(cleaned.cleanedCount, cleaned.failedCount),
            applicationContext.getString(R.string.execution_log_cleanup_summary, cleaned.cleanedCount, cleaned.failedCount),
        )
        return Result.success()
    }
}

/**
 * At the reminder time: the archives whose review is due today and those expiring within a day are
 * announced; each expiring archive is warned about once.
 */
class ReminderWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val container = (applicationContext as ShotCleanApp).container
        val repository = container.screenshotRepository
        val (start, end) = TimeUtils.dayRange(0)
        val reviewDue = repository.archivedDao.countReviewDue(start, end)
        val now = System.currentTimeMillis()
        val expiring = repository.getExpiryWarnings(now, now + TimeUnit.DAYS.toMillis(1))
        if ((reviewDue > 0 || expiring.isNotEmpty()) && container.notifier.notifyReview(reviewDue, expiring.size)) {
            repository.archivedDao.markExpiryWarningSent(expiring.map { it.id })
        }
        return Result.success()
    }
}
