/*
 * Concrete future that joins AbstractValueFuture's behaviour with the ListenableValueFuture marker
 * and adds nothing of its own.
 */
package unnamed;

public class ValueFutureImpl extends AbstractValueFuture implements ListenableValueFuture
{
}
