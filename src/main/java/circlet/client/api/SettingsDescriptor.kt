/*
 * Collects setting fields in registration order, each keyed by the descriptor name and the field
 * name, and throws on a repeated selector.
 */
package circlet.client.api

open class SettingsDescriptor(val name: String) {
    private val _fields = mutableListOf<SettingField<*>>()
    val fields: List<SettingField<*>> = _fields

    protected fun <T> field(name: String, o: T, packValue: (T) -> SettingGeneric<T>): SettingField<T> {
        // For descriptor "mail" and name "limit" the key is "mail/limit"; packValue wraps the
        // default here and is also passed on to the field.
        val field = SettingField(this.name + "/" + name, packValue(o), packValue)
        val existing = fields.firstOrNull { it.selector == field.selector }
        if (existing != null) {
            throw IllegalArgumentException("Duplicate field selector: ${field.selector}")
        }
        _fields += field
        return field
    }

    protected fun intField(name: String, i : Int) =
        field(name, i, ::IntSettingDTO)

    protected fun booleanField(name: String, b: Boolean) =
        field(name, b, ::BooleanSettingDTO)
}
