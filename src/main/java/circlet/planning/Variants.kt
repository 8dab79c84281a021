/*
 * Named string keys for the regular and large issue image preview variants.
 */
package circlet.planning

object Variants {
    const val ISSUE_IMAGE_PREVIEW = "issue-image-preview"
    const val ISSUE_IMAGE_LARGE_PREVIEW = "issue-image-large-preview"
}
