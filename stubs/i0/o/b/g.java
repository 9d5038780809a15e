// Stand-in for kotlin.jvm.internal.Ref.IntRef under its minified name i0.o.b.g; f is element.
package i0.o.b;

public final class g {
    public int f;
}
