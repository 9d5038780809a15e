/*
 * Stateless Policy implementation exposed through one shared static instance.
 */
package app.proto.codec;

public final class DefaultPolicy implements Policy {
    public static final Policy INSTANCE = new DefaultPolicy();

}
