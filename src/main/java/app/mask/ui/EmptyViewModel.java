package app.mask.ui;

/**
 * View model with no state or behaviour of its own.
 */
public final class EmptyViewModel extends f0.q.y {
}
