/*
 * Single-valued link field type. Its values and inputs are both UrlCFValue, and its empty value
 * has a null href. Filtering uses StringCFFilter, starting from an empty-string filter and
 * deserialized through cfDeserialize.
 */
package circlet.client.api.fields.type

import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFType
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomFieldType
import circlet.client.api.search.cfDeserialize
import circlet.platform.api.serialization.ApiSerializable
import kotlin.reflect.KClass

@ApiSerializable
class UrlCFType : CFType(urlCFTag, "Link") {

    override fun multivalued(): Boolean = false

    override fun cfValueKClass(): KClass<UrlCFValue> = UrlCFValue::class

    override fun customFieldType(): CustomFieldType = CustomFieldType.URL

    /**
     * Listing UrlCFValue here matches UrlCFValue.asInput returning itself.
     */
    override fun cfInputValueKClasses(): List<KClass<out CFInputValue>> = listOf(UrlCFValue::class)

    override fun emptyValue(): CFValue = UrlCFValue(null)

    override fun emptyFilter(): StringCFFilter = StringCFFilter("")

    override fun cfFilterDeserialize(stringValues: List<String>): StringCFFilter =
        cfDeserialize(UrlCFTypeCfFilterDeserializeClosure, stringValues)

}
