/*
 * Treats two search fields as equal when both key and display name match; their other properties
 * are not compared.
 */
package circlet.gotoEverything

import circlet.client.api.search.SearchField

internal object SearchFieldsEqual : (SearchField, SearchField) -> Boolean {
    override fun invoke(nextField: SearchField, currentField: SearchField): Boolean {
        return currentField.key == nextField.key && currentField.displayName == nextField.displayName
    }
}
