package app.gwo.shotclean.domain

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Deleting another app's media needs the user's consent: [requestDelete] makes the system delete
 * request, hands it to MainActivity through [requests] and waits for the answer.
 */
class MediaDeleteRequestCoordinator(
    private val context: Context,
    private val pending: MutableSharedFlow<PendingDeleteRequest>,
) {
    val requests: SharedFlow<PendingDeleteRequest> = pending.asSharedFlow()

    /** True once the user confirmed; false when refused or when nothing can ask the user. */
    suspend fun requestDelete(uris: List<Uri>): Boolean {
        // With no activity collecting, the request could never be shown or answered.
        if (pending.subscriptionCount.value == 0) return false
        val intentSender = MediaStore.createDeleteRequest(context.contentResolver, uris).intentSender
        val result = CompletableDeferred<Boolean>()
        pending.emit(PendingDeleteRequest(intentSender, result))
        return result.await()
    }
}
