/*
 * Holds nothing: the constructor takes a long and a byte array but keeps neither.
 */
package app.media;

public class Payload {
	public Payload(long value, byte[] bytes) {
	}
}
