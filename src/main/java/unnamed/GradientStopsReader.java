/*
 * Parses a flat list of numbers into gradient stops. Each color stop is four values: a position,
 * then red, green and blue in 0–1. Values after the color stops are position/opacity pairs. When
 * such pairs exist, color and opacity positions are merged into one sorted list, and each merged
 * position gets an ARGB color, with whichever channel has no stop there interpolated. The same
 * integer field also drives getAudioEncoding and applyToOptions.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.internal.overlay.zzo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@VisibleForTesting
public final class GradientStopsReader implements ValueParser, OptionsApplier {
    /**
     * Number of color stops to read; -1 means it is worked out from the list length at parse time.
     */
    public int stopCount;

    public GradientStopsReader() {
        stopCount = 2;
    }

    public GradientStopsReader(int stopCount, int extra) {
        this.stopCount = stopCount;
    }

    public GradientStopsReader(int stopCount) {
        this.stopCount = stopCount;
    }

    // translates the stored code into its encoding constant, 0 when there is none
    public int getAudioEncoding() {
        // E.g. 2 gives 10, 5 gives 11, 29 gives 12, 42 gives 16, 23 gives 15 and 22 gives
        // 1073741824.
        int value = this.stopCount;
        if (value != 2) {
            if (value != 5) {
                if (value != 29) {
                    if (value != 42) {
                        if (value != 22) {
                            if (value != 23) {
                                return 0;
                            }
                            return 15;
                        }
                        return 1073741824;
                    }
                    return 16;
                }
                return 12;
            }
            return 11;
        }
        return 10;
    }

    @Override
    public final void applyToOptions(final Object optionsBuilder) {
        ((zzo) optionsBuilder).zzf(this.stopCount);
    }

    @Override
    public final Object readGradient(final TokenReader jsonReader, final float scale) throws IOException {
        final ArrayList<Float> list = new ArrayList<>();
        // When the next token starts an array (peek returns 1 here), the brackets are consumed
        // around the values; otherwise values are read at the current level.
        final boolean isArray = jsonReader.peek() == 1;
        if (isArray) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            list.add((float) jsonReader.nextDouble());
        }
        // a single stop starting at 1.0 is widened into two stops of the same color
        if (list.size() == 4 && list.get(0) == 1.0f) {
            // E.g. [1, r, g, b] becomes [0, r, g, b, 1, r, g, b], a flat gradient of two stops,
            // and the stop count is forced to 2.
            list.set(0, 0.0f);
            list.add(1.0f);
            list.add(list.get(1));
            list.add(list.get(2));
            list.add(list.get(3));
            this.stopCount = 2;
        }
        if (isArray) {
            jsonReader.endArray();
        }
        if (this.stopCount == -1) {
            // E.g. 14 values give 3 color stops (12 values), and the 2 left over become one
            // opacity pair.
            this.stopCount = list.size() / 4;
        }
        final int count = this.stopCount;
        final float[] positions = new float[count];
        final int[] colors = new int[count];
        int red = 0;
        int green = 0;
        final int colorValueCount = this.stopCount * 4;
        // Components are scaled by 255 and truncated, and every color built here has alpha 255.
        for (int i = 0; i < colorValueCount; ++i) {
            final int stop = i / 4;
            final double value = list.get(i);
            final int component = i % 4;
            if (component != 0) {
                if (component != 1) {
                    if (component != 2) {
                        if (component == 3) {
                            colors[stop] = Color.argb(255, red, green, (int) (value * 255.0));
                        }
                    } else {
                        green = (int) (value * 255.0);
                    }
                } else {
                    red = (int) (value * 255.0);
                }
            } else if (stop > 0) {
                final float previous = positions[stop - 1];
                final float current = (float) value;
                // A position not greater than the previous one is replaced by its own value plus
                // 0.01, so 0.5 after 0.5 becomes 0.51.
                if (previous >= current) {
                    positions[stop] = current + 0.01f;
                } else {
                    positions[stop] = (float) value;
                }
            } else {
                positions[stop] = (float) value;
            }
        }
        GradientColors gradientColors = new GradientColors(positions, colors);
        if (list.size() > colorValueCount) {
            final int opacityCount = (list.size() - colorValueCount) / 2;
            final float[] opacityPositions = new float[opacityCount];
            final float[] opacities = new float[opacityCount];
            int opacityIndex = 0;
            for (int j = colorValueCount; j < list.size(); ++j) {
                // colorValueCount is a multiple of four, so even indices here are opacity
                // positions and odd indices their opacities.
                if (j % 2 == 0) {
                    opacityPositions[opacityIndex] = list.get(j);
                } else {
                    opacities[opacityIndex] = list.get(j);
                    ++opacityIndex;
                }
            }
            float[] mergedPositions = gradientColors.positions;
            if (mergedPositions.length == 0) {
                mergedPositions = opacityPositions;
            } else if (opacityCount != 0) {
                // merge both sorted position lists, keeping shared positions once
                final int total = mergedPositions.length + opacityCount;
                final float[] merged = new float[total];
                int duplicates = 0;
                int colorCursor = 0;
                int opacityCursor = 0;
                // E.g. colors at {0, 1} and opacities at {0, 0.5} give {0, 0.5, 1, NaN} with one
                // duplicate; both positions equal to 0 are taken in one step.
                for (int k = 0; k < total; ++k) {
                    final float colorPosition = colorCursor < mergedPositions.length ? mergedPositions[colorCursor] : Float.NaN;
                    final float opacityPosition = opacityCursor < opacityCount ? opacityPositions[opacityCursor] : Float.NaN;
                    if (!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                        if (!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                            merged[k] = colorPosition;
                            ++colorCursor;
                            ++opacityCursor;
                            ++duplicates;
                        } else {
                            merged[k] = opacityPosition;
                            ++opacityCursor;
                        }
                    } else {
                        merged[k] = colorPosition;
                        ++colorCursor;
                    }
                }
                // Each shared position leaves one unfilled slot at the end, which copyOf trims
                // away.
                if (duplicates == 0) {
                    mergedPositions = merged;
                } else {
                    mergedPositions = Arrays.copyOf(merged, total - duplicates);
                }
            }
            final int length = mergedPositions.length;
            final int[] mergedColors = new int[length];
            for (int m = 0; m < length; ++m) {
                final float position = mergedPositions[m];
                // binarySearch relies on both position arrays being sorted; a negative result
                // means the position is not a stop in that array.
                final int colorStop = Arrays.binarySearch(positions, position);
                int opacityStop = Arrays.binarySearch(opacityPositions, position);
                final int[] stopColors = gradientColors.colors;
                int argb;
                // If the position is a color stop and either not an opacity stop or the first one,
                // the stop color is kept and alpha is derived from the opacities; every other
                // position takes its opacity from the list and interpolates the color.
                if (colorStop >= 0 && opacityStop <= 0) {
                    final int color = stopColors[colorStop];
                    alphaResolved: {
                        // Alpha is linear between the opacity stops on either side, and the first
                        // opacity is used before the first stop or when there are fewer than two.
                        // E.g. 0.2 at 0 and 0.6 at 1 give (0.4 * 0.5 + 0.2) * 255 = 102 at
                        // position 0.5.
                        if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                            for (int n = 1; n < opacityCount; ++n) {
                                final float nextPosition = opacityPositions[n];
                                if (nextPosition < position && n != opacityCount - 1) {
                                    continue;
                                }
                                int alpha;
                                if (nextPosition <= position) {
                                    alpha = (int) (opacities[n] * 255.0f);
                                } else {
                                    final float previousPosition = opacityPositions[n - 1];
                                    final float previousOpacity = opacities[n - 1];
                                    final float nextOpacity = opacities[n];
                                    alpha = (int) (((nextOpacity - previousOpacity) * ((position - previousPosition) / (nextPosition - previousPosition)) + previousOpacity) * 255.0f);
                                }
                                argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                                break alphaResolved;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        argb = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                    }
                } else {
                    if (opacityStop < 0) {
                        // A position that is not an opacity stop takes the opacity of the first
                        // opacity stop after it.
                        opacityStop = -(opacityStop + 1);
                    }
                    final float opacity = opacities[opacityStop];
                    colorResolved: {
                        // Each channel is linear between the surrounding color stops; e.g. red 0
                        // at 0 and 255 at 1 gives red 63 at position 0.25.
                        if (stopColors.length >= 2 && position != positions[0]) {
                            for (int n = 1; n < count; ++n) {
                                final float nextPosition = positions[n];
                                if (nextPosition < position && n != count - 1) {
                                    continue;
                                }
                                final float previousPosition = positions[n - 1];
                                final float fraction = (position - previousPosition) / (nextPosition - previousPosition);
                                final int endColor = stopColors[n];
                                final int startColor = stopColors[n - 1];
                                final int startRed = Color.red(startColor);
                                final int endRed = Color.red(endColor);
                                final int startGreen = Color.green(startColor);
                                final int endGreen = Color.green(endColor);
                                final int startBlue = Color.blue(startColor);
                                argb = Color.argb((int) (opacity * 255.0f), (int) ((endRed - startRed) * fraction + startRed),
                                        (int) ((endGreen - startGreen) * fraction + startGreen),
                                        (int) (fraction * (Color.blue(endColor) - startBlue) + startBlue));
                                break colorResolved;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        // With a single color stop, or at the first position, the first color is
                        // returned as stored, without the opacity applied.
                        argb = stopColors[0];
                    }
                }
                mergedColors[m] = argb;
            }
            gradientColors = new GradientColors(mergedPositions, mergedColors);
        }
        return gradientColors;
    }
}
