/*
 * Performs the same steps as PreferenceFlagSetter. It reads AppTheme.INSTANCE.color when it runs
 * and calls CanvasDrawing.applyBarColor with the captured controller and the inverse of
 * contentEnabled. invoke ignores the scope, copies the task through create with the same two
 * values, and runs the copy with Unit.INSTANCE.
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

public final class PreferenceFlagSetterAlt extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SystemBarsController $preferences;
    public final boolean $contentEnabled;

    public PreferenceFlagSetterAlt(SystemBarsController controller, boolean contentEnabled, Continuation continuation) {
        super(2, continuation);
        this.$preferences = controller;
        this.$contentEnabled = contentEnabled;
    }

    @Override // hb.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PreferenceFlagSetterAlt) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreferenceFlagSetterAlt(this.$preferences, this.$contentEnabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);

        // Like the color in PreferenceFlagSetter, it is read at execution time rather than when
        // the task is created.
        long color = AppTheme.INSTANCE.color;
        // The third argument is !contentEnabled. For example, true gives false, so callers must
        // pass the opposite of the flag applyBarColor should receive.
        CanvasDrawing.applyBarColor(this.$preferences, color, !this.$contentEnabled);
        return Unit.INSTANCE;
    }
}
