/*
 * Wraps a downstream collector so each nullable archived entity it receives is converted with
 * toModel and forwarded.
 */
package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.local.ArchivedAssetEntity
import app.gwo.shotclean.data.local.toModel
import app.gwo.shotclean.data.model.ScreenshotAsset
import kotlinx.coroutines.flow.FlowCollector

class ArchivedAssetCollector(private val downstream: FlowCollector<ScreenshotAsset?>) : FlowCollector<ArchivedAssetEntity?> {
    override suspend fun emit(entity: ArchivedAssetEntity?) {
        // Null is passed on as null rather than skipped.
        downstream.emit(entity?.toModel())
    }
}
