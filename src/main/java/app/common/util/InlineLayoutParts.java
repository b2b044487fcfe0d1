package app.common.util;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The members that Compose's inline Column, Row, Box and rememberCoroutineScope put into their caller's
 * code, which the hand-driven screens of AppUtils hold as they were inlined: @PublishedApi members
 * of foundation-layout, ui and runtime, public in the libraries' binary API for that inlined code
 * but hidden from Kotlin source.
 */
public final class InlineLayoutParts {
    private InlineLayoutParts() {
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    /** The measure policy of a Box aligned at the top start that propagates no constraints, which Box keeps cached. */
    public static MeasurePolicy defaultBoxMeasurePolicy() {
        return BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
    }

    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }

    public static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }

    public static RowScope rowScope() {
        return RowScopeInstance.INSTANCE;
    }

    /** What rememberCoroutineScope remembers: a scope of the composition that is cancelled when forgotten. */
    public static Object coroutineScopeHolder(CoroutineContext context, Composer composer) {
        return new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(context, composer));
    }

    public static CoroutineScope coroutineScopeOf(Object holder) {
        return ((CompositionScopedCoroutineScopeCanceller) holder).getCoroutineScope();
    }
}
