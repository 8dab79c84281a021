/*
 * Sort columns for custom emoji lists, each paired with a display label.
 */
package circlet.client.api

enum class CustomEmojiSortColumn(val value: String) {
    NAME("Name"),
    UPLOADER("Uploader"),
    UPLOAD_TIME("Upload time")
}
