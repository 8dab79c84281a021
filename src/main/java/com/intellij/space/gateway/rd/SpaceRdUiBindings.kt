package com.intellij.space.gateway.rd

import com.intellij.openapi.ui.ComboBox
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Row
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * Ties the form's cells and rows to view-model properties for a lifetime.
 */
object SpaceRdUiBindings {
  /**
   * The combo box shows [property]'s value and writes what the user picks back into it.
   */
  fun <T, C : ComboBox<T>> bindItemOnInput(cell: Cell<C>, lt: Lifetime, property: MutableProperty<T?>): Cell<C> {
    val comboBox = cell.component
    // Set while a property value is pushed into the box. Setting selectedItem fires the action
    // listener, and this keeps the listener from writing the same value back.
    var updating = false
    property.forEach(lt) { value ->
      updating = true
      try {
        comboBox.selectedItem = value
      }
      finally {
        updating = false
      }
    }
    comboBox.addActionListener {
      if (!updating) {
        // Generic types are erased, so this cast checks nothing at runtime.
        @Suppress("UNCHECKED_CAST")
        property.value = comboBox.selectedItem as T?
      }
    }
    return cell
  }

  @JvmName("bindCellItemOnInput")
  fun <T, C : ComboBox<T>> Cell<C>.bindItemOnInput(lt: Lifetime, property: MutableProperty<T?>): Cell<C> =
    bindItemOnInput(this, lt, property)

  fun visibleIf(row: Row, lt: Lifetime, visible: Property<Boolean>): Row {
    visible.forEach(lt) { row.visible(it) }
    return row
  }

  /**
   * The row shows only while the list is loaded and not empty.
   */
  fun Row.visibleIfNotEmpty(lt: Lifetime, list: Property<LoadingValue<List<*>>>): Row {
    // Every state but a loaded, non-empty list hides the row.
    list.forEach(lt) { visible((it as? LoadingValue.Loaded)?.value?.isNotEmpty() == true) }
    return this
  }
}
