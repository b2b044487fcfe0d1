/*
 * Calls CanvasDrawing.applyFlag on a SystemBarsController with the current theme value and the
 * inverse of enabled. invoke gets a copy from create with the same owner and flag, runs it once
 * and returns Unit.
 */
package app.place;

import app.state.SystemBarsController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.theme.AppTheme;

import app.drawing.CanvasDrawing;

import kotlin.ResultKt;

public final class ToggleFlagAction extends SuspendLambda implements Function2 {
    public final SystemBarsController owner;
    /**
     * Holds the requested state; the body passes its negation on.
     */
    public final boolean enabled;

    public ToggleFlagAction(SystemBarsController owner, boolean enabled, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        ToggleFlagAction action = (ToggleFlagAction) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        boolean enabled = this.enabled;

        return new ToggleFlagAction(owner, enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        SystemBarsController owner = this.owner;
        // The theme is read when the body runs, not when the action is created, so each run uses
        // the value current at that moment.
        long theme = AppTheme.current.value;
        boolean enabled = this.enabled;
        // The value is inverted: enabled true passes false to applyFlag, and enabled false passes
        // true.
        boolean disabled = !enabled;
        CanvasDrawing.applyFlag(owner, theme, disabled);

        return Unit.INSTANCE;
    }
}
