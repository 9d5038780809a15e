// Stand-in for kotlin.Unit under its minified name i0.j; a is Unit.INSTANCE.
package i0;

public final class j {
    public static final j a = new j();

    private j() {
    }
}
