/*
 * Coroutine body that records a panel as achieved and then signals completion. invoke and
 * invokeSuspend forward to h and o. h builds a fresh copy through m bound to the given
 * continuation and runs o on it at once with Unit.INSTANCE, so the work finishes without
 * suspending. o reads the host's saved state, appends the panel id and saves the state back, then
 * calls the callback.
 */
package app.game.panels;

import kotlin.jvm.functions.Function0;

import app.game.GameViewModel;

import cz.ixderen.argame.data.model.GameSavedStateData;

/**
 * Adds panel to achieved and saves state.
 */
public final class AchievePanelCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameHost $host;
    public final int $panelId;
    public final Function0 $onDone;

    public AchievePanelCoroutine(GameHost host, int panelId, Function0 onDone, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$host = host;
        this.$panelId = panelId;
        this.$onDone = onDone;
    }

    /**
     * value must be a Unit or null, or the cast fails.
     */
    public final Object h(Object value, Object obj) {
        kotlin.Unit unit = (kotlin.Unit) value;
        AchievePanelCoroutine coroutine = (AchievePanelCoroutine) m((kotlin.coroutines.Continuation) obj, unit);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        coroutine.o(result);
        return result;
    }

    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation completion, Object value) {
        Function0 onDone = this.$onDone;
        return new AchievePanelCoroutine(this.$host, this.$panelId, onDone, completion);
    }

    public final Object o(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        GameHost host = this.$host;
        GameViewModel vm = host;
        GameSavedStateData data = vm.getSavedState();
        if (data != null) {
            int panelId = this.$panelId;
            data.getAchievedPanels().add(Integer.valueOf(panelId));
            vm.saveState(data);
        }
        // The callback runs even when there is no saved state, so the caller is notified whether
        // or not the id was stored.
        this.$onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return h(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
