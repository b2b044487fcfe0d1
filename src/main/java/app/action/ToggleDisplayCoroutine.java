/*
 * Coroutine body that repaints the system bars with the theme colour through
 * CanvasDrawing.updateSystemBars. create copies the controller and the flag and ignores the scope
 * value.
 */
package app.action;

import app.theme.AppTheme;

import drawing.CanvasDrawing;

import app.resultutil.AppUtils;

import app.state.SystemBarsController;

public final class ToggleDisplayCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {


    public final SystemBarsController source;
    public final boolean enabled;

    public ToggleDisplayCoroutine(SystemBarsController source, boolean enabled, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToggleDisplayCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ToggleDisplayCoroutine(source, enabled, completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwIfError(result);

        SystemBarsController bar = this.source;
        // The colour is read from AppTheme on each run rather than captured at construction.
        long col = AppTheme.INSTANCE.color;
        // The flag is inverted on the way in: enabled true passes false, and enabled false passes
        // true.
        boolean value = !enabled;
        CanvasDrawing.updateSystemBars(bar, col, value);
        return kotlin.Unit.INSTANCE;
    }
}
