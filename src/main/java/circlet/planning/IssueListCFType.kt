/*
 * Describes the multi-valued issue custom field type, linking it to IssueListCFValue for stored
 * values and IssueListCFInputValue for input, and building IssueCFFilter objects for search. Empty
 * values and filters hold empty lists, one value becomes a one-element filter, and stored filter
 * strings are rebuilt by IssueCFFilter.deserialize.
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
class IssueListCFType : CFType(issueCFTag, "Issue (multi-value)") {
    override fun multivalued(): Boolean = true
    override fun cfValueKClass(): KClass<IssueListCFValue> = IssueListCFValue::class
    override fun customFieldType(): CustomFieldType = CustomFieldType.ISSUE
    override fun cfInputValueKClasses(): List<KClass<out CFInputValue>> = listOf(IssueListCFInputValue::class)
    override fun emptyValue(): IssueListCFValue = IssueListCFValue(emptyList())
    override fun emptyFilter(): IssueCFFilter =
        IssueCFFilter(emptyList())

    /**
     * Returns null when neither the value nor its input form is an IssueCFInputValue, so callers
     * must handle the case with no filter.
     */
    override fun singletonFilter(filterValue: CFValue): IssueCFFilter? {
        // Use the value itself if it is already an issue input, otherwise its input form
        (((filterValue as? IssueCFInputValue) ?: filterValue.asInput()) as? IssueCFInputValue)?.let { value ->
            return IssueCFFilter(listOf(value))
        }
        return null
    }

    override fun cfFilterDeserialize(stringValues: List<String>): IssueCFFilter =
        IssueCFFilter.deserialize(stringValues)
}
