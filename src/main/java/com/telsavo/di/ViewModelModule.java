/*
 * An abstract class with no members, so it declares nothing and cannot be instantiated directly.
 */
package com.telsavo.di;

public abstract class ViewModelModule {
}
