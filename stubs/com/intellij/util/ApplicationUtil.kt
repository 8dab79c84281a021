// Stand-in for the IDE platform's application accessor (host function, not served by any registry): only the
// members this plug-in calls.
package com.intellij.util

import com.intellij.openapi.application.Application

val application: Application get() = Application.instance
