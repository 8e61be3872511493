/*
 * Stand-in for what the device has and does when the app's process starts, which Robolectric
 * leaves out: the system's media store and documents provider are there, and the app's manifest
 * providers run, androidx.startup's InitializationProvider initializing WorkManager with its
 * default configuration. Robolectric keeps WorkManager's statics from one test's application to
 * the next, so each start gives this application a WorkManager of its own.
 * Tests and the start call [start] before MainActivity is created.
 */
package stubs

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment

object AppStartup {
    fun start() {
        MediaStoreProvider.register()
        FolderDocumentsProvider.register()
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), Configuration.Builder().build()))
    }
}
