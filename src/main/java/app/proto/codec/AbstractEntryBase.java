/*
 * Abstract base class with no state and only a public no-argument constructor.
 */
package app.proto.codec;

public abstract class AbstractEntryBase {

    public AbstractEntryBase() {
    }

}
