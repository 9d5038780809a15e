package app.proto.codec;

/**
 * A record that EventSummaryEncoder writes.
 */
public final class EventSummary {
}
