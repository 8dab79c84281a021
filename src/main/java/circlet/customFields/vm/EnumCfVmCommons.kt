/*
 * Wraps enum value data for editing, giving each value a string uid and focus state, and reads
 * enum value lists from custom fields, types and values. The uid comes from the stored id, or else
 * from a random one.
 */
package circlet.customFields.vm

import circlet.client.api.fields.CFType
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.EnumValueData
import circlet.client.api.fields.withValue
import circlet.client.api.fields.type.EnumCFType
import circlet.client.api.fields.type.EnumCFValue
import circlet.client.api.fields.type.EnumListCFType
import circlet.client.api.fields.type.EnumListCFValue
import libraries.io.random.Random
import runtime.batch.Batch

/**
 * Requests focus and returns the same wrapper, so it can be chained after construction.
 */
fun EnumValueWrapper.focused() =
    apply {
        focus.focus()
    }

/**
 * Keeps the uid and focus object, so the edited value stays the same row.
 */
fun EnumValueWrapper.withValue(newText: String) =
    EnumValueWrapper(
        uid,
        enumValue.withValue(newText),
        focus
    )

fun List<EnumValueData>.toWrappers() =
    map { it.toWrapper() }

/**
 * Keeps the batch's next cursor and total count and converts only the data items.
 */
fun Batch<EnumValueData>.toWrappers() =
    Batch(next, totalCount, data.map { it.toWrapper() })

/**
 * An id-less value gets a different uid on each call.
 */
fun EnumValueData.toWrapper(): EnumValueWrapper {
    // Values without a stored id get a freshly generated one
    return EnumValueWrapper(id ?: Random.nextUID().toString(), this)
}

fun newEnumValue(inputText: String = "") =
    EnumValueWrapper(Random.nextUID().toString(), EnumValueData(null, inputText)).focused()

/**
 * Returns null when the field type is neither a single nor a list enum.
 */
val CustomField.enumValues: List<EnumValueData>?
    get() = when (val type = type) {
        is EnumCFType -> type.values
        is EnumListCFType -> type.values
        else -> null
    }

val CFType.enumValues: List<EnumValueData>?
    get() = when (this) {
        is EnumCFType -> values
        is EnumListCFType -> values
        else -> null
    }

val CFValue.enumValues: List<EnumValueData>?
    get() = when (this) {
        is EnumCFValue -> listOfNotNull(value)
        is EnumListCFValue -> values
        else -> null
    }

val enumCfParametersFactory: (customField: CustomField) -> EnumCFParametersVm = EnumCfVmCommonsEnumCfParametersFactoryClosure
