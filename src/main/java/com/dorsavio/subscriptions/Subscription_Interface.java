package com.dorsavio.subscriptions;

/**
 * Vyuziti pouze na checkovani aktivniho predplatneho na pozadi ne online nakupu
 */
public interface Subscription_Interface {
    /**
     * Receives true when a purchase is cached and the stored expiry has not passed, otherwise
     * false.
     */
    void callback(boolean subscriptionActive);
}
