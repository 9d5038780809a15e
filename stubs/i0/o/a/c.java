// Stand-in for kotlin.jvm.functions.Function2 under its minified name i0.o.a.c; c(x, y) is invoke(x, y).
package i0.o.a;

public interface c<P1, P2, R> {
    Object c(Object p1, Object p2);
}
