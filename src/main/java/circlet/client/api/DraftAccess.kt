/*
 * Ranks draft access levels; a level allows any level at or below it.
 */
package circlet.client.api

@Deprecated(message = "Use DocumentRight instead")
enum class DraftAccess(private val level: Int) {
    NONE(0), VIEW(1), EDIT(3), OWNER(5);

    fun allows(access: DraftAccess) = level >= access.level
}
