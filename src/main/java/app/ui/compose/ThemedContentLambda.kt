// Left out of the build: a second copy of material3's private DatePickerKt$MonthsNavigation$2, MonthsNavigation's restart (javap of material3 1.3.1; see README).
package app.ui.compose

class ThemedContentLambda(
    val modifier: Q0.m_2,
    val showIcon: Boolean,
    val showLabel: Boolean,
    val showBadge: Boolean,
    val label: String,
    val startItem: SlotContent,
    val endItem: SlotContent,
    val onClick: () -> Unit,
    flags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val p = o1 as E0.p_2
        (o2 as Number).toInt()
        ActionRow.row(
            this.modifier,
            this.showIcon,
            this.showLabel,
            this.showBadge,
            this.label,
            this.startItem,
            this.endItem,
            this.onClick,
            p,
            E0.q_2.W(7)
        )
        return Unit
    }
}
