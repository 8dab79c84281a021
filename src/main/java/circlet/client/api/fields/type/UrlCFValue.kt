/*
 * Link custom field value holding an optional href string. It serves as its own input value and
 * filters exactly as a StringCFValue with the same text would. It counts as empty for both a null
 * and an empty href.
 */
package circlet.client.api.fields.type

import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFValue
import circlet.client.api.search.CFFilter
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class UrlCFValue(val href: String?) : CFValue(urlCFTag), CFInputValue {

    override fun isEmpty(): Boolean = href.isNullOrEmpty()

    // shows the link without its http:// or https:// scheme
    override fun presentation(): Presentation =
        Presentation.Single(href?.replace(Regex("http(|s)://", RegexOption.IGNORE_CASE), "").orEmpty())

    override fun asInput(): CFInputValue = this

    override fun toString(): String = "UrlCFValue(href='$href')"

    override fun matches(filter: CFFilter): Boolean =
        StringCFValue(href).matches(filter)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as UrlCFValue
        if (href != other.href) return false
        return true
    }

    override fun hashCode(): Int = href?.hashCode() ?: 0
}
