// Stand-in for the IDE platform's RequiresEdt annotation (host class, not served by any registry): it marks code
// that must run on the event dispatch thread.
package com.intellij.util.concurrency.annotations

annotation class RequiresEdt
