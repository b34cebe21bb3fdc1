/*
 * Interface for reading a count, a limit and an enabled flag.
 */
package unnamed;

public interface CounterSource {
    int getCount();

    int getLimit();

    boolean isEnabled();
}
