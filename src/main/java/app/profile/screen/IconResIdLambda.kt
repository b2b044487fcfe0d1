/*
 * Returns the line-graph drawable resource id on every call, from a single stateless instance.
 */
package app.profile.screen

import cz.ixderen.arthur.R

object IconResIdLambda : () -> Int {
    override fun invoke(): Int = R.drawable.ic_line_graph
}
