/*
 * Compatibility data kept with RtContent, holding one nullable Boolean, isMdWithLosses. It has the
 * same NotHttpApi and API flag annotations as the RtContent field that holds it.
 */
package circlet.client.api.richText

import circlet.client.api.Documents
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@NotHttpApi
@ApiSerializable
@ApiFlagAnnotation(Documents.Flags.RtContentCompatData::class)
public class RtContentCompatData(
    public val isMdWithLosses: Boolean?
)
