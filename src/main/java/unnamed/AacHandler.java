/*
 * Marks AAC handling as a MediaHandler, adding no members of its own.
 */
package unnamed;

public class AacHandler implements MediaHandler {
}
