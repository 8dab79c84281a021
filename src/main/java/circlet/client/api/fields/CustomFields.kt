package circlet.client.api.fields

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.api.Ref
import circlet.platform.api.customFields.ExtendedType
import circlet.platform.api.customFields.ExtendedTypeScope
import circlet.platform.api.serialization.ApiSerializable

/**
 * A custom field of an extended type (e.g. issues) in a scope: its kind and the value new entities start with.
 */
@ApiSerializable
data class CustomField(
    override val id: String,
    override val arenaId: String,
    val name: String,
    val type: CFType,
    val defaultValue: CFValue,
    val extendedType: ExtendedType,
    val scope: ExtendedTypeScope?
) : ARecord

/**
 * The value that one entity holds for one custom field.
 */
@ApiSerializable
data class CustomFieldValue(val field: Ref<CustomField>, val value: CFValue)

/**
 * The custom field values of one entity.
 */
@ApiSerializable
data class CustomFieldsRecord(
    override val id: String,
    override val arenaId: String,
    val values: List<CustomFieldValue>
) : ARecord

/**
 * A custom field value as sent to the server, naming the field by id.
 */
@ApiSerializable
data class CustomFieldInputValue(val fieldId: String, val value: CFInputValue)

/**
 * The kind of entity that custom fields extend, as named in calls.
 */
@ApiSerializable
abstract class CFEntityTypeIdentifier

/**
 * One entity whose custom fields a call reads or changes.
 */
@ApiSerializable
abstract class CFEntityIdentifier

/**
 * The custom fields of one extended type in one scope.
 */
object CustomFieldArena : Arena<CustomField> {
    /**
     * Ends in a colon, so scopedArenaId appends the key straight after it.
     */
    override val prefix: String = "CustomFields:"

    override val single: Boolean get() = false

    /**
     * Example: key "Issue" in the container "t1" gives "CustomFields:Issue:t1"; the organization scope gives
     * "CustomFields:Issue".
     */
    fun arenaId(key: String, scope: ExtendedTypeScope): String = scopedArenaId(prefix, key, scope)
}

/**
 * The custom field values of the entities of one extended type in one scope.
 */
object CustomFieldRecordArena : Arena<CustomFieldsRecord> {
    /**
     * Uses the same scheme as CustomFieldArena, and only the prefix keeps the field and value
     * arenas of one scope apart.
     */
    override val prefix: String = "CustomFieldValues:"

    override val single: Boolean get() = false

    /**
     * Built like [CustomFieldArena.arenaId]: "CustomFieldValues:Issue:t1" for the container "t1".
     */
    fun arenaId(key: String, scope: ExtendedTypeScope): String = scopedArenaId(prefix, key, scope)
}

/**
 * The when has no else, so it compiles only while Org and Container are the only kinds of scope.
 * Org ids carry no container suffix: prefix "CustomFields:" with key "Issue" gives
 * "CustomFields:Issue".
 */
private fun scopedArenaId(prefix: String, key: String, scope: ExtendedTypeScope): String = when (scope) {
    is ExtendedTypeScope.Org -> "$prefix$key"
    is ExtendedTypeScope.Container -> "$prefix$key:${scope.containerId}"
}
