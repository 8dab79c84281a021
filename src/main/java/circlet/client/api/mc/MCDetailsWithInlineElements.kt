/*
 * Inline element details whose children must themselves be inline elements.
 */
package circlet.client.api.mc

interface MCDetailsWithInlineElements :
    MCInlineElementDetails,
    MCWithChildren<MCInlineElement, MCDetailsWithInlineElements>
