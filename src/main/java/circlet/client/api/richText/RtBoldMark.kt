/*
 * A stateless singleton mark that flags inline text as bold.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public object RtBoldMark : RtDocumentMark
