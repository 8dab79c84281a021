/*
 * Mention location with client and server views; the server view defaults to the client view.
 */
package circlet.client.api

data class ResolvedMentionData(
    val locationPath: String,
    val clientView: String,
    val serverView: String = clientView
)
