package circlet.client.api

/**
 * A "create new" action of a menu, as a found item: the menu it belongs to and the name of what it creates.
 */
data class NewItemActionData(val menu: String, val name: String)
