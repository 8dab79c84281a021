package circlet.client.api.mc

/**
 * Ties an element container's children to block elements.
 */
interface MCDetailsWithElements : MCElementDetails,
    MCWithChildren<MCElement, MCDetailsWithElements>
