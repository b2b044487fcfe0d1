package app.quest

import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.UserFromFollow

/** A follower row's tap (kind 17): opens [user]'s profile. */
class DescriptionLambda(private val navigator: NavController, private val kind: Int, private val user: UserFromFollow) : () -> Unit {
    override fun invoke() = navigator.navigate("otherProfile/${user.userId}")
}
