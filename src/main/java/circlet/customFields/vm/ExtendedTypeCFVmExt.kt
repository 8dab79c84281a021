package circlet.customFields.vm

/**
 * What the custom field view models of one extended type (e.g. issues) add for that type.
 */
interface ExtendedTypeCFVmExt
