package scoring;

/** Scores an item; R.CodecComparator (any kind but 0) sorts items by it, highest score first. */
public interface ScoreProvider {
   int score(Object item);
}
