// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its minified name i0.o.b.f; f is element.
package i0.o.b;

public final class f {
    public boolean f;
}
