package circlet.client.api.fields

import circlet.platform.api.serialization.ApiSerializable

/**
 * One value of an enum custom field; id stays null until the server has stored it.
 */
@ApiSerializable
data class EnumValueData(val id: String?, val value: String)

/**
 * The same stored value with another text.
 */
fun EnumValueData.withValue(newText: String): EnumValueData = copy(value = newText)
