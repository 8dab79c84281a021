/*
 * Enumerates gender values, each carrying an OrderedEnum order number from 0 to 3 and a display
 * name.
 */
package circlet.common.people

import platform.db.annotations.OrderedEnum

/**
 * Defines person's gender information.
 */
@Deprecated("To be replaced with custom field")
enum class Gender(override val orderNumber: Int, val displayName : String) : OrderedEnum {
    Female(0, "Female"),
    Male(1, "Male"),
    Other(2, "Other"),
    NotSpecified(3, "Not Specified");
}
