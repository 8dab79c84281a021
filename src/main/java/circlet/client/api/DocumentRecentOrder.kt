/*
 * Lists the orderings for recent documents, each with a display name.
 */
package circlet.client.api

enum class DocumentRecentOrder(val displayName: String) {
    MY_RECENT("my recent views and updates"),
    LAST_UPDATE("last update")
}
