package circlet.client.api.fields.type

import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFTag
import circlet.client.api.fields.CFValue
import circlet.client.api.search.AnyOfCFFilter
import circlet.client.api.search.CFFilter
import circlet.platform.api.serialization.ApiSerializable

/**
 * Matches text values that contain query, ignoring case; an empty query matches everything.
 */
@ApiSerializable
data class StringCFFilter(val query: String) : CFFilter {
    override fun isEmpty(): Boolean = query.isEmpty()
}

/**
 * A plain text value; it is its own input form.
 */
@ApiSerializable
data class StringCFValue(val value: String?) : CFValue(stringCFTag), CFInputValue {
    override fun presentation(): Presentation = Presentation.Single(value.orEmpty())

    /**
     * Both null and "" count as empty.
     */
    override fun isEmpty(): Boolean = value.isNullOrEmpty()

    /**
     * Returns itself, because a text value needs no separate input class.
     */
    override fun asInput(): CFInputValue = this

    override fun matches(filter: CFFilter): Boolean = when {
        filter.isEmpty() -> true
        // A null value never matches a non-empty query. "Hello" matches the query "ELL" because
        // case is ignored.
        filter !is StringCFFilter -> false
        else -> value?.contains(filter.query, ignoreCase = true) == true
    }
}

/**
 * Builds the link filter from its one stored string.
 */
object UrlCFTypeCfFilterDeserializeClosure : (String) -> StringCFFilter {
    /**
     * Wraps the string unchanged, so an empty string gives a filter that matches everything.
     */
    override fun invoke(query: String): StringCFFilter = StringCFFilter(query)
}

/**
 * A team as the input of a team custom field.
 */
@ApiSerializable
data class TeamCFInputValue(val team: String?) : CFInputValue {
    override fun getTag(): CFTag = teamCFTag

    override fun isEmpty(): Boolean = team == null

    /**
     * An empty filter accepts every team; an any-of filter accepts the teams it lists.
     */
    override fun matches(filter: CFFilter): Boolean = when {
        filter.isEmpty() -> true
        // Accepts an AnyOfCFFilter of any element type. Membership uses data-class equality of
        // TeamCFInputValue.
        filter !is AnyOfCFFilter<*> -> false
        else -> this in filter.values
    }
}
