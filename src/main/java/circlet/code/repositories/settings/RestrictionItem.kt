/*
 * Models the kinds of principal a repository restriction can name, each carrying an id, display
 * text and a sortGroup rank from Everyone at 0 to ExternalUser at 1024.
 */
package circlet.code.repositories.settings

import circlet.client.api.TD_MemberProfile
import circlet.client.api.fullname

sealed class RestrictionItem(
    val id: String,
    protected val presentation: String,
    val sortGroup: Int
) {
    open fun presentation(scope: RestrictionItemScope): String = presentation

    class User(val profile: TD_MemberProfile) : RestrictionItem(profile.username, profile.fullname(null), sortGroup = 3)
    class Unknown(id: String) : RestrictionItem(id, id, sortGroup = 4)
    object Everyone : RestrictionItem("*", "Everyone", sortGroup = 0) {
        const val synonym: String = "@Everyone"
        override fun presentation(scope: RestrictionItemScope): String = when (scope) {
            RestrictionItemScope.EVERYONE -> "Everyone"
            RestrictionItemScope.COMMITTERS -> "All committers"
        }

    }
    class Role(val order: Int, id: String, presentation: String, val roleId: String, val category: String?) : RestrictionItem(id, presentation, sortGroup = 1)
    class Application(name: String, id: String = name) : RestrictionItem(id, name, sortGroup = 2)
    /**
     * Each instance is a new object, yet all of them compare equal because they share one id.
     */
    class NobodyPlaceholder : RestrictionItem("", "Nobody", sortGroup = 5)
    object ExternalUser : RestrictionItem("@External", "External User", sortGroup = 1024)
    /**
     * Equality ignores subclass and text, so a User and an Unknown with the same id are equal and
     * collapse into one entry in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RestrictionItem) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
