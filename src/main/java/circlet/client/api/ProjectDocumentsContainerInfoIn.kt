/*
 * Serializable document-container input that identifies a project by id; its container type is
 * always the project book.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(Documents.Flags.ProjectContainerInfoIn::class)
class ProjectDocumentsContainerInfoIn(
    val projectId: String
) : DocumentContainerInfoIn {
    override fun containerType() = DocumentContainerType.ProjectBook
}
