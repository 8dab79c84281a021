/*
 * An inline link preview given by href and title, with optional marks, allowed in inline and
 * heading content. It is a plain class rather than a data class, so two instances compare equal
 * only by reference. The deprecated attrs repeats href and title.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class RtUnfurl(
  val href: String,
  val title: String,
  override val marks: List<RtDocumentMark> = emptyList(),
  @Deprecated("Use RtUnfurl fields instead")
  @HttpApiDeprecated(message = "Use RtUnfurl fields instead", since = "2023-03-28", forRemoval = true)
  val attrs: RtUnfurlAttrs? = null,
) : RtInlineNodeWithMarks, RtHeadingContentNode
