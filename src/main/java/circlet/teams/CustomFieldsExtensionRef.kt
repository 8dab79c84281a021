package circlet.teams

import circlet.client.api.fields.CustomFieldRecordArena
import circlet.client.api.fields.CustomFieldsRecord
import circlet.platform.api.Ref
import circlet.platform.api.customFields.ExtendedType
import circlet.platform.api.customFields.ExtendedTypeScope

/**
 * The custom field values of the record this ref points to: the same id in the values arena of
 * [extendedType] in [scope].
 */
fun Ref<*>.toCustomFieldsExtensionRef(extendedType: ExtendedType, scope: ExtendedTypeScope): Ref<CustomFieldsRecord> =
    Ref(id, CustomFieldRecordArena.arenaId(extendedType.key, scope), resolver)
