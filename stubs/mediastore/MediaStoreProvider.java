/*
 * Stand-in for the device's media store (Robolectric has none). A small replacement written for
 * this project: a ContentProvider on authority "media" that lists the REAL image and audio
 * files found under one folder (system property "media.folder", or setFolder(File) for tests),
 * with the columns the app reads. Register it with
 * Robolectric.buildContentProvider(MediaStoreProvider.class).create(info) where info.authority = "media".
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    public static final String FOLDER_PROPERTY = "media.folder";

    static final String[] IMAGE_COLUMNS = {
            "_id", "_data", "bucket_id", "bucket_display_name", "date_added", "date_modified"};
    static final String[] AUDIO_COLUMNS = {
            "_id", "artist", "title", "_data", "_display_name", "duration", "album_id", "is_music", "title_key"};

    /** The kinds of media, chosen by the Uri path (content://media/external/<kind>/media[/id]). */
    enum Kind {
        /**
         * Only these file extensions are listed here. The platform media store indexes many more
         * image and audio formats, such as GIF, WebP, AAC and OGG.
         */
        IMAGES(IMAGE_COLUMNS, "vnd.android.cursor.dir/image", ".jpg", ".jpeg", ".png"),
        AUDIO(AUDIO_COLUMNS, "vnd.android.cursor.dir/audio", ".mp3");

        final String[] columns;
        final String type;
        final String[] extensions;

        Kind(String[] columns, String type, String... extensions) {
            this.columns = columns;
            this.type = type;
            this.extensions = extensions;
        }

        boolean matches(String name) {
            String lower = name.toLowerCase(Locale.ROOT);
            for (String ext : extensions) {
                if (lower.endsWith(ext)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static volatile File folder;
    /** Stable ids: a path keeps its _id for the life of the process. */
    private static final Map<String, Long> ids = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1);
    /** MP3 durations in ms, keyed by path + size + modification time. */
    private static final Map<String, Long> durations = new ConcurrentHashMap<>();

    /** Folder to list (null = use the "media.folder" system property). */
    public static void setFolder(File newFolder) {
        folder = newFolder;
    }

    public static File getFolder() {
        if (folder != null) {
            return folder;
        }
        String property = System.getProperty(FOLDER_PROPERTY);
        return property == null || property.isEmpty() ? null : new File(property);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        Kind kind = kindOf(uri);
        return idOf(uri) != null ? kind.type.replace(".dir/", ".item/") : kind.type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Kind kind = kindOf(uri);
        String[] columns = projection == null ? kind.columns : projection;
        for (String column : columns) {
            if (!Arrays.asList(kind.columns).contains(column)) {
                throw new IllegalArgumentException("no such column: " + column);
            }
        }
        List<Map<String, Object>> rows = select(kind, uri, selection, selectionArgs);
        sort(rows, sortOrder);
        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed here, and 0 is always returned, unlike the platform media store,
        // which deletes the matching rows.
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // No row is added here, and the result is always null, unlike the platform media store,
        // which stores the values and returns the new item's Uri.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is changed here, and 0 is always returned, unlike the platform media store,
        // which writes the values into the matching rows.
        return 0;
    }

    // ---- rows ----

    private static Kind kindOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 2) {
            switch (segments.get(1)) {
                case "images":
                    return Kind.IMAGES;
                case "audio":
                    return Kind.AUDIO;
                default:
                    break;
            }
        }
        throw new IllegalArgumentException("Unknown URL " + uri);
    }

    private static Long idOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 4) {
            try {
                return Long.parseLong(segments.get(3));
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    private static List<Map<String, Object>> select(Kind kind, Uri uri, String selection, String[] args) {
        List<Condition> conditions = parseSelection(selection, args);
        Long id = idOf(uri);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (File file : listFiles(kind)) {
            Map<String, Object> row = rowFor(kind, file);
            if (id != null && !id.equals(row.get("_id"))) {
                continue;
            }
            boolean all = true;
            for (Condition condition : conditions) {
                if (!condition.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<File> listFiles(Kind kind) {
        File root = getFolder();
        if (root == null || !root.isDirectory()) {
            return Collections.emptyList();
        }
        try (Stream<Path> walk = Files.walk(root.toPath())) {
            return walk.filter(Files::isRegularFile)
                    .map(Path::toFile)
                    .filter(f -> kind.matches(f.getName()))
                    .sorted(Comparator.comparing(File::getAbsolutePath))
                    .collect(Collectors.toList());
        } catch (IOException | RuntimeException e) {
            return Collections.emptyList();
        }
    }

    private static Map<String, Object> rowFor(Kind kind, File file) {
        String path = file.getAbsolutePath();
        File parent = file.getAbsoluteFile().getParentFile();
        long bucketId = parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", ids.computeIfAbsent(path, p -> nextId.getAndIncrement()));
        row.put("_data", path);
        if (kind == Kind.AUDIO) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String title = dot > 0 ? name.substring(0, dot) : name;
            // The artist is always "<unknown>", is_music is always 1, and the title is the file
            // name without its extension. The platform media scanner takes these from the file's
            // tags instead.
            row.put("artist", "<unknown>");
            row.put("title", title);
            row.put("_display_name", name);
            row.put("duration", durationMs(file));
            // The album id is the folder's bucket id here, not an album read from the tags as on
            // the platform.
            row.put("album_id", bucketId);
            row.put("is_music", 1);
            row.put("title_key", title.toLowerCase(Locale.ROOT));
        } else {
            long seconds = file.lastModified() / 1000L;
            row.put("bucket_id", bucketId);
            row.put("bucket_display_name", parent.getName());
            // Both dates are the file's modification time here. On the platform, date_added is the
            // time the file entered the media store.
            row.put("date_added", seconds);
            row.put("date_modified", seconds);
        }
        return row;
    }

    // ---- selection: "a AND b", each "col IS [NOT] NULL" or "col =|==|!=|<> ?|'text'|number" ----

    private static final Pattern NULL_TEST = Pattern.compile("(\\w+)\\s+IS\\s+(NOT\\s+)?NULL", Pattern.CASE_INSENSITIVE);
    private static final Pattern COMPARE = Pattern.compile("(\\w+)\\s*(==|=|!=|<>)\\s*(\\?|'[^']*'|-?\\d+)");

    private interface Condition {
        boolean test(Map<String, Object> row);
    }

    /**
     * The platform provider hands the selection to SQLite, which accepts any WHERE clause. This
     * stub accepts only terms joined by AND. Each term must be an IS [NOT] NULL test, or an
     * equality or inequality against ?, a quoted string or an integer. Anything else, such as OR,
     * LIKE, < or >, throws IllegalArgumentException.
     */
    private static List<Condition> parseSelection(String selection, String[] args) {
        List<Condition> conditions = new ArrayList<>();
        if (selection == null || selection.trim().isEmpty()) {
            return conditions;
        }
        int argIndex = 0;
        for (String part : selection.trim().split("(?i)\\s+AND\\s+")) {
            String term = part.trim();
            while (term.startsWith("(") && term.endsWith(")")) {
                term = term.substring(1, term.length() - 1).trim();
            }
            Matcher nullTest = NULL_TEST.matcher(term);
            Matcher compare = COMPARE.matcher(term);
            if (nullTest.matches()) {
                String column = nullTest.group(1);
                boolean notNull = nullTest.group(2) != null;
                conditions.add(row -> (row.get(column) != null) == notNull);
            } else if (compare.matches()) {
                String column = compare.group(1);
                boolean equal = compare.group(2).startsWith("=");
                String operand = compare.group(3);
                String value;
                if (operand.equals("?")) {
                    if (args == null || argIndex >= args.length) {
                        throw new IllegalArgumentException("missing selection argument for: " + term);
                    }
                    value = args[argIndex++];
                } else if (operand.startsWith("'")) {
                    value = operand.substring(1, operand.length() - 1);
                } else {
                    value = operand;
                }
                conditions.add(row -> sameValue(row.get(column), value) == equal);
            } else {
                throw new IllegalArgumentException("unsupported selection: " + selection);
            }
        }
        return conditions;
    }

    private static boolean sameValue(Object stored, String wanted) {
        if (stored == null || wanted == null) {
            return false;
        }
        if (stored instanceof Number) {
            try {
                return ((Number) stored).doubleValue() == Double.parseDouble(wanted);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return stored.toString().equals(wanted);
    }

    // ---- sort: "col [ASC|DESC] [, ...]" on any column of the row, projected or not ----

    private static void sort(List<Map<String, Object>> rows, String sortOrder) {
        if (sortOrder == null || sortOrder.trim().isEmpty()) {
            return;
        }
        Comparator<Map<String, Object>> comparator = null;
        for (String part : sortOrder.split(",")) {
            String[] words = part.trim().split("\\s+");
            String column = words[0];
            boolean descending = false;
            for (int i = 1; i < words.length; i++) {
                if (words[i].equalsIgnoreCase("DESC")) {
                    descending = true;
                }
            }
            Comparator<Map<String, Object>> byColumn = (a, b) -> compareValues(a.get(column), b.get(column));
            if (descending) {
                byColumn = byColumn.reversed();
            }
            comparator = comparator == null ? byColumn : comparator.thenComparing(byColumn);
        }
        rows.sort(comparator);
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a.toString().compareToIgnoreCase(b.toString());
    }

    // ---- MP3 duration: count the MPEG audio frames ----

    private static final int[][] BITRATES = {
            {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448}, // MPEG-1 layer I
            {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},    // MPEG-1 layer II
            {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},     // MPEG-1 layer III
            {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},    // MPEG-2/2.5 layer I
            {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160},         // MPEG-2/2.5 layers II, III
    };
    private static final int[][] SAMPLE_RATES = {
            {11025, 12000, 8000},  // MPEG-2.5
            null,
            {22050, 24000, 16000}, // MPEG-2
            {44100, 48000, 32000}, // MPEG-1
    };

    static long durationMs(File file) {
        String key = file.getAbsolutePath() + '|' + file.length() + '|' + file.lastModified();
        return durations.computeIfAbsent(key, k -> {
            try {
                return mp3DurationMs(Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                return 0L;
            }
        });
    }

    /** Sums samples / sample rate over the frames found after any ID3v2 tags. */
    static long mp3DurationMs(byte[] b) {
        int pos = 0;
        while (pos + 10 <= b.length && b[pos] == 'I' && b[pos + 1] == 'D' && b[pos + 2] == '3') {
            int size = ((b[pos + 6] & 0x7F) << 21) | ((b[pos + 7] & 0x7F) << 14)
                    | ((b[pos + 8] & 0x7F) << 7) | (b[pos + 9] & 0x7F);
            pos += 10 + size + ((b[pos + 5] & 0x10) != 0 ? 10 : 0);
        }
        double seconds = 0;
        boolean inSync = false;
        while (pos + 4 <= b.length) {
            int[] frame = frameAt(b, pos);
            boolean accept = frame != null;
            if (accept && !inSync) {
                // After junk, trust a header only when the next one follows it (or the file ends).
                int next = pos + frame[0];
                accept = next == b.length || (next + 4 <= b.length && frameAt(b, next) != null);
            }
            if (accept) {
                seconds += (double) frame[1] / frame[2];
                pos += frame[0];
                inSync = true;
            } else {
                pos++;
                inSync = false;
            }
        }
        return Math.round(seconds * 1000);
    }

    /** {frame length, samples, sample rate} of a valid frame header at pos, else null. */
    private static int[] frameAt(byte[] b, int pos) {
        int b1 = b[pos + 1] & 0xFF;
        int b2 = b[pos + 2] & 0xFF;
        if ((b[pos] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0) {
            return null;
        }
        int version = (b1 >> 3) & 3;
        int layer = (b1 >> 1) & 3; // 3 = I, 2 = II, 1 = III
        int bitrateIndex = (b2 >> 4) & 0xF;
        int rateIndex = (b2 >> 2) & 3;
        int padding = (b2 >> 1) & 1;
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return null;
        }
        boolean mpeg1 = version == 3;
        int table = mpeg1 ? 3 - layer : (layer == 3 ? 3 : 4);
        int bitrate = BITRATES[table][bitrateIndex - 1] * 1000;
        int sampleRate = SAMPLE_RATES[version][rateIndex];
        int samples;
        int length;
        if (layer == 3) {
            samples = 384;
            length = (12 * bitrate / sampleRate + padding) * 4;
        } else {
            samples = (layer == 1 && !mpeg1) ? 576 : 1152;
            length = samples / 8 * bitrate / sampleRate + padding;
        }
        return length > 4 ? new int[]{length, samples, sampleRate} : null;
    }
}
