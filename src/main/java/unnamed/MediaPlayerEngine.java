/*
 * Contract for a playback renderer. It is enabled with track formats and a sample stream, then
 * started, and renderToPosition moves it forward using a position and an elapsed time. Its stream
 * can be replaced or it can seek, and at the end it is reset or released. Errors surface as
 * PlaybackException, or as IOException for stream errors.
 */
package unnamed;

import java.io.IOException;

public interface MediaPlayerEngine {
  void maybeThrowError() throws PlaybackException;

  void setState(int state);

  void seekToUs(long positionUs) throws PlaybackException;

  void enable(RendererConfiguration config, TrackFormat[] formats, MediaSampleStream stream, long startPositionUs, boolean joining, long offsetUs) throws PlaybackException;

  void renderToPosition(long positionUs, long elapsedUs) throws PlaybackException;

  void replaceStream(TrackFormat[] formats, MediaSampleStream stream, long offsetUs) throws PlaybackException;

  void handleMessage(int messageType, Object payload) throws PlaybackException;

  boolean isCurrentStreamFinal();

  boolean hasReadStreamToEnd();

  boolean isEnded();

  int getTrackCount();

  int getTrackType();

  TrackCapabilities getCapabilities();

  MediaSampleStream getStream();

  TimelineBuffer getTimeline();

  void reset();

  void maybeThrowStreamError() throws IOException;

  boolean isReady();

  void start() throws PlaybackException;

  void release();
}
