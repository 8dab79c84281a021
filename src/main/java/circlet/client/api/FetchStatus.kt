/*
 * Lists the states a fetch can be in, including a paused state.
 */
package circlet.client.api

enum class FetchStatus {
    Running,
    Success,
    Error,
    Paused,
}
