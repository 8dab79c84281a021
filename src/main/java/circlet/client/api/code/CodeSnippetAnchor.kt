/*
 * Serializable pointer to a repository file at one revision, optionally at a line.
 */
package circlet.client.api.code

import circlet.client.api.ProjectKey
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags
import platform.db.annotations.DbSerializable

/**
 * Both line fields default to null, and linesCount carries an obsolete API flag.
 */
@ApiSerializable
@DbSerializable
class CodeSnippetAnchor(
    val projectKey: ProjectKey,
    val repository: String,
    val revision: String,
    val filename: String,
    val lineIndex: Int? = null,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val linesCount: Int? = null
)
