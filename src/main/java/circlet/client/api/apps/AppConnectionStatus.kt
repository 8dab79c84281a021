/*
 * Four connection states, covering initial attempts, failure, reconnection and success.
 */
package circlet.client.api.apps

enum class AppConnectionStatus {
    CONNECTING,
    FAILED_TO_CONNECT,
    RECONNECTING,
    CONNECTED
}
