/*
 * Serializable settings record combining a completion profile with two booleans, gecEnabled and
 * gecVisible, which the class stores independently of each other.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(Settings.Flags.GrazieIntegrationSettings::class)
data class GrazieIntegrationSettings(val completionProfile: GrazieCompletionProfile, val gecEnabled: Boolean, val gecVisible: Boolean)
