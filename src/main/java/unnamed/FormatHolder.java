/*
 * Class declaring no fields or methods.
 */
package unnamed;

public class FormatHolder {
}
