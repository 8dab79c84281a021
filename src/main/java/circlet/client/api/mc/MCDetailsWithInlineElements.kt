package circlet.client.api.mc

/**
 * Same pattern as the block form, but children are inline elements.
 */
@Suppress("unused")
interface MCDetailsWithInlineElements<InlineDetails : MCDetailsWithInlineElements<InlineDetails>> :
    MCInlineElementDetails,
    MCWithChildren<MCInlineElement, MCDetailsWithInlineElements<InlineDetails>>
