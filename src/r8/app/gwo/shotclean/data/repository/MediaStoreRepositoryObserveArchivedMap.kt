package app.gwo.shotclean.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaStoreRepositoryObserveArchivedMap(
    private val classId: Int
) : Flow<Any?> {
    /**
     * Must be assigned before collect runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var upstream: Flow<Any?>

    // Collects the upstream flow through a mapping collector that forwards to the given collector
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new collector per call, so separate collections never share a downstream.
        val mapCollector = MediaStoreRepositoryObserveArchivedMapCollector(classId)
        mapCollector.downstream = collector
        upstream.collect(mapCollector)
    }
}
