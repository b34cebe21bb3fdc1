/*
 * Declares a boolean flag for safe browsing debugging, off by default.
 */
package unnamed;

public final class SafeBrowsingFlags {
  public static final FlagFactory SAFE_BROWSING_DEBUG_FLAG = FlagFactory.booleanFlag("gads:safe_browsing:debug", false);
}
