/*
 * Provides a composable body with two modes chosen by constructor overload. Mode 0 draws the title
 * as text whose semantics text combines title and subtitle, and it keeps the semantics lambda in
 * the composer's remembered slot. Mode 1 hands both strings to TitleBlock.content.
 */
package app.ui.compose

import details.TitleBlock
import kotlin.jvm.internal.Lambda
import app.functional.ModifierCompanion
import app.compose.Composer
import runtime.ComposerKeys
import app.compose.ComposerUtils
import semantics.ModifierFactory
import app.compose.skipping
import app.compose.startGroup
import runtime.endGroup
import app.functional.instance

class ContentComposable : Lambda<Any?>, (Any?, Any?) -> Any? {
	val caseIndex: Int
	val title: String
	val subtitle: String

	constructor(title: String, subtitle: String) : super(2) {
		this.caseIndex = 0
		this.title = title
		this.subtitle = subtitle
	}

	/**
	 * The Int parameter is ignored; it only selects this overload and mode 1.
	 */
	constructor(title: String, subtitle: String, i: Int) : super(2) {
		this.caseIndex = 1
		this.title = title
		this.subtitle = subtitle
	}

	private fun compose(composer: Composer, i: Int) {
		// Work is skipped only when the masked change flags equal 2 and the composer reports it
		// can skip.
		if ((i and 0xb) == 2 && composer.skipping()) {
			composer.skipToGroupEnd()
		} else {
			val modifier = ModifierCompanion.instance
			composer.startGroup(511388516)
			val title = title
			val titleChanged = composer.changed(title)
			val subtitle = subtitle
			val changed = titleChanged or composer.changed(subtitle)
			var key = composer.rememberedValue()
			// The lambda is rebuilt when title or subtitle changed or no value is remembered yet,
			// and is reused otherwise.
			if (changed || key === ComposerKeys.EMPTY) {
				// Title becomes captured and subtitle becomes extra, so case 0 yields "title,
				// subtitle".
				key = CompositeLambda(title, 0, subtitle)
				composer.updateRememberedValue(key)
			}
			composer.endGroup(false)
			TextHelper.text(
				title,
				ModifierFactory.semantics(modifier, false, key as (Any?) -> Any?),
				0L,
				0L,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				null,
				composer,
				0,
				0,
				131068
			)
		}
	}

	private fun renderDefault(composer: Composer, i: Int) {
		// The incoming flags are ignored and fresh ones are computed here.
		val flags: Int = ComposerUtils.changedFlags(1)
		TitleBlock.content(title, subtitle, composer, flags)
	}

	override fun invoke(o1: Any?, o2: Any?): Any? {
		when (caseIndex) {
			0 -> compose(o1 as Composer, (o2 as Number).toInt())
			else -> renderDefault(o1 as Composer, (o2 as Number).toInt())
		}
		return Unit
	}
}
