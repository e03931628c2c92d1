package app.billing.callback;

/**
 * Marker interface with no methods; it adds no contract.
 */
public interface ConsumeObserver {
}
