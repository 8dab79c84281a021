/*
 * Describes the header data of a draft: title, authorship and edit times, sharing, publication,
 * archive and deletion state, container, folder and body information.
 */
package circlet.client.api

import circlet.platform.api.KDateTime
import circlet.platform.api.Ref

import runtime.stringUtils.nonEmptyName

interface DraftHeaderInfo  {
    val id: String
    /**
     * notEmptyTitle derives its result from this value through nonEmptyName.
     */
    val title: String
    val createdBy: CPrincipal?
    val modified: KDateTime
    /**
     * Nullable, unlike modified, so callers must handle a missing creation time.
     */
    val created: KDateTime?
    val modifiedBy: CPrincipal?
    val shared: Boolean
    /**
     * Preferred over the deprecated publicationDetails2.
     */
    val publicationDetails: PublicationDetails?

    @Deprecated(message = "in favour of publicationDetails")
    val publicationDetails2: PublicationDetails?
    val deleted: Boolean?
    val archivedBy: CPrincipal?
    val archivedAt: KDateTime?
    val containerInfo: DocumentContainerInfo?
    val folderRef: Ref<DocumentFolder>?

    @Deprecated(message = "in favour of bodyInfo")
    val bodyType: DocumentBodyType?
    val bodyInfo: DocumentBodyInfo?

    fun notEmptyTitle(): String = nonEmptyName(title)
}
