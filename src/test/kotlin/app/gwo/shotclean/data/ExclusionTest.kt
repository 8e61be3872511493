package app.gwo.shotclean.data

import androidx.test.core.app.ApplicationProvider
import app.gwo.shotclean.ShotCleanApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExclusionTest {
    @Test
    fun exclusionIsAddedCheckedAndRemoved() = runBlocking {
        val repository = ApplicationProvider.getApplicationContext<ShotCleanApp>().container.screenshotRepository
        repository.addExclusion(5L)
        repository.addExclusion(5L)
        assertTrue(repository.isExcluded(5L))
        assertEquals(setOf(5L), repository.observeExcludedIds().first())
        repository.removeExclusion(5L)
        assertFalse(repository.isExcluded(5L))
        assertEquals(emptySet<Long>(), repository.observeExcludedIds().first())
    }
}
