// Stand-in for kotlin.jvm.internal.Lambda under its minified name i0.o.b.e.
package i0.o.b;

public abstract class e {
    public e(int arity) {
    }
}
