// Stand-in for kotlin.SynchronizedLazyImpl under its minified name i0.g: hands on to a
// kotlin.Lazy made by LazyKt.lazy, and is one itself for the callers that keep it as kotlin.Lazy.
package i0;

public final class g<T> implements c<T>, kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public g(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T a() {
        return lazy.getValue();
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
