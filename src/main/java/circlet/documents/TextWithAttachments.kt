package circlet.documents

import circlet.platform.api.Unfurl

/**
 * Text content, with its unfurls and mentions.
 */
data class TextWithAttachments(
    val text: String,
    val unfurls: List<Unfurl> = emptyList(),
    val mentions: Map<String, String> = emptyMap()
)
