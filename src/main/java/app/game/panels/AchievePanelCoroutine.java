// Left out of the build: a second copy of the coroutine whose step WallCellPinListener's built lambda does itself (see README).
package app.game.panels;

import C0.R0_2;

import app.game.GameViewModel;

import cz.ixderen.argame.data.model.GameSavedStateData;

/**
 * Adds panel to achieved and saves state.
 */
public final class AchievePanelCoroutine extends ab.j_2 implements hb.e_2 {
    public final GameHost $host;
    public final int $panelId;
    public final R0_2 $onDone;

    public AchievePanelCoroutine(GameHost host, int panelId, R0_2 onDone, Ya.e_2 continuation) {
        super(2, continuation);
        this.$host = host;
        this.$panelId = panelId;
        this.$onDone = onDone;
    }

    @Override
    public final Object h(Object value, Object obj) {
        Ua.o_2 unit = (Ua.o_2) value;
        AchievePanelCoroutine coroutine = (AchievePanelCoroutine) m((Ya.e_2) obj, unit);
        Ua.o_2 result = Ua.o_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        R0_2 onDone = this.$onDone;
        return new AchievePanelCoroutine(this.$host, this.$panelId, onDone, completion);
    }

    @Override
    public final Object o(Object result) {
        I.c.J(result);
        GameHost host = this.$host;
        GameViewModel vm = host;
        GameSavedStateData data = vm.savedState;
        // With no saved state yet, the panel is not recorded and nothing is saved, but the
        // callback below still runs.
        if (data != null) {
            int panelId = this.$panelId;
            data.getAchievedPanels().add(Integer.valueOf(panelId));
            // Saved right after the add, so the stored state already includes this panel.
            vm.saveState(data);
        }
        this.$onDone.invoke();
        return Ua.o_2.a;
    }
}
