package com.intellij.space.utils

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource

/**
 * A disposable whose lifetime ends when it is disposed.
 */
interface LifetimedDisposable : Disposable {
  val lifetime: Lifetime
}

/**
 * Each call makes a new, unshared lifetime that ends when dispose is called. A second dispose does
 * nothing, because terminate returns at once on a terminated source.
 */
fun LifetimedDisposable(): LifetimedDisposable = object : LifetimedDisposable {
  private val source = LifetimeSource()

  override val lifetime: Lifetime get() = source

  override fun dispose() {
    source.terminate()
  }
}

/**
 * A disposable that is disposed when this lifetime ends.
 */
fun Lifetime.nestedDisposable(): Disposable {
  val disposable = object : Disposable {
    override fun dispose() {}
  }
  // Disposing the empty disposable disposes whatever was registered under it with Disposer.
  add { Disposer.dispose(disposable) }
  return disposable
}
