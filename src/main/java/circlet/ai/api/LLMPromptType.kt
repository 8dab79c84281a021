/*
 * Serializable prompt type that names a class, its parameters and a default template.
 */
package circlet.ai.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class LLMPromptType (val className: String, val params: List<String>, val defaultTemplate: String)
