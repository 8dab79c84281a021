/*
 * Presents a checklist as a document body with type CHECKLIST. The body id is resolved from the
 * checklist ref or, failing that, the plain checklistId string. The other optional fields are
 * flagged obsolete and default to null.
 */
package circlet.planning

import circlet.client.api.DocumentBodyInfo
import circlet.client.api.DocumentBodyType
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
data class ChecklistDocumentBody(
    @Deprecated(
        "The field containing Ref<Checklist> is not used any longer in code, " +
                "but it was used by android mobile client, this way backend should keep providing the field at least until October 2023 (if client " +
                "doesn't send the flag ClientSupportFlag.DocumentBodyWithoutRefs explicitly saying that it can do without the ref). "
    )
    val checklist: Ref<Checklist>? = null,

    val canConvertItemsToIssues: Boolean,

    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
    val checklistId: String? = null,

    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
    val totalItemsCount: Int? = null,

    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
    val doneItemsCount: Int? = null,

    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
    val checklistArenaId: String? = null,
) : DocumentBodyInfo {
    /**
     * Fixed value, matching the bodyType of the create and edit inputs.
     */
    override fun bodyType(): DocumentBodyType = DocumentBodyType.CHECKLIST

    /**
     * Prefers the ref over the string id. With both null, this throws IllegalStateException, so a
     * caller must set at least one.
     */
    override fun bodyId(): String =
        checklist?.id
            ?: checklistId
            ?: error("checklist content type should have been specified")
}
