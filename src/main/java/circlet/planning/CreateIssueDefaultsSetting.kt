/*
 * Wraps CreateIssueDefaults as a generic setting value that is serialized for the API and gated by
 * the external issues flag.
 */
package circlet.planning

import circlet.client.api.CommonIssueFlags
import circlet.client.api.SettingGeneric
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class)
data class CreateIssueDefaultsSetting(override val value: CreateIssueDefaults) : SettingGeneric<CreateIssueDefaults>
