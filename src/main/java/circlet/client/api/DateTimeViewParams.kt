/*
 * Holds optional date-time display settings and resolves any missing ones to fixed defaults.
 */
package circlet.client.api

public data class DateTimeViewParams(val format: UnfurlDateTimeFormat?, val style: UnfurlDateTimeStyle?, val template: String? = null) {
    /**
     * Resolved once at construction; a null format becomes RELATIVE_TO_NOW, and a null style
     * becomes REGULAR.
     */
    val formatOrDefault: UnfurlDateTimeFormat = format ?: UnfurlDateTimeFormat.RELATIVE_TO_NOW

    val styleOrDefault: UnfurlDateTimeStyle = style ?: UnfurlDateTimeStyle.REGULAR

    companion object {
        /**
         * Passes only nulls, so it always resolves to relative-to-now format and regular style,
         * with no template.
         */
        val `default` = DateTimeViewParams(null, null, null)
    }
}
