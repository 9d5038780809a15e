package androidx.databinding;

/**
 * The component interface Android's build generates for each app; it declares a getter for each
 * class with instance binding adapters, and the app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
