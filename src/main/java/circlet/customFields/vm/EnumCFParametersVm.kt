package circlet.customFields.vm

import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

/**
 * The values of an enum custom field while its parameters are edited: the field's own values, and for an open
 * enum the values added and the ones edited here that are not saved yet.
 */
class EnumCFParametersVm(values: List<EnumValueWrapper>) {
    val fixedEnumParameters: FixedEnumParameters = FixedEnumParameters(values)
    val openEnumParameters: OpenEnumParameters = OpenEnumParameters()

    class FixedEnumParameters(values: List<EnumValueWrapper>) {
        val allEnumValueWrappers: MutableProperty<List<EnumValueWrapper>> = mutableProperty(values)
    }

    class OpenEnumParameters {
        /** When set, adds a value instead of the server; null leaves it to the server. */
        var addOpenEnumValueAction: ((String) -> EnumValueWrapper?)? = null

        val newEnumWrappers: MutableProperty<List<EnumValueWrapper>> = mutableProperty(emptyList())

        /** By the id of the stored value. */
        val editedEnumWrappers: MutableProperty<Map<String?, EnumValueWrapper>> = mutableProperty(emptyMap())
    }
}
