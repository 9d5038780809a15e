package app.proto.codec;

/**
 * A record that LogRecordEncoder writes.
 */
public final class LogRecord {
}
