/*
 * A marker interface with no members. Implementing it only tags a type.
 */
package com.telsavo.di;

public interface Injectable {
}
