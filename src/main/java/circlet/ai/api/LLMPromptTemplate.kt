/*
 * Serializable prompt template that records its text, context type, whether it is personal, and
 * the time and member of its last update.
 */
package circlet.ai.api

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class LLMPromptTemplate(
    val id: String,
    val promptText: String,
    val type: String,
    val personal: Boolean,
    val updated: KotlinXDateTime,
    val updatedBy: Ref<TD_MemberProfile>
)
