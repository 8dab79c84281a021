/*
 * Sealed action outcome, either Success or Error, each carrying a message.
 */
package circlet.client.api

sealed class ExtensionActionResult(val message: String) {
    class Success(message: String) : ExtensionActionResult(message)
    class Error(message: String) : ExtensionActionResult(message)
}
