package app.home3

import android.app.Application
import app.feed.HomeTabViewModel
import app.repo.RepositoryHolder

/** The tracks page of the home pager (page 3): tracks through the filters' category and difficulty. */
class TrackRowClickListener(
    application: Application,
    repoContainer: RepositoryHolder,
    category: String,
    sourceFactory: HomeFeedFactory,
) : HomeTabViewModel(application, repoContainer, category, sourceFactory)
