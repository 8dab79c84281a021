package circlet.customFields.vm

/**
 * The values of an enum custom field while its parameters are edited. The enum custom-field value view models that
 * read them stay out of the build (circlet/customFields/vm/value), so it holds nothing the build reads.
 */
class EnumCFParametersVm(values: List<EnumValueWrapper>)
