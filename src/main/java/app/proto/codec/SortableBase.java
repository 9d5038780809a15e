/*
 * Abstract base that declares raw Comparable and adds no members.
 */
package app.proto.codec;

public abstract class SortableBase implements Comparable {

}
