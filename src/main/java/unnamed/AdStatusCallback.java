/*
 * Turns the outcome of an asynchronous call into a tracking ping. Both callbacks build a URL from
 * the owning AdEventReporter's connector, request, tag and tracking data, then send it through
 * that reporter's pinger.
 */
package unnamed;

public final class AdStatusCallback implements Callback  {
  public final Object owner;
  public final Object tag;

  @Override
  public final void onSuccess(Object responseString) {
    String s = (String) responseString;
    AdEventReporter owner = (AdEventReporter) this.owner;
    owner.pinger.send(owner.urlBuilder.build(owner.connector, owner.request, false, (String) this.tag, s, owner.request.trackingData));
  }

  @Override
  public final void onFailure(Throwable t) {
    AdEventReporter owner = (AdEventReporter) this.owner;
    // Sends the same ping as on success, but with null in place of the response string; the
    // throwable is not passed on.
    owner.pinger.send(owner.urlBuilder.build(owner.connector, owner.request, false, (String) this.tag, null, owner.request.trackingData));
  }

  public AdStatusCallback(AdEventReporter owner, String tag)  {
    this.owner = owner;
    this.tag = tag;
  }

  public AdStatusCallback(ResultSource tag)  {
    this.tag = tag;
    this.owner = null;
  }

  public AdStatusCallback(ResultSink owner)  {
    this.tag = null;
    this.owner = owner;
  }
}
