/*
 * Orders for listing labels, by update time or message count, each either ascending or descending.
 */
package circlet.client.api

import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
enum class SavedMessagesLabelsOrder {
    UPDATED_ASC,
    UPDATED_DESC,
    MESSAGES_COUNT_ASC,
    MESSAGES_COUNT_DESC,
}
