package app.feed.item

import android.app.Application
import app.feed.HomeTabViewModel
import app.repo.RepositoryHolder

/** The posts page of the home pager: posts and announcements, with follow suggestions. */
class PostsViewModel(
    application: Application,
    repoContainer: RepositoryHolder,
    category: String,
    sourceFactory: FeedItemSource,
) : HomeTabViewModel(application, repoContainer, category, sourceFactory)
