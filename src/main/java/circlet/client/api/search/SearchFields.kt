package circlet.client.api.search

import circlet.platform.api.serialization.ApiSerializable

/**
 * A field that full-text search can filter by; key names it, displayName is shown to the user.
 */
@ApiSerializable
interface SearchField {
    /**
     * key identifies the field in expressions; displayName is only shown, so never match on it.
     */
    val key: String
    val displayName: String
}

/**
 * A field holding another entity's id; entityField names the entity's field it refers to.
 */
@ApiSerializable
data class FTSEntitySearchField(
    override val key: String,
    override val displayName: String,
    val entityField: String
) : SearchField

/**
 * Just key and displayName; unlike FTSEntitySearchField it names no entity field.
 */
@ApiSerializable
data class ChannelSearchField(override val key: String, override val displayName: String) : SearchField

@ApiSerializable
data class DateTimeSearchField(override val key: String, override val displayName: String) : SearchField

@ApiSerializable
data class CustomSearchField(override val key: String, override val displayName: String) : SearchField

@ApiSerializable
data class BooleanSearchField(override val key: String, override val displayName: String) : SearchField

/**
 * The search fields of one searchable entity.
 */
@ApiSerializable
data class EntityFields(val entityKey: String, val fields: List<SearchField>)
