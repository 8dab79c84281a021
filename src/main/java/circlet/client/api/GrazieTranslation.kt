package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

/**
 * Translation between two natural languages
 *
 * @property text - Text to translate
 */
@ApiSerializable
@IgnoreTrackingInApiFlagTest
public data class GrazieTranslation(public val text: String, public val translation: String, public val fromLang: GrazieLang, public val toLang: GrazieLang)
