package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.local.ScreenshotAssetEntity
import app.gwo.shotclean.data.local.toModel
import app.gwo.shotclean.data.model.ScreenshotAsset
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each entity list to models and forwards it, once per upstream emission.
 */
class ScreenshotAssetsCollector(private val downstream: FlowCollector<List<ScreenshotAsset>>) : FlowCollector<List<ScreenshotAssetEntity>> {
    override suspend fun emit(entities: List<ScreenshotAssetEntity>) {
        downstream.emit(entities.map { it.toModel() })
    }
}
