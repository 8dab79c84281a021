package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * The branch field of the create form: the hint shown while it is empty, and the branch typed.
 */
class SpaceportCreateDevEnvBranchVm(val placeholder: Property<String>, val name: MutableProperty<String>)
