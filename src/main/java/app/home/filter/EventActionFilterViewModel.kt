package app.home.filter

import android.app.Application
import app.feed.HomeTabViewModel
import app.home5.HomeFilterPagingSourceFactory
import app.repo.RepositoryHolder

/** The events page of the home pager (page 2): events near the user, through the home filters. */
class EventActionFilterViewModel(
    application: Application,
    repoContainer: RepositoryHolder,
    category: String,
    sourceFactory: HomeFilterPagingSourceFactory,
) : HomeTabViewModel(application, repoContainer, category, sourceFactory)
