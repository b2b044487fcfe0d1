package app.binding.callback;

/**
 * What a binding implements to hear the clicks of its views: the binding compiler's click
 * callback, told apart by the id each listener was made with.
 */
public interface ClickHandler {
    void onClick(int sourceId);
}
