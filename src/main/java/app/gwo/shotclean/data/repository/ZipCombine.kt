/*
 * Converts an untyped values array, like one built by combining several flows, into typed
 * arguments for a suspend transform, then emits the result. Each helper reads slots by fixed
 * index, so callers must order values as the transform's parameters expect.
 */
@file:Suppress("UNCHECKED_CAST")

package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.model.DashboardStats
import kotlinx.coroutines.flow.FlowCollector

/* Each function passes the combined values to its transform and emits the result. */

internal suspend fun <T1, T2, R> FlowCollector<R>.combineExecutionLog(
    values: Array<*>,
    transform: suspend (T1, T2) -> R
) {
    // Generic casts are unchecked under erasure, so a mistyped slot fails later, where the value
    // is used.
    emit(transform(values[0] as T1, values[1] as T2))
}

internal suspend fun <T, R> FlowCollector<R>.transformSingle(
    value: T,
    transform: suspend (T) -> R
) {
    // Takes one value directly, so no cast is needed.
    emit(transform(value))
}

internal suspend fun <T1, T2, T3, R> FlowCollector<R>.combineArchive(
    values: Array<*>,
    transform: suspend (T1, T2, T3) -> R
) {
    emit(
        transform(
            values[0] as T1,
            values[1] as T2,
            values[2] as T3
        )
    )
}

internal suspend fun <T1, T2, T3, T4, R> FlowCollector<R>.combineDashboard(
    values: Array<*>,
    transform: suspend (T1, T2, T3, T4) -> R
) {
    emit(
        transform(
            values[0] as T1,
            values[1] as T2,
            values[2] as T3,
            values[3] as T4
        )
    )
}

internal suspend fun <A, B, C, R> FlowCollector<R>.combineHome(
    values: Array<*>,
    transform: suspend (
        DashboardStats,
        Boolean,
        List<A>,
        List<B>,
        Set<C>
    ) -> R
) {
    // These casts check only the container types, not the List or Set element types.
    emit(
        transform(
            values[0] as DashboardStats,
            values[1] as Boolean,
            values[2] as List<A>,
            values[3] as List<B>,
            values[4] as Set<C>
        )
    )
}
