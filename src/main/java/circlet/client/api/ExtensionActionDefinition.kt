/*
 * Describes an extension action: its id, display name and dialog title, the context arguments and
 * parameters it takes, and its type and presentation style.
 */
package circlet.client.api

data class ExtensionActionDefinition(
    val name: String,
    val dialogTitle: String,
    val id: String,
    val context: List<ExtensionActionArgument>,
    val parameters: List<ExtensionActionParameter>,
    val type: ExtensionActionType = ExtensionActionType.UNSPECIFIED,
    val hideDefaultMerge: Boolean = false,
    val presentation: ExtensionActionPresentation = ExtensionActionPresentation.NORMAL
)
