/*
 * Serializable absence reason record whose arena id defaults to the abs-reasons prefix. Its
 * nullable category field is annotated with the Categories flag, and its temporary id is always
 * null.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
class AbsenceReasonRecord(
    override val id: String,
    override val archived: Boolean,
    val name: String,
    val description: String,
    val defaultAvailability: Boolean,
    val approvalRequired: Boolean,
    val icon: String,
    val etag: Long?,

    @ApiFlagAnnotation(AbsenceFlags.Categories::class)
    val category: String?,

    override val arenaId: String = AbsenceReasonsArena.prefix

) : ARecord {

    override val temporaryId: String? get() = null
}
