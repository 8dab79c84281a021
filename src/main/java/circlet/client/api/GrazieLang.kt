/*
 * Serializable value pairing a language code string with a name string.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
@ApiSerializable
data class GrazieLang(val code:String, val name:String)
