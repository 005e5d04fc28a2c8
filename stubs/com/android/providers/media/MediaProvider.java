// Stand-in for Android's MediaStore provider (authority "media"), which the Android host here (Robolectric) lacks.
// It keeps the video, audio and images collections of the real files under one folder: a query looks at the folder
// anew (new files get rows, removed ones lose theirs; duration, width, height, title and artist come from
// /usr/bin/ffprobe), insert with relative_path/_display_name (or _data) makes the file under the folder, update
// renames, delete removes the file, openFile opens it. install() attaches it; the host registers it under "media".
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "_size", "duration", "width", "height",
            "date_added", "date_modified", "title", "album_id", "artist", "mime_type", "relative_path"};
    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "avi", "mov", "3gp", "webm", "flv", "wmv",
            "m4v", "ts", "mpg", "mpeg");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "wma", "mka",
            "opus", "amr", "asf", "mp2");
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp");

    private final Map<String, ContentValues> rows = new LinkedHashMap<>();
    private File root;
    private long nextId = 1;

    /** Makes the provider over folder and attaches it to context under the authority "media". */
    public static MediaProvider install(Context context, File folder) {
        MediaProvider provider = new MediaProvider();
        provider.root = folder;
        folder.mkdirs();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.exported = true;
        provider.attachInfo(context, info);
        return provider;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<ContentValues> found = match(uri, selection, selectionArgs);
        // Only the first word is read as the column and the second as ASC or DESC, unlike the real
        // provider's SQL ORDER BY; numbers compare as numbers and other values as case-insensitive
        // text, so "_display_name DESC" puts b.mp4 ahead of A.mp4.
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            String[] order = sortOrder.trim().split("\\s+");
            Comparator<ContentValues> comparator = (one, two) -> compare(one.get(order[0]), two.get(order[0]));
            found.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? comparator.reversed() : comparator);
        }
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String collection = collectionOf(uri);
        File file;
        if (values.containsKey("_data")) {
            file = new File(values.getAsString("_data"));
        } else {
            String relativePath = values.containsKey("relative_path") ? values.getAsString("relative_path")
                    : collection.equals("video") ? "Movies" : collection.equals("audio") ? "Music" : "Pictures";
            file = new File(new File(root, relativePath), values.getAsString("_display_name"));
        }
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot make " + file, e);
        }
        ContentValues row = newRow(file, collection);
        row.putAll(values);
        row.put("_data", file.getAbsolutePath());
        return ContentUris.withAppendedId(uri, row.getAsLong("_id"));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<ContentValues> found = match(uri, selection, selectionArgs);
        for (ContentValues row : found) {
            File file = new File(row.getAsString("_data"));
            File moved = values.containsKey("_data") ? new File(values.getAsString("_data"))
                    : new File(values.containsKey("relative_path") ? new File(root, values.getAsString("relative_path"))
                    : file.getParentFile(), values.containsKey("_display_name")
                    ? values.getAsString("_display_name") : file.getName());
            row.putAll(values);
            if (!moved.equals(file)) {
                moved.getParentFile().mkdirs();
                file.renameTo(moved);
                rows.remove(file.getAbsolutePath());
                rows.put(moved.getAbsolutePath(), row);
                row.put("_data", moved.getAbsolutePath());
            }
        }
        return found.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> found = match(uri, selection, selectionArgs);
        for (ContentValues row : found) {
            new File(row.getAsString("_data")).delete();
            rows.remove(row.getAsString("_data"));
        }
        return found.size();
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<ContentValues> found = match(uri, null, null);
        if (found.isEmpty()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(found.get(0).getAsString("_data")),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized String getType(Uri uri) {
        List<ContentValues> found = match(uri, null, null);
        return found.isEmpty() ? null : found.get(0).getAsString("mime_type");
    }

    /** The rows of uri's collection (and id, if it ends in one) that meet "column=?" selection. */
    private List<ContentValues> match(Uri uri, String selection, String[] selectionArgs) {
        // Every query, update, delete, openFile and getType rescans the whole folder and drops
        // rows whose file is gone, where the real provider relies on the media scanner and its
        // database.
        scan(root);
        rows.values().removeIf(row -> !new File(row.getAsString("_data")).exists());
        String collection = collectionOf(uri);
        String id = uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment() : null;
        String column = null;
        if (selection != null) {
            column = selection.replace(" ", "");
            // The real provider accepts any SQL selection; here only a single "column=?" with
            // exactly one argument passes, matched by plain string equality, and anything else
            // throws IllegalArgumentException.
            if (!column.endsWith("=?") || selectionArgs == null || selectionArgs.length != 1) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            column = column.substring(0, column.length() - 2);
        }
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows.values()) {
            if ((collection.equals("file") || collection.equals(row.getAsString("collection")))
                    && (id == null || id.equals(row.getAsString("_id")))
                    && (column == null || selectionArgs[0].equals(row.getAsString(column)))) {
                refresh(row);
                found.add(row);
            }
        }
        return found;
    }

    private static String collectionOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2 || !Arrays.asList("video", "audio", "images", "file").contains(segments.get(1))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return segments.get(1);
    }

    private void scan(File folder) {
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (!rows.containsKey(file.getAbsolutePath())) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                String extension = name.substring(name.lastIndexOf('.') + 1);
                String collection = VIDEO.contains(extension) ? "video" : AUDIO.contains(extension) ? "audio"
                        : IMAGES.contains(extension) ? "images" : null;
                if (collection != null) {
                    newRow(file, collection).put("mime_type", (collection.equals("images") ? "image" : collection)
                            + "/" + (extension.equals("jpg") ? "jpeg" : extension));
                }
            }
        }
    }

    private ContentValues newRow(File file, String collection) {
        ContentValues row = new ContentValues();
        row.put("_id", nextId++);
        row.put("collection", collection);
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        String parent = file.getParentFile().getAbsolutePath();
        String base = root.getAbsolutePath();
        row.put("relative_path", parent.startsWith(base) ? parent.substring(Math.min(base.length() + 1,
                parent.length())) + "/" : "");
        row.put("date_added", file.lastModified() / 1000);
        // album_id is always 0 here, where the real provider assigns each item an album id.
        row.put("album_id", 0L);
        row.put("artist", "<unknown>");
        rows.put(file.getAbsolutePath(), row);
        return row;
    }

    /** Size and date again, and what ffprobe reads when the file changed since the last look. */
    private void refresh(ContentValues row) {
        File file = new File(row.getAsString("_data"));
        String stamp = file.length() + ":" + file.lastModified();
        if (!stamp.equals(row.getAsString("stamp"))) {
            row.put("stamp", stamp);
            row.putAll(describe(file));
        }
    }

    private static ContentValues describe(File file) {
        ContentValues values = new ContentValues();
        values.put("_size", file.length());
        values.put("date_modified", file.lastModified() / 1000);
        values.put("duration", 0L);
        if (file.length() == 0) {
            return values;
        }
        try {
            Process process = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-print_format", "json",
                    "-show_format", "-show_streams", file.getAbsolutePath()).start();
            String json;
            try (InputStream in = process.getInputStream()) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (process.waitFor() != 0) {
                return values;
            }
            JSONObject root = new JSONObject(json);
            JSONObject format = root.optJSONObject("format");
            if (format != null) {
                values.put("duration", Math.round(format.optDouble("duration", 0) * 1000));
                JSONObject tags = format.optJSONObject("tags");
                if (tags != null && tags.has("title")) {
                    values.put("title", tags.optString("title"));
                }
                if (tags != null && tags.has("artist")) {
                    values.put("artist", tags.optString("artist"));
                }
            }
            JSONArray streams = root.optJSONArray("streams");
            for (int i = 0; streams != null && i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                if (stream.has("width") && !values.containsKey("width")) {
                    values.put("width", stream.optInt("width"));
                    values.put("height", stream.optInt("height"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    private static int compare(Object one, Object two) {
        if (one instanceof Number && two instanceof Number) {
            return Double.compare(((Number) one).doubleValue(), ((Number) two).doubleValue());
        }
        return String.valueOf(one).compareToIgnoreCase(String.valueOf(two));
    }
}
