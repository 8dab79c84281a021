/*
 * Describes the single-valued issue custom field type. It ties the issue tag to IssueCFValue as
 * the stored value and IssueCFInputValue as the input. It also supplies an empty value with a null
 * reference and an empty filter. Filters are built either from one value or from stored strings.
 */
package circlet.planning

import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFType
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomFieldType
import circlet.client.api.fields.type.issueCFTag
import circlet.platform.api.serialization.ApiSerializable
import kotlin.reflect.KClass

@ApiSerializable
class IssueCFType() : CFType(issueCFTag, "Issue") {
    override fun multivalued(): Boolean = false
    override fun cfValueKClass(): KClass<IssueCFValue> = IssueCFValue::class
    override fun customFieldType(): CustomFieldType = CustomFieldType.ISSUE
    override fun cfInputValueKClasses(): List<KClass<out CFInputValue>> = listOf(IssueCFInputValue::class)

    override fun emptyValue(): IssueCFValue = IssueCFValue(null)
    override fun emptyFilter(): IssueCFFilter = IssueCFFilter(emptyList())

    // The value itself is tried first, then its input form.
    override fun singletonFilter(filterValue: CFValue): IssueCFFilter? {
        // Returns null only when neither the value nor its input form is an IssueCFInputValue; an
        // input with a null issue still yields a one-item filter.
        val input = (filterValue as? IssueCFInputValue) ?: (filterValue.asInput() as? IssueCFInputValue)
        return input?.let { IssueCFFilter(listOf(it)) }
    }

    override fun cfFilterDeserialize(stringValues: List<String>): IssueCFFilter {
        return IssueCFFilter.deserialize(stringValues)
    }
}
