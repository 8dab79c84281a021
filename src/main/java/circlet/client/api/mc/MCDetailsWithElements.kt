package circlet.client.api.mc

/**
 * The self-referencing type parameter ties an element container's children to block elements.
 */
@Suppress("unused")
interface MCDetailsWithElements<Details : MCDetailsWithElements<Details>> : MCElementDetails,
    MCWithChildren<MCElement, MCDetailsWithElements<Details>>
