package app.gwo.shotclean.monitor

import android.os.Looper
import android.provider.MediaStore.Images.Media
import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.ShotCleanApp
import app.gwo.shotclean.data.addImage
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.util.TimeUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class ScreenshotMonitorTest {
    private val app = ApplicationProvider.getApplicationContext<ShotCleanApp>()
    private val monitor get() = app.container.screenshotMonitor
    private val repository get() = app.container.screenshotRepository
    private val taken = System.currentTimeMillis() - 3_600_000L

    @Before
    fun registerMediaStore() {
        MediaStoreProvider.register()
    }

    /** Waits for the monitor's background work to give [id] the state [done] looks for. */
    private suspend fun awaitAsset(id: Long, done: (ScreenshotAsset?) -> Boolean): ScreenshotAsset? = withTimeout(10_000L) {
        var asset = repository.getById(id)
        while (!done(asset)) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20L)
            asset = repository.getById(id)
        }
        asset
    }

    @Test
    fun newScreenshotIsImportedAndDueTheDayAfterItWasTaken() = runBlocking {
        monitor.start()
        val other = app.addImage("Pictures/Camera/", "IMG_1.jpg", taken)
        val shot = app.addImage("Pictures/Screenshots/", "Screenshot_1.png", taken)

        val asset = awaitAsset(shot) { it?.archiveStatus == ArchiveStatus.PENDING_ARCHIVE }!!
        assertEquals(KeepReason.NONE, asset.keepReason)
        assertEquals(TimeUtils.startOfDay(taken) + 86_400_000L, asset.archiveAfterAt)
        monitor.refresh()
        assertNull(repository.getById(other))
    }

    @Test
    fun refreshDropsTheRowOfAScreenshotWhoseFileIsGone() = runBlocking {
        val shot = app.addImage("Pictures/Screenshots/", "Screenshot_1.png", taken)
        monitor.start()
        awaitAsset(shot) { it != null }
        app.contentResolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)).delete() }

        monitor.refresh()
        assertNull(repository.getById(shot))
    }

    @Test
    fun trackedScreenshotKeepsItsStatusWhenImportedAgain() = runBlocking {
        val shot = app.addImage("Pictures/Screenshots/", "Screenshot_1.png", taken)
        monitor.start()
        awaitAsset(shot) { it?.archiveStatus == ArchiveStatus.PENDING_ARCHIVE }
        repository.applyClassification(shot, "text", ArchiveStatus.ACTIVE, null, KeepReason.QR_CODE)

        monitor.refresh()
        val asset = repository.getById(shot)!!
        assertEquals(ArchiveStatus.ACTIVE, asset.archiveStatus)
        assertEquals(KeepReason.QR_CODE, asset.keepReason)
        assertEquals("text", asset.detectedTextPreview)
    }
}
