package app.gwo.shotclean.domain

import android.content.IntentSender

import kotlinx.coroutines.CompletableDeferred

/** 等待用户系统确认的一次删除请求。 */
data class PendingDeleteRequest(
    val intentSender: IntentSender,
    val result: CompletableDeferred<Boolean>,
)
