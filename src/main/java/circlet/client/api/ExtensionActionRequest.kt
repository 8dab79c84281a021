/*
 * Requests the action with the given id, supplying its argument values.
 */
package circlet.client.api

data class ExtensionActionRequest(
    val id: String,
    val arguments: List<ExtensionActionArgument>
)
