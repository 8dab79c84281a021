package circlet.gotoEverything

import circlet.workspaces.Workspace
import runtime.reactive.XTrackable

class GotoScope(
    val key: String,
    /**
     * Scopes order in common scope list.
     */
    val order: Int,
    /**
     * Weight of section for common scope list view.
     * The bigger the weight - the more prior scope section.
     */
    val sectionWeight: Int,
    val title: String,
    permissionFilter: XTrackable.(Workspace) -> Boolean,
    val hint: String? = null,
    val generalScopeOnly: Boolean = false,
    val showInScopeList: Boolean = true,
    val showSectionHeader: Boolean = true,


    /**
     * Defines that filters is not supported for this scope.
     */
    val filtersHidden: Boolean = false,

    /**
     * List of entity types for the scope "matcher" feature
     */
    val entities: List<GotoScopeEntity> = listOf(GotoScopeEntity(key)),

    /**
     * Section prefixes that could obtain special meaning.
     */
    val sectionPrefixes: Array<String> = arrayOf(),
    val lazy: Boolean = false,
    val enabled: Boolean = true
) {
    val canSearchScope: XTrackable.(Workspace) -> Boolean = permissionFilter

    /**
     * Computed on first access; duplicate entity keys collapse into one entry.
     */
    val entitiesKeys: Set<String> by lazy {
        entities.map { it.key }.toSet()
    }

    /**
     * Identity is the key alone, so two scopes with the same key but different titles or order are
     * equal and collapse in sets and maps.
     */
    override fun equals(other: Any?): Boolean =
        if (other !is GotoScope)
            false
        else
            other.key == key

    override fun hashCode(): Int = key.hashCode()

}
