package app.ui.actions

import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.UserFromSearch

/** A search result's tap (kind 7): opens [item]'s profile, as UserSearchClickAction does. */
class ItemClickAction(private val navigator: NavController, private val kind: Int, private val item: UserFromSearch) : () -> Unit {
    override fun invoke() = navigator.navigate("otherProfile/${item.userId}")
}
