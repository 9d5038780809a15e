// Stand-in for the string-building helpers the Kotlin compiler emits, under the minified name
// g0.a.a.a.a.
package g0.a.a.a;

public final class a {
    private a() {
    }

    /** new StringBuilder(s) */
    public static StringBuilder n(String s) {
        return new StringBuilder(s);
    }

    /** a + b */
    public static String f(String first, String second) {
        return first + second;
    }

    /** sb.append(s).append(t).toString() */
    public static String j(StringBuilder builder, String s, String t) {
        return builder.append(s).append(t).toString();
    }
}
