package circlet.client.api

import circlet.platform.api.Arena
import circlet.platform.api.serialization.ApiSerializable

/**
 * A setting's value of type [T], in the form it is stored in (a [Setting] of a profile setting).
 */
@ApiSerializable
interface SettingGeneric<T> : Setting {
    /**
     * The value in the setting's own type; SettingField.pack wraps a plain value into this form.
     */
    val value: T
}

/**
 * A setting of a [SettingsDescriptor]: its [selector], its [defaultValue], and how a plain value
 * is packed into a stored one.
 */
class SettingField<T>(
    val selector: String,
    val defaultValue: SettingGeneric<T>,
    val pack: (T) -> SettingGeneric<T>
)

/**
 * How the grammar-check completion proposes text.
 */
enum class GrazieCompletionProfile {
    /**
     * DISABLED turns the completion off; DEFAULT uses the standard profile.
     */
    DISABLED,
    DEFAULT
}

/**
 * The chat settings of a member.
 */
object ChatSettings : SettingsDescriptor("Chat") {
    /**
     * Whether mentions are also sent by e-mail.
     */
    val mentionEmails: SettingField<Boolean> = booleanField("mentionEmails", true)
}

/**
 * Whether the item under [key] is on.
 */
@ApiSerializable
data class ToggleState(val key: String, val isEnabled: Boolean)

/**
 * The arena of the toolbar states of a member, one record per toolbar.
 */
object ToggleableOrderableStateArena : Arena<ToggleableOrderableStateRecord> {
    /**
     * The arena's records are found under this prefix.
     */
    override val prefix: String = "ToggleableOrderableState"
    /**
     * The arena holds many records, one per toolbar, rather than a single record.
     */
    override val single: Boolean = false
}

/**
 * The member's notification settings that hold for every channel: mobile pushes, the e-mail that
 * notifications go to and whether they are sent, and the desktop inactivity timeout.
 */
@ApiSerializable
data class GlobalNotificationSettings(
    val pushNotificationEnabled: Boolean,
    val notificationEmail: TD_ProfileEmail?,
    val emailNotificationsEnabled: Boolean,
    val desktopInactivityTimeout: Int?
)
