/*
 * Presentation styles for an extension action; ExtensionActionDefinition defaults to NORMAL.
 */
package circlet.client.api

enum class ExtensionActionPresentation {
    NORMAL,
    DANGER
}
