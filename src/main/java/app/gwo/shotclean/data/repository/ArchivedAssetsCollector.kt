/*
 * Wraps a downstream collector so each list of archived entities it receives is mapped element by
 * element to models and forwarded once.
 */
package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.local.ArchivedAssetEntity
import app.gwo.shotclean.data.local.toModel
import app.gwo.shotclean.data.model.ScreenshotAsset
import kotlinx.coroutines.flow.FlowCollector

class ArchivedAssetsCollector(private val downstream: FlowCollector<List<ScreenshotAsset>>) : FlowCollector<List<ArchivedAssetEntity>> {
    override suspend fun emit(entities: List<ArchivedAssetEntity>) {
        // An empty list is forwarded as an empty list.
        downstream.emit(entities.map { it.toModel() })
    }
}
