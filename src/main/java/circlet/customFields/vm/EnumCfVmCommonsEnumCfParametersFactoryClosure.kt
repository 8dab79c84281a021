package circlet.customFields.vm

import circlet.client.api.fields.CustomField

/**
 * The parameters of an enum custom field, starting from the field's values (none for a field of another type).
 */
internal object EnumCfVmCommonsEnumCfParametersFactoryClosure : (CustomField) -> EnumCFParametersVm {
    /**
     * A null list of enum values gives empty parameters rather than a failure.
     */
    override fun invoke(customField: CustomField): EnumCFParametersVm =
        EnumCFParametersVm(customField.enumValues.orEmpty().toWrappers())
}
