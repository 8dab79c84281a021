/*
 * Serializable absence record for one member, covering the dates from since through till, with an
 * optional reason, location, approval and category. Its arena id defaults to the abs-main prefix,
 * and its extended-entity scope is always the organization. The active extension is true when
 * today falls inside that span, with both ends included. For example, when since and till are both
 * today it is true, and from the day after till it is false.
 */
package circlet.client.api

import circlet.client.api.fields.AExtendedEntityRecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.isAfter
import circlet.platform.api.isBefore
import circlet.platform.api.today
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.customFields.ExtendedTypeScope
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
class AbsenceRecord(
    override val id: String,
    override val archived: Boolean,
    val member: Ref<TD_MemberProfile>,                                                          // abs owner
    val icon: String,
    val reason: Ref<AbsenceReasonRecord>?,
    val description: String?,
    val since: KotlinXDate,
    val till: KotlinXDate,
    val location: Ref<TD_Location>?,
    val available: Boolean,
    val approval: AbsenceApproval?,

    @ApiFlagAnnotation(AbsenceFlags.Categories::class)
    val category: String?,

    @NotHttpApi
    @Deprecated("Use CustomFieldsRecord extension instead")
    val customFields: Array<CustomColumnValuesWithSchemaData>?,

    override val arenaId: String = AbsencesArena.prefix
) : AExtendedEntityRecord {

    /**
     * Always null, so a record reports no temporary id.
     */
    override val temporaryId: String? get() = null

    override val scope: ExtendedTypeScope.Org
        get() = ExtendedTypeScope.Org

    override fun toString(): String {
        // Leaves out customFields, category and arenaId, so the text shows only the core absence
        // fields.
        return "AbsenceRecord(id=$id, archived=$archived, member=$member, reason=$reason, description=$description, since=$since, till=$till, available=$available, icon=$icon, location=$location, approval=$approval)"
    }
}

/**
 * Whether the absence is going on today.
 */
val AbsenceRecord.active: Boolean
    get() = !since.isAfter(today) && !till.isBefore(today)
