/*
 * Holds the media type string that marks images attached to issues.
 */
package circlet.planning

object MediaTypes {
    const val ISSUE_IMAGE_ATTACHMENT = "issue-image-attachment"
}
