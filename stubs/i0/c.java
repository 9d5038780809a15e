// Stand-in for kotlin.Lazy under its minified name i0.c; a() is getValue().
package i0;

public interface c<T> {
    T a();
}
