/*
 * Requests the billing client's config through ClientCalls and returns the result.
 */
package app.billing

import app.client.ClientCalls
import app.client.ClientConnection

suspend fun fetchConfig(owner: BillingManager): Any? {
    return ClientCalls.request(owner.billingClient as ClientConnection)
}
