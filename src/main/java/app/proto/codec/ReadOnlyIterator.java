/*
 * Iterator base whose remove always throws UnsupportedOperationException; subclasses supply
 * traversal.
 */
package app.proto.codec;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}
