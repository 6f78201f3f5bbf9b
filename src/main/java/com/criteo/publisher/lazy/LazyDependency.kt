/*
 * Defers running the supplier until getValue is first called, then returns that cached value.
 */
package com.criteo.publisher.lazy

class LazyDependency<T>(
    private val name: String?,
    supplier: () -> T,
) {
    private val dependency by lazy(supplier)

    fun getValue() = dependency

    override fun toString(): String = name?.let { "LazyDependency($it)" } ?: super.toString()
}
