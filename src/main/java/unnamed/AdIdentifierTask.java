package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class AdIdentifierTask extends BaseAdTask {
  public AdIdentifierTask(AdRequestParams adRequestParams, AdRequestCallback adRequestCallback, int i) {
    super(adRequestParams, "qfI1DhKUvYvonhmDhl2HtQbINO0xIIYvKgMRQgz52nQi898Sh8QDGcMkGv/U7x7x", "dGQnAya6a12xEk9RZqxizYv1KQcB0awlyegaC3HNbmw=", adRequestCallback, i, 12);
  }

  @Override // unnamed.BaseAdTask
  public final void run() throws IllegalAccessException, InvocationTargetException {
    ProtoBuilder builder = this.builder;
    builder.copyOnWrite();
    com.google.android.gms.internal.ads.j.D0((com.google.android.gms.internal.ads.j) builder.instance, -1L);
    // Static call with the context as argument. The result must be a non-null Long.
    long longValue = ((Long) method.invoke(null, params.context)).longValue();
    // The -1 call has already run, so it is the only one applied if invoke throws.
    builder.copyOnWrite();
    com.google.android.gms.internal.ads.j.D0((com.google.android.gms.internal.ads.j) builder.instance, longValue);
  }
}
