// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under its minified name i0.o.b.c.
package i0.o.b;

public final class c {
    private c() {
    }
}
