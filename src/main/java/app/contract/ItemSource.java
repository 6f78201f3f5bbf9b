/*
 * Marks a Source whose items are Payload values; it adds no members of its own.
 */
package app.contract;

import base.Source;

import results.Payload;

public interface ItemSource extends Source<Payload> {
}
