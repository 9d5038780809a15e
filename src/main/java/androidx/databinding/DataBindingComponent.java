package androidx.databinding;

/**
 * The component interface that Android's data-binding build generates for each app; it holds the
 * app's instance binding adapters, and this app has none.
 */
public interface DataBindingComponent {
}
