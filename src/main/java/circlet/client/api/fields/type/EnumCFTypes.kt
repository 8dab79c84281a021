package circlet.client.api.fields.type

import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFTag
import circlet.client.api.fields.CFType
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomFieldType
import circlet.client.api.fields.EnumValueData
import circlet.client.api.search.AnyOfCFFilter
import circlet.client.api.search.CFFilter
import circlet.client.api.search.anyMatchesFilter
import circlet.client.api.search.cfDeserialize
import circlet.client.api.search.cfSerialize
import circlet.platform.api.serialization.ApiSerializable
import kotlin.reflect.KClass

/**
 * Tags of the single- and multi-valued enum custom fields.
 */
val enumCFTag = CFTag("ENUM")

/**
 * A separate instance from enumCFTag, and list values and their inputs carry this one.
 */
val enumListCFTag = CFTag("ENUM_LIST")

/**
 * An enum custom field with one value chosen out of values.
 */
@ApiSerializable
class EnumCFType(val values: List<EnumValueData>) : CFType(enumCFTag, "Selection") {
    // At most one value is chosen, and it presents as Single.
    override fun multivalued(): Boolean = false

    override fun cfValueKClass(): KClass<EnumCFValue> = EnumCFValue::class

    override fun customFieldType(): CustomFieldType = CustomFieldType.ENUM

    override fun cfInputValueKClasses(): List<KClass<out CFInputValue>> = listOf(EnumCFInputValue::class)

    // Holds null, so isEmpty is true and the value presents as an empty text.
    override fun emptyValue(): CFValue = EnumCFValue(null)

    // Each call makes a new list, so two empty filters never share one.
    override fun emptyFilter(): EnumCFFilter = EnumCFFilter(mutableListOf())

    override fun cfFilterDeserialize(stringValues: List<String>): EnumCFFilter = EnumCFFilter.deserialize(stringValues)
}

/**
 * An enum custom field with any number of values chosen out of values.
 */
@ApiSerializable
class EnumListCFType(val values: List<EnumValueData>) : CFType(enumListCFTag, "Multiple selection") {
    override fun multivalued(): Boolean = true

    override fun cfValueKClass(): KClass<EnumListCFValue> = EnumListCFValue::class

    override fun customFieldType(): CustomFieldType = CustomFieldType.ENUM_LIST

    override fun cfInputValueKClasses(): List<KClass<out CFInputValue>> = listOf(EnumListCFInputValue::class)

    override fun emptyValue(): CFValue = EnumListCFValue(emptyList())

    /**
     * Uses the same EnumCFFilter as single-valued fields, so the filter's cfTag stays enumCFTag.
     */
    override fun emptyFilter(): EnumCFFilter = EnumCFFilter(mutableListOf())

    override fun cfFilterDeserialize(stringValues: List<String>): EnumCFFilter = EnumCFFilter.deserialize(stringValues)
}

/**
 * The chosen value of an enum field; null when nothing is chosen.
 */
@ApiSerializable
data class EnumCFValue(val value: EnumValueData?) : CFValue(enumCFTag) {
    /**
     * A missing choice presents as "" rather than null.
     */
    override fun presentation(): Presentation = Presentation.Single(value?.value.orEmpty())

    override fun isEmpty(): Boolean = value == null

    /**
     * Sends only the id, so a value not stored yet (id null) gives an input whose isEmpty is true.
     */
    override fun asInput(): CFInputValue = EnumCFInputValue(value?.id)
}

/**
 * The chosen values of a multi-valued enum field.
 */
@ApiSerializable
data class EnumListCFValue(val values: List<EnumValueData>) : CFValue(enumListCFTag) {
    override fun presentation(): Presentation = Presentation.Multiple(values.map { it.value })

    override fun isEmpty(): Boolean = values.isEmpty()

    /**
     * Values with no id are dropped: values with ids "1" and null send ["1"].
     */
    override fun asInput(): CFInputValue = EnumListCFInputValue(values.mapNotNull { it.id })
}

/**
 * An enum value as sent to the server, by the id of the stored value.
 */
@ApiSerializable
data class EnumCFInputValue(val enumValueId: String?) : CFInputValue {
    override fun getTag(): CFTag = enumCFTag

    override fun isEmpty(): Boolean = enumValueId == null

    /**
     * An empty filter accepts every value; an enum filter accepts the values it lists.
     */
    override fun matches(filter: CFFilter): Boolean = when {
        // Checked first, so an empty filter of any kind matches.
        filter.isEmpty() -> true
        // A filter of another kind never matches. Otherwise membership uses data-class equality,
        // so the value matches when its enumValueId equals one listed.
        filter !is EnumCFFilter -> false
        else -> this in filter.values
    }
}

/**
 * Enum values as sent to the server, by the ids of the stored values.
 */
@ApiSerializable
data class EnumListCFInputValue(val enumValueIds: List<String>) : CFInputValue {
    /**
     * Tagged enumListCFTag, although the filters it is matched against are tagged enumCFTag.
     */
    override fun getTag(): CFTag = enumListCFTag

    override fun isEmpty(): Boolean = enumValueIds.isEmpty()

    /**
     * Matches when any of the values is among those the filter lists.
     */
    override fun matches(filter: CFFilter): Boolean = filter.isEmpty() || enumValueIds.anyMatchesFilter(filter, ::EnumCFInputValue)
}

/**
 * Matches an enum field that holds any of the listed values.
 */
@ApiSerializable
class EnumCFFilter(values: MutableList<EnumCFInputValue>) : AnyOfCFFilter<EnumCFInputValue>(values) {
    /**
     * Pairs with deserialize, which reads empty strings back as null ids.
     */
    override fun serialize(): MutableList<String> = cfSerialize(this, EnumCFInputValue::enumValueId)

    override val cfTag: CFTag
        get() = enumCFTag

    companion object {
        // Empty strings stand for "no value".
        fun deserialize(stringValues: List<String>): EnumCFFilter =
            cfDeserialize(::EnumCFFilter, stringValues, ::EnumCFInputValue) { takeIf { it.isNotEmpty() } }
    }
}
