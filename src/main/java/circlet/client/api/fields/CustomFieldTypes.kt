package circlet.client.api.fields

import circlet.client.api.search.CFFilter
import circlet.platform.api.serialization.ApiSerializable
import kotlin.reflect.KClass

/**
 * Tells a kind of custom field apart; a type, its values and its input values share one tag.
 */
class CFTag(val name: String)

/**
 * The kinds of custom fields.
 */
enum class CustomFieldType {
    URL,
    ENUM,
    ENUM_LIST,
    ISSUE
}

/**
 * A value of a custom field, with how it is shown and how it is sent back to the server.
 */
@ApiSerializable
abstract class CFValue(private val tag: CFTag) {
    /**
     * CFTag is a plain class, so two tags are equal only when they are the same instance, which
     * means the shared instances have to be used.
     */
    fun getTag(): CFTag = tag

    abstract fun presentation(): Presentation

    abstract fun isEmpty(): Boolean

    /**
     * Gives the form the server takes, so enum values send ids, not texts.
     */
    abstract fun asInput(): CFInputValue

    /**
     * A value shows as one text or, for multi-valued fields, as a list of texts.
     */
    sealed class Presentation {
        data class Single(val text: String) : Presentation()

        data class Multiple(val texts: List<String>) : Presentation()
    }
}

/**
 * A kind of custom field: its value classes, its empty value and how its filters are built.
 */
@ApiSerializable
abstract class CFType(val tag: CFTag, val presentation: String) {
    /**
     * True for kinds whose values present as Multiple, such as EnumListCFType.
     */
    abstract fun multivalued(): Boolean

    abstract fun cfValueKClass(): KClass<out CFValue>

    abstract fun customFieldType(): CustomFieldType

    abstract fun cfInputValueKClasses(): List<KClass<out CFInputValue>>

    abstract fun emptyValue(): CFValue

    abstract fun emptyFilter(): CFFilter

    /**
     * The filter that matches only filterValue; null where this kind builds none.
     */
    open fun singletonFilter(filterValue: CFValue): CFFilter? = null

    /**
     * Reads the strings that a filter's serialize gives, and EnumCFFilter reads an empty string as
     * no value.
     */
    abstract fun cfFilterDeserialize(stringValues: List<String>): CFFilter
}
