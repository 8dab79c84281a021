/*
 * Kind of extension action; ExtensionActionDefinition defaults to UNSPECIFIED.
 */
package circlet.client.api

enum class ExtensionActionType {
    UNSPECIFIED,
    MERGE
}
