/*
 * Lays out a row of components: those added with the constraint "RIGHT" gather at the right end,
 * and the rest run from the left. Each is centred vertically at its preferred size.
 * HorizontalLayout records the right-hand set from add calls and places the components on each
 * layout pass. Its preferred and minimum sizes add up the visible widths and gaps and take the
 * tallest height. The panel is transparent, and setContent replaces the whole row with one
 * component.
 */
package com.intellij.space.ui

import java.awt.Component
import java.awt.Container
import java.awt.Dimension
import java.awt.LayoutManager2
import javax.swing.JComponent
import javax.swing.JPanel

/**
 * A row of components [horizontalGap] apart; those added with the constraint "RIGHT" sit at the
 * right end, the others at the left.
 */
fun horizontalPanel(horizontalGap: Int = 0): HorizontalPanel = HorizontalPanel(horizontalGap)

class HorizontalPanel(horizontalGap: Int) : JPanel(HorizontalLayout(horizontalGap)) {
  init {
    isOpaque = false
  }

  /**
   * Replaces everything in the row with [component].
   */
  fun setContent(component: JComponent) {
    removeAll()
    add(component)
    revalidate()
    repaint()
  }
}

private class HorizontalLayout(private val gap: Int) : LayoutManager2 {
  /**
   * Membership decides the side. A component added again with another constraint leaves the set.
   */
  private val right = mutableSetOf<Component>()

  override fun addLayoutComponent(comp: Component, constraints: Any?) {
    if (constraints == "RIGHT") right.add(comp) else right.remove(comp)
  }

  override fun addLayoutComponent(name: String?, comp: Component) {
    // Swing's add(name, comp) lands here and treats the name as the constraint, so add("RIGHT", c)
    // also puts c on the right.
    addLayoutComponent(comp, name)
  }

  override fun removeLayoutComponent(comp: Component) {
    right.remove(comp)
  }

  private fun size(parent: Container, sizeOf: (Component) -> Dimension): Dimension {
    val visible = parent.components.filter { it.isVisible }
    val sizes = visible.map(sizeOf)
    val insets = parent.insets
    // Gaps go only between components. For example, three visible ones of widths 10, 20 and 30
    // with gap 5 and no insets give 60 + 10 = 70. With none visible, coerceAtLeast stops a
    // negative gap count, so the width is 0.
    return Dimension(sizes.sumOf { it.width } + gap * (visible.size - 1).coerceAtLeast(0) + insets.left + insets.right,
                     (sizes.maxOfOrNull { it.height } ?: 0) + insets.top + insets.bottom)
  }

  override fun preferredLayoutSize(parent: Container): Dimension = size(parent) { it.preferredSize }

  override fun minimumLayoutSize(parent: Container): Dimension = size(parent) { it.minimumSize }

  /**
   * No upper bound, so containers may stretch the row freely.
   */
  override fun maximumLayoutSize(target: Container): Dimension = Dimension(Int.MAX_VALUE, Int.MAX_VALUE)

  override fun layoutContainer(parent: Container) {
    val insets = parent.insets
    // The height inside the insets, used to centre each component vertically.
    val height = parent.height - insets.top - insets.bottom
    val visible = parent.components.filter { it.isVisible }
    fun place(component: Component, x: Int) {
      val size = component.preferredSize
      // A component taller than the row gets a negative offset and overflows equally above and
      // below.
      component.setBounds(x, insets.top + (height - size.height) / 2, size.width, size.height)
    }
    var x = insets.left
    for (component in visible.filter { it !in right }) {
      place(component, x)
      x += component.preferredSize.width + gap
    }
    // the right group keeps its order, ending at the right edge
    var end = parent.width - insets.right
    // For example, with parent width 200, no insets, gap 5 and a right group A(30), B(40), B is
    // placed at 160 and A at 125.
    for (component in visible.filter { it in right }.asReversed()) {
      end -= component.preferredSize.width
      place(component, end)
      end -= gap
    }
  }

  override fun getLayoutAlignmentX(target: Container): Float = 0f

  /**
   * Tells a parent box layout to align this row by its vertical centre.
   */
  override fun getLayoutAlignmentY(target: Container): Float = 0.5f

  /**
   * Keeps no cached sizes, so there is nothing to clear.
   */
  override fun invalidateLayout(target: Container) {}
}
