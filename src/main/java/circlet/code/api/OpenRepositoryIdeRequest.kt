/*
 * Describes a request asking an IDE to open one repository of a project, optionally at a file
 * position.
 */
package circlet.code.api

import circlet.client.api.ide.IdeRequestBody
import circlet.client.api.ide.IdeService
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.db.annotations.DbSerializable

/**
 * Location defaults to null, so callers may omit it. When present, it is exposed only under the
 * JumpToFileLocation flag.
 */
@DbSerializable
@ApiSerializable
@ApiFlagAnnotation(cls = IdeService.Flags.OpenRepositoryRequest::class)
data class OpenRepositoryIdeRequest(
    val projectId: String,
    val repository: IdeRepositoryIdentifier,
    @property:ApiFlagAnnotation(cls = IdeService.Flags.JumpToFileLocation::class)
    val location: FileLocation? = null
) : IdeRequestBody {
    /**
     * CommitId and path are required, while branch, line and column may be null. The column is
     * further gated by the JumpToColumn flag.
     */
    data class FileLocation(
        val commitId: String,
        val branchName: String?,
        val path: String,
        val lineNumber: Int?,
        @property:ApiFlagAnnotation(cls = IdeService.Flags.JumpToColumn::class)
        val columnNumber: Int?
    )
}
