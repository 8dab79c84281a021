package circlet.gotoEverything

import runtime.routing.Location

/**
 * What a go-to item stands for.
 */
interface GotoItemDetails

/**
 * Details of an item that opens [location].
 */
interface GotoItemDetailsWithLocation : GotoItemDetails {
    /**
     * Items built here give the same location to their details and to the item, so both open one
     * page.
     */
    val location: Location
}

/**
 * Details kept as the server's data [details] under [key], from which the item can be built again.
 */
interface GotoItemSerializableDetails<T> : GotoItemDetails {
    val key: String
    val details: T
}

/**
 * An item ranked within its kind by [subScore] as well.
 */
interface GotoItemWithSubscore {
    /**
     * A Long, unlike the Int weight of a go-to item.
     */
    val subScore: Long
}

/**
 * Details of the item [key] that opens [location]; [data] is what the item was made from.
 */
class NavigateToItem(val key: String, override val location: Location, val data: Any) : GotoItemDetailsWithLocation

/**
 * Details of the item [key] that runs the action [actionId]; [data] is what the item was made from.
 */
class ExecuteItem(val key: String, val actionId: String, val data: Any) : GotoItemDetails
