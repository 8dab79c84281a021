package circlet.client.api

/**
 * Client-side failure of delivering a message to an application's endpoint, before any HTTP status
 * was received.
 */
enum class AppMessageDeliveryClientErrorDTO {
    UNKNOWN_HOST,
    CONNECTION_REFUSED,
    CONNECTION_TIMEOUT,
    SOCKET_TIMEOUT,
    SSL_ERROR,
    /**
     * Catch-all for failures that none of the entries above match.
     */
    OTHER
}
