/*
 * Enumerates eight fulfillment states, such as READY_TO_START, RUNNING, HANGING, SUCCEEDED and
 * FAILED.
 */
package circlet.client.api

enum class FulfillmentStatus {
    READY_TO_START,

    PENDING,

    RUNNING,

    FAILING,

    HANGING,

    SUCCEEDED,

    TERMINATED,

    FAILED;
}
