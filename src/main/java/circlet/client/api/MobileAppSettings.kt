/*
 * Carries the server version, the onPrem flag and the API flags in one API-serializable object. It
 * also gets a generated public jsonify function and is marked obsolete.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.settings.ApiFlags
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags
import platform.common.GeneratePublicJsonifyFunction

@ApiSerializable
@GeneratePublicJsonifyFunction
@ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
class MobileAppSettings(
    val serverVersion: String,
    val onPrem: Boolean,
    val flags: ApiFlags
)
