/*
 * Pairs a commit revision string with its overall fulfillment status.
 */
package circlet.client.api

data class OverallCommitStatus(
    val revision: String,
    val fulfillmentStatus: FulfillmentStatus
)
