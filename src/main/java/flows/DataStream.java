/*
 * Marker interface for a stream of data; it declares no members.
 */
package flows;

public interface DataStream {
}
