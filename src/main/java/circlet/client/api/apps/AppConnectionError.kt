/*
 * Pairs an optional HTTP response status with an optional client delivery error.
 */
package circlet.client.api.apps

import circlet.client.api.AppMessageDeliveryClientErrorDTO

data class AppConnectionError(
    val responseStatusCode: Int?,
    val httpClientError: AppMessageDeliveryClientErrorDTO?
)
