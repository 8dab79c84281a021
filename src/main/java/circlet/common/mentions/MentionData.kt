/*
 * Holds one resolved mention: the server form, its location, one or two client forms and an
 * optional unfurl. md renders it as a markdown link.
 */
package circlet.common.mentions

import circlet.platform.api.Unfurl
import runtime.routing.Location

open class MentionData(val serverView: String, val location: Location, private val clientView1: String, private val clientView2: String? = null, val caseSensitive : Boolean = false, val unfurl: Unfurl? = null)    {
    /**
     * Same fields with a single client view, given in a different argument order.
     */
    constructor(clientView : String, serverView: String, location: Location, unfurl: Unfurl? = null, caseSensitive: Boolean = false ) : this(serverView, location, clientView, null, caseSensitive, unfurl )


    /**
     * The second client form wins when present.
     */
    val clientView
        get() = clientView2 ?: clientView1

    val clientViews
        get() = listOfNotNull(clientView1, clientView2)

    /**
     * An unfurl supplies both the link text and the target. Otherwise the client view links to the
     * location.
     */
    open fun md(hostUrl: String?) : String =
        if ( unfurl != null)
            "[${unfurl.text}](${unfurl.link})"
        else
            "[$clientView](${href(this.location, hostUrl)})"

    /**
     * Only serverView and unfurl count, so the location, client views and caseSensitive don't
     * affect equality or hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MentionData

        if (serverView != other.serverView) return false
        if (unfurl != other.unfurl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serverView.hashCode()
        if (unfurl != null) result = 31 * result + unfurl.hashCode()
        return result
    }
}
