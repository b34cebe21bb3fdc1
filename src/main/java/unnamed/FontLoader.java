package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces of frame texts, read once from assets/fonts/; a name not found there is taken as a
 * system font family (e.g. "sans-serif-condensed.ttf").
 */
public final class FontLoader {
    public static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface load(Context context, int style, String fontName) {
        if (fontName == null) {
            return Typeface.create(Typeface.DEFAULT, style);
        }
        Typeface typeface = cache.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            } catch (RuntimeException e) {
                int dot = fontName.lastIndexOf('.');
                typeface = Typeface.create(dot > 0 ? fontName.substring(0, dot) : fontName, Typeface.NORMAL);
            }
            cache.put(fontName, typeface);
        }
        return Typeface.create(typeface, style);
    }
}
