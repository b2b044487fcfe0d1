// Maps the compiled build's raw type of the app's Data (the restart lambdas of app.map cast to it
// without a type argument) onto Data of any value.
package app.map

typealias Data = cz.ixderen.arthur.data.model.local.Data<*>
