/*
 * Holds the HomeTabViewModel that a location tracker notifier needs.
 */
package app.feed;

public final class ListRefreshRequest {
    public final HomeTabViewModel viewModel;


    public ListRefreshRequest(HomeTabViewModel homeTabViewModel) {
        this.viewModel = homeTabViewModel;
    }
}
