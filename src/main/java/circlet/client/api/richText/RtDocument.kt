/*
 * Root of a rich text tree: a data class with top-level block nodes and a version string that
 * defaults to 1.0.0, gated by the RichTextDocuments API flag.
 */
package circlet.client.api.richText

import circlet.client.api.Documents
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(Documents.Flags.RichTextDocuments::class)
public data class RtDocument(
    override val children: List<RtBlockNode>,
    public val version: String = "1.0.0"
) : RtNodeWithChildren
