// Stand-in for the Kotlin-stdlib members merged into the minified class g0.d.a.c.a: hands on to
// kotlin-stdlib (LazyKt.lazy, CollectionsKt.collectionSizeOrDefault, CloseableKt.closeFinally and
// AutoCloseableKt.closeFinally).
package g0.d.a.c;

import java.io.Closeable;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;

public final class a {
    private a() {
    }

    /** LazyKt.lazy(initializer) */
    public static <T> i0.g<T> X(i0.o.a.a<T> initializer) {
        return new i0.g<>(LazyKt.lazy(() -> (T) initializer.a()));
    }

    /** LazyKt.lazy(initializer), for the initializers that are Kotlin functions already */
    public static <T> i0.g<T> X(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return new i0.g<>(LazyKt.lazy(initializer));
    }

    /** collectionSizeOrDefault */
    public static int q(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** closeFinally */
    public static void p(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** closeFinally, for an AutoCloseable */
    public static void p(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
