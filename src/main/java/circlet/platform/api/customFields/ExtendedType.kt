package circlet.platform.api.customFields

/** Where the custom fields of an extended type are defined. */
enum class ExtendedTypeScopeType {
    /**
     * These match ExtendedTypeScope: Org for the whole organization, Container for scopes keyed by
     * a container id.
     */
    Org,
    Container
}

/**
 * A type that custom fields extend, e.g. issues: its [key], display [name], the class it stands
 * for and where its fields are defined.
 */
data class ExtendedType(val key: String, val name: String, val className: String?, val scopeType: ExtendedTypeScopeType)

/** The scope of custom fields: the whole organization or one container (e.g. an issue tracker). */
sealed class ExtendedTypeScope {
    object Org : ExtendedTypeScope()
    /**
     * Two scopes are equal when their container ids are; Org is a single object.
     */
    data class Container(val containerId: String) : ExtendedTypeScope()
}

/** An extended type in a scope: the set of custom fields that apply together. */
data class ExtendedTypeKey(val key: String, val scope: ExtendedTypeScope)
