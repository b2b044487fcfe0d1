package androidx.databinding;

/** Written by the data binding compiler in a Gradle build: one getter per instance BindingAdapter class (the app has none). */
public interface DataBindingComponent {
}
