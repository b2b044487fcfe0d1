/*
 * Runs a coroutine that applies the theme color to the system bars through
 * CanvasDrawing.applyBarColor. It passes the captured SystemBarsController and the inverse of a
 * captured boolean. invoke ignores the coroutine scope, builds a fresh copy through create with
 * the same controller and flag, and runs it once with Unit.INSTANCE.
 */
package app.feed;

import app.state.SystemBarsController;
import app.drawing.CanvasDrawing;
import app.theme.AppTheme;
import kotlinx.coroutines.CoroutineScope;
import app.resultutil.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class PreferenceFlagSetter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SystemBarsController $preferences;
    public final boolean $contentEnabled;


    public PreferenceFlagSetter(SystemBarsController controller, boolean contentEnabled, Continuation continuation) {
        super(2, continuation);
        this.$preferences = controller;
        this.$contentEnabled = contentEnabled;
    }

    @Override // hb.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PreferenceFlagSetter) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreferenceFlagSetter(this.$preferences, this.$contentEnabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        // The color is read from AppTheme.INSTANCE at run time, not captured when the task is
        // built. A later run therefore picks up whatever value is current then.
        long color = AppTheme.INSTANCE.color;
        // The flag is inverted: contentEnabled true sends false as the third argument, and false
        // sends true.
        CanvasDrawing.applyBarColor(this.$preferences, color, !this.$contentEnabled);
        return Unit.INSTANCE;
    }
}
