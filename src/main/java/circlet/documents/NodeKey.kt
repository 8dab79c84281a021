/*
 * Gives each tree node its item key; the null node gets a fixed key.
 */
package circlet.documents

internal object NodeKey : (DocumentsTreeItem?) -> String {
    override fun invoke(value: DocumentsTreeItem?): String = value?.key ?: "root-folder"
}
