/*
 * Stateless singleton; the private constructor makes INSTANCE unique.
 */
package app.proto.codec;

/**
 * Makes CoreService's tasks; one instance serves all.
 */
public final class TaskFactory {
    public static final TaskFactory INSTANCE = new TaskFactory();

    private TaskFactory() {
    }
}
