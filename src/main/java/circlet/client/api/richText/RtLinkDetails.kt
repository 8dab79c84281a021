/*
 * An open interface for extra link data, carried in RtLinkMark.details.
 */
package circlet.client.api.richText

interface RtLinkDetails
