package app.feed

import collectors.StateCollector
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion

class SuggestionFollowSuspend(
    val viewModel: HomeTabViewModel,
    val suggestion: ProfileToFollowSuggestion,
    val followedState: E0.Z_2<*>,
    continuation: Ya.e_2<Any?>?,
) : ab.j_2(2, continuation), hb.e_2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun h(p1: Any?, p2: Any?): Any? {
        val scope = p1 as sb.x_2
        return (m(p2 as Ya.e_2<*>, scope) as SuggestionFollowSuspend).o(Ua.o_2.a)
    }

    override fun m(completion: Ya.e_2<*>, value: Any?): Ya.e_2<*> {
        val suggestion = this.suggestion
        val followedState = this.followedState
        @Suppress("UNCHECKED_CAST")
        return SuggestionFollowSuspend(viewModel, suggestion, followedState, completion as Ya.e_2<Any?>)
    }

    override fun o(result: Any?): Any? {
        val suspended = Za.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            I.c.J(result)
        } else {
            I.c.J(result)
            val userId = suggestion.userId
            // Mirror the follow status of this profile into the remembered state
            val followStatus = viewModel.repositories.profiles.followStatus(userId)
            val collector = StateCollector(followedState, 7)
            label = 1
            if (followStatus.d(collector, this) === suspended) {
                return suspended
            }
        }
        return Ua.o_2.a
    }
}
