/*
 * Empty abstract base class offering only a public no-argument constructor.
 */
package app.proto.codec;

public abstract class AbstractCodecBaseK {

    public AbstractCodecBaseK() {
    }

}
