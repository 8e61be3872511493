/*
 * Suspending body that waits for a CompletableDeferredImpl and returns its value. create copies
 * the instance with the same deferred, invoke builds such a copy and runs its invokeSuspend with
 * Unit, and invokeSuspend awaits the deferred. State moves through label: 0 starts the await, 1
 * takes the resumed value, and anything else throws. The classId 0 and default branches run the
 * same steps.
 */
package app.gwo.shotclean.domain;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferredImpl;
import kotlinx.coroutines.CoroutineScope;

/** 挂起等待删除结果的协程体。 */
public final class MediaDeleteRequestCoordinator$requestDelete$2 extends SuspendLambda implements Function2 {
    public int label;
    /**
     * create keeps 0 as 0 and turns any other classId into 1, so a copy made from classId 5 gets
     * 1; both values run the same code.
     */
    public final int classId;
    public final CompletableDeferredImpl deferred;

    public MediaDeleteRequestCoordinator$requestDelete$2(CompletableDeferredImpl deferred, Continuation completion,
            int classId) {
        super(2, completion);
        this.classId = classId;
        this.deferred = deferred;
    }

    /**
     * The value argument is unused; each call yields a fresh instance whose label starts at 0.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        int classId = this.classId;
        CompletableDeferredImpl deferred = this.deferred;
        switch (classId) {
            case 0:
                return new MediaDeleteRequestCoordinator$requestDelete$2(deferred, completion, 0);
            default:
                return new MediaDeleteRequestCoordinator$requestDelete$2(deferred, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Each call works on a new copy, so this instance's label is not advanced; the result is
        // either COROUTINE_SUSPENDED or the awaited value.
        switch (classId) {
            case 0:
                return ((MediaDeleteRequestCoordinator$requestDelete$2) create(coroutineScope, continuation))
                        .invokeSuspend(unit);
            default:
                return ((MediaDeleteRequestCoordinator$requestDelete$2) create(coroutineScope, continuation))
                        .invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int classId = this.classId;
        CompletableDeferredImpl deferred = this.deferred;
        switch (classId) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label == 1) {
                            // Resumed after await: throwOnFailure rethrows a failure of the await,
                            // otherwise outcome already holds the awaited value returned below.
                            ResultKt.throwOnFailure(outcome);
                        } else {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                    } else {
                        ResultKt.throwOnFailure(outcome);
                        // label is set before await so that a later resume enters the label 1
                        // branch instead of starting a second await.
                        this.label = 1;
                        outcome = deferred.await(this);
                        // COROUTINE_SUSPENDED is passed up so the caller suspends; when the
                        // deferred completes, invokeSuspend runs again with its value. A deferred
                        // that is already complete returns its value at once.
                        if (outcome == suspended) {
                            return suspended;
                        }
                    }
                    return outcome;
                }
            // Copies made by create with any non-zero classId land here; the steps match case 0.
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label == 1) {
                            ResultKt.throwOnFailure(outcome);
                        } else {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                    } else {
                        ResultKt.throwOnFailure(outcome);
                        this.label = 1;
                        outcome = deferred.await(this);
                        if (outcome == suspended) {
                            return suspended;
                        }
                    }
                    return outcome;
                }
        }
    }
}
