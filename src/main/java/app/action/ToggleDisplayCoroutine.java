package app.action;

import app.theme.AppTheme;

import drawing.CanvasDrawing;

import app.resultutil.AppUtils;

import app.state.SystemBarsController;

/**
 * Repaints the system bars with the current theme colour.
 */
public final class ToggleDisplayCoroutine extends ab.j_2 implements hb.e_2 {


    public final SystemBarsController source;
    public final boolean enabled;

    public ToggleDisplayCoroutine(SystemBarsController source, boolean enabled, Ya.e_2 completion) {
        super(2, completion);
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((ToggleDisplayCoroutine) m((Ya.e_2) continuation, (sb.x_2) scope)).o(Ua.o_2.a);
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        return new ToggleDisplayCoroutine(source, enabled, completion);
    }


    @Override
    public final Object o(Object result) {
        AppUtils.throwIfError(result);

        SystemBarsController bar = this.source;
        // Read at run time, so the current theme's colour is used.
        long col = AppTheme.current.color;
        // The flag is inverted before it is passed: enabled true passes false to updateSystemBars.
        boolean value = !enabled;
        CanvasDrawing.updateSystemBars(bar, col, value);
        return Ua.o_2.a;
    }
}
