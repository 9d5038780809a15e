// Stand-in for kotlin.jvm.functions.Function1 under its minified name i0.o.a.b; d(x) is invoke(x).
package i0.o.a;

public interface b<P, R> {
    Object d(Object p);
}
