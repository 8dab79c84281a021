/*
 * Fills a panel with one label-aligned row per instance type, each holding a radio button and a
 * comment that summarises the type's resources.
 */
package com.intellij.space.gateway.rd

import circlet.rd.api.RdInstanceType
import circlet.rd.api.RdWorkspaceResources
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.RowLayout

internal class InstanceTypeButtonsGroup(
  private val instanceTypes: List<RdInstanceType>,
  private val factory: SpaceCreateDevEnvComponentFactory
) : (Panel) -> Unit {
  override fun invoke(buttonsGroup: Panel) {
    instanceTypes.forEach { instanceType ->
      with(buttonsGroup) {
        row {
          layout(RowLayout.LABEL_ALIGNED)
          // The button's value is the instance type itself, and the button is disabled when the
          // type is not enabled.
          radioButton(instanceType.name, instanceType)
            .enabled(instanceType.enabled)
            .applyToComponent {
              this.instanceTypeRadioButtonAction(factory, instanceType)
            }

          // The vcpus value passes through mCpusToCpus before formatting, while memory and volume
          // are shown as stored.
          comment(factory.bundle().message(
            "text.dev.env.instance.type.details",
            RdWorkspaceResources.mCpusToCpus(instanceType.vcpus),
            instanceType.memMb,
            instanceType.volumeGb))
        }
      }
    }
  }
}
