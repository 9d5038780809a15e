/*
 * Empty abstract base class with nothing but a public no-argument constructor.
 */
package app.proto.codec;

public abstract class AbstractCodecBaseL {

    public AbstractCodecBaseL() {
    }

}
