package circlet.common.customfields

/**
 * The names of the custom fields common to organizations, which product metrics may report by name; any other
 * custom field is reported as "unknown-custom-field". No file of this library lists such fields, so the list is empty.
 */
fun getCommonCustomFieldNames(): List<String> = emptyList()
