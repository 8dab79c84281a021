// Stand-in for the IDE platform's CollectionListModel and CollectionComboBoxModel (host classes, not served by any
// registry): only the members this plug-in calls. Like the host's Java models they accept null items.
package com.intellij.ui

import javax.swing.AbstractListModel
import javax.swing.ComboBoxModel

open class CollectionListModel<T> : AbstractListModel<T>() {
    private val items = ArrayList<T?>()

    override fun getSize(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun getElementAt(index: Int): T = items[index] as T

    fun add(element: T?) {
        items.add(element)
        fireIntervalAdded(this, items.size - 1, items.size - 1)
    }

    fun add(elements: List<T>) {
        addAll(items.size, elements)
    }

    fun addAll(index: Int, elements: Collection<T?>) {
        if (elements.isEmpty()) return
        items.addAll(index, elements)
        fireIntervalAdded(this, index, index + elements.size - 1)
    }

    fun removeAll() {
        if (items.isEmpty()) return
        val last = items.size - 1
        items.clear()
        fireIntervalRemoved(this, 0, last)
    }
}

open class CollectionComboBoxModel<T> : CollectionListModel<T>(), ComboBoxModel<T> {
    private var selected: Any? = null

    override fun getSelectedItem(): Any? = selected

    override fun setSelectedItem(anItem: Any?) {
        selected = anItem
        fireContentsChanged(this, -1, -1)
    }
}
