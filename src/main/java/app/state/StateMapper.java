/*
 * Maps the success side of an Outcome through a continuation-style mapper and passes failures
 * through without calling it.
 */
package app.state;

import lang.IllegalStateBranch;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public abstract class StateMapper {

    public static <OA, OB, A, B> Object mapOutcome(Outcome<OA, A> outcome,
                                                   Function2<A, Continuation<? super Outcome<OB, B>>, ?> mapper,
                                                   Continuation<? super Outcome<OB, B>> continuation) {
        // Rewraps a failure in a new Failure2 with the same failure value, which lets the success
        // type change from A to B.
        if (outcome instanceof Outcome.Failure2) {
            return new Outcome.Failure2<>(((Outcome.Failure2<OA, A>) outcome).getFailureValue());
        } else if (outcome instanceof Outcome.Success) {
            return mapper.invoke(((Outcome.Success<OA, A>) outcome).getSuccessValue(), continuation);
        } else {
            // Also reached when outcome is null, because instanceof is false for null.
            throw new IllegalStateBranch();
        }
    }
}
