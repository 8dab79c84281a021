/*
 * Lists the sort orders for marketplace apps, each with a display label.
 */
package circlet.client.api.apps

enum class MarketplaceAppOrder(val displayName: String) {
    RELEVANCE("Relevance"),
    INSTALLATIONS("Installations"),
    UPDATE_DATE("Update Date"),
    NAME("Name"),
    RATING("Rating")
}
