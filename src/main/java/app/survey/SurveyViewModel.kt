package app.survey

import android.app.Application
import cz.ixderen.argame.data.DeveloperConfigRepo
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.game.GameViewModel

class SurveyViewModel(
    application: Application,
    developerConfigRepo: DeveloperConfigRepo
) : GameViewModel(application, developerConfigRepo) {
    /**
     * Holds the current [SurveyState]; null at first.
     */
    val uiState: MutableStateFlow<SurveyState?> = MutableStateFlow(null)

    /**
     * The survey's id, which the answers are sent under as survey_id; -1 at first.
     */
    var surveyId: Int = -1

    /**
     * Creation time in UTC, formatted as yyyy-MM-dd HH:mm:ss.
     */
    val startedAt = DateTime().withZone(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss")
}
