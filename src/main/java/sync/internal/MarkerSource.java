/*
 * Flow subtype that declares no members of its own.
 */
package sync.internal;

import kotlinx.coroutines.flow.Flow;

public interface MarkerSource<T> extends Flow<T> {
}
