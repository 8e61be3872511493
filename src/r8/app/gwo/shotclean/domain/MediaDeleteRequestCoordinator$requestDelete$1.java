/*
 * Keeps the suspended state of MediaDeleteRequestCoordinator.requestDelete and hands control back
 * to it on resume. invokeSuspend stores the resumed value, flags label and calls requestDelete
 * again with this object as its continuation.
 */
package app.gwo.shotclean.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CompletableDeferredImpl;

/** requestDelete 挂起时使用的续体，恢复时重新进入 requestDelete。 */
public final class MediaDeleteRequestCoordinator$requestDelete$1 extends ContinuationImpl {
    public CompletableDeferredImpl deferred;
    public int label;
    public Object result;
    public final MediaDeleteRequestCoordinator coordinator;

    public MediaDeleteRequestCoordinator$requestDelete$1(MediaDeleteRequestCoordinator coordinator,
            ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记本次调用为恢复执行
        label |= Integer.MIN_VALUE;
        // Whatever requestDelete returns, including a suspension marker, goes back to the resumer
        // unchanged.
        return coordinator.requestDelete(null, this);
    }
}
