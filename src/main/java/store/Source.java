/*
 * Fetches the data for a key through a suspend call seen from Java, and exposes the data as a
 * stream.
 */
package store;

import flows.DataStream;

import keys.DataKey;

import kotlin.coroutines.Continuation;

public interface Source {
    Object fetch(DataKey dataKey, Continuation continuation);

    DataStream getData();
}
