package app.survey

import cz.ixderen.argame.data.model.response.SurveyResponse

/** What the survey screen shows: the survey loaded for it. */
data class SurveyState(val survey: SurveyResponse)
