package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * A setting's value of type [T], in the form it is stored in.
 */
@ApiSerializable
interface SettingGeneric<T> {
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
    DISABLED,
    DEFAULT
}
