package app.cache

import app.survey.SurveyViewModel

// Runs one suspend call, picked by caseIndex, against the given receiver.
class FetchSuspend(
    private val receiver: Any,
    private val arg: Int,
    private val caseIndex: Int,
) {
    /**
     * caseIndex 0 and 1 need a PhotoUploadRepo receiver; any other needs a SurveyViewModel.
     */
    suspend fun invoke(): Any? = when (caseIndex) {
        0 -> (receiver as PhotoUploadRepo).coreApi.getService().getItem(arg)
        1 -> (receiver as PhotoUploadRepo).coreApi.getService().getItemDetail(arg)
        else -> (receiver as SurveyViewModel).gameApiRepo.getSurvey(arg)
    }
}
