package app.proto.codec;

/**
 * A record that EventRecordEncoder writes.
 */
public final class EventRecord {
}
