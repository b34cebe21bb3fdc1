package unnamed;

/** FrameArtLoader's name for a frame layer: the FrameTextItem that FrameRenderer draws. */
public class OverlayElement extends FrameTextItem {
}
