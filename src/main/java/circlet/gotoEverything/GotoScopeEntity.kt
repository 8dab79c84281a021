/*
 * Keyed scope entity type with a section size defaulting to five.
 */
package circlet.gotoEverything

class GotoScopeEntity(
    val key: String,
    val sectionSize: Int = 5
) {
    /**
     * Equality ignores sectionSize.
     */
    override fun equals(other: Any?): Boolean =
        if (other !is GotoScopeEntity)
            false
        else
            other.key == key

    override fun hashCode(): Int = key.hashCode()

}
