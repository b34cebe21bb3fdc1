/*
 * Runnable future whose work is done by a delegate task built from either an AsyncFunction or a
 * Callable. run executes the delegate once and then clears it. On completion, afterDone interrupts
 * the delegate only after a cancel that asked for interruption, then drops the reference. Once the
 * delegate is gone, pendingToString falls back to the superclass.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

import javax.annotation.CheckForNull;

public final class DelegatingTaskFuture extends ValueFutureImpl implements RunnableFuture
{
  @CheckForNull
  public volatile InterruptibleTask delegate;

  @Override
  public final void afterDone()
  {
    Object state = this.state;
    // Interrupt the running task only when it was cancelled with interruption.
    if(state instanceof CancelledState && ((CancelledState) state).interrupted)
    {
      InterruptibleTask delegate = this.delegate;
      if(delegate != null)
      {
        delegate.interruptTask();
      }
    }
    // Clearing the reference lets the finished task be garbage-collected.
    this.delegate = null;
  }

  @Override
  @CheckForNull
  public final String pendingToString()
  {
    InterruptibleTask delegate = this.delegate;
    if(delegate != null)
    {
      return StringUtils.concat("task=[", delegate.toString(), "]");
    }
    return super.pendingToString();
  }

  @Override
  public final void run()
  {
    InterruptibleTask task = this.delegate;
    if(task != null)
    {
      task.run();
    }
    this.delegate = null;
  }

  public DelegatingTaskFuture(AsyncFunction function)
  {
    this.delegate = new AsyncTaskDelegate(this, function);
  }

  public DelegatingTaskFuture(Callable callable)
  {
    this.delegate = new CallableTaskDelegate(this, callable);
  }
}
