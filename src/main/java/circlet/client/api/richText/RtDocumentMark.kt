/*
 * Sealed, so its implementations, such as the bold and code marks, must sit in this package and
 * module.
 */
package circlet.client.api.richText

public sealed interface RtDocumentMark
