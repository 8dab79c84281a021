/*
 * Pairs a rich text document with compatibility data. The compatData field is annotated
 * NotHttpApi, and the whole class is gated by the RtContentCompatData API flag.
 */
package circlet.client.api.richText

import circlet.client.api.Documents
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(Documents.Flags.RtContentCompatData::class)
public class RtContent(
    public val document: RtDocument,

    @NotHttpApi
    public val compatData: RtContentCompatData
)
