// Stand-in for kotlin.jvm.functions.Function0 under its minified name i0.o.a.a; a() is invoke().
package i0.o.a;

public interface a<R> {
    Object a();
}
