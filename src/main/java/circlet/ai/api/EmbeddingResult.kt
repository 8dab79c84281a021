/*
 * Serializable result of an embeddings search that pairs code with its repository and path.
 */
package circlet.ai.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class EmbeddingResult(
    val code: String,
    val repository: String,
    val path: String
)
