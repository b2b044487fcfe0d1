package graphs

/* Maps the compiled build's made-up name of the graph that com.bumptech.glide.c.b hosts onto navigation's NavGraph. */
typealias NavGraphSpec = androidx.navigation.NavGraph
