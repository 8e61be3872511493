/*
 * Reduces each emitted list of excluded-asset entities to the set of their ids and forwards it
 * downstream.
 */
package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.local.ExcludedAssetEntity
import kotlinx.coroutines.flow.FlowCollector

class ExcludedIdsCollector(private val downstream: FlowCollector<Set<Long>>) : FlowCollector<List<ExcludedAssetEntity>> {
    override suspend fun emit(entities: List<ExcludedAssetEntity>) {
        // Duplicate ids collapse into one entry, and an empty list yields an empty set.
        downstream.emit(entities.map { it.id }.toSet())
    }
}
