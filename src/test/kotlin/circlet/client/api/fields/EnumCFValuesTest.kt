/*
 * Checks an enum list custom field. The tests cover conversion to input, matching against filters,
 * presentation by value names and a filter's round trip through strings.
 */
package circlet.client.api.fields

import circlet.client.api.fields.type.EnumCFFilter
import circlet.client.api.fields.type.EnumCFInputValue
import circlet.client.api.fields.type.EnumListCFValue
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EnumCFValuesTest {
    @Test
    fun `a multi-valued enum field matches a filter that lists any of its values`() {
        // The second value has a null id.
        val value = EnumListCFValue(listOf(EnumValueData("a", "Red"), EnumValueData(null, "New")))
        val input = value.asInput()

        // The input matches because one of its values has id a.
        assertTrue(input.matches(EnumCFFilter(mutableListOf(EnumCFInputValue("a")))))
        assertFalse(input.matches(EnumCFFilter(mutableListOf(EnumCFInputValue("b")))))
        // An empty filter matches any value.
        assertTrue(input.matches(EnumCFFilter(mutableListOf())))
        assertEquals(CFValue.Presentation.Multiple(listOf("Red", "New")), value.presentation())
    }

    @Test
    fun `an enum filter is read back from its strings`() {
        // An empty string is read as a value with a null id.
        val filter = EnumCFFilter.deserialize(listOf("a", ""))

        assertEquals(listOf(EnumCFInputValue("a"), EnumCFInputValue(null)), filter.values)
        // Serializing writes the null id back as an empty string, so the round trip gives the same
        // strings.
        assertEquals(mutableListOf("a", ""), filter.serialize())
    }
}
