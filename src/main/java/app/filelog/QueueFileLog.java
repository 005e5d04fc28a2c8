/*
 * Keeps a size-bounded text log in a file-backed queue. appendLine turns each entry into one
 * timestamped UTF-8 line, adds it as a queue element, then removes elements until the queue's used
 * bytes are within maxSize. readBytes joins every element's bytes into one array, and readAsString
 * decodes that array. Both paths open the shared queue field on demand; closeLog closes it and
 * clears the field, so the next append or read reopens the file. I/O failures are swallowed, so
 * callers never see an exception.
 */
package app.filelog;

import app.logs.LogStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;

public class QueueFileLog implements LogStore {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final File file;
    /**
     * Byte budget for the whole queue; a quarter of it is also the character cap for a single
     * entry.
     */
    public final int maxSize;
    /**
     * Null until first use and again after closeLog; appendLine and readBytes both open it when it
     * is null.
     */
    public FileQueue queue;

    public QueueFileLog(File file, int maxSize) {
        this.file = file;
        this.maxSize = maxSize;
    }

    @Override
    public void appendLine(long time, String str) {
        if (queue == null) {
            try {
                queue = new FileQueue(file);
            } catch (IOException ex) {
                Objects.toString(file);
            }
        }

        if (queue != null) {
            try {
                if (str == null) {
                    str = "null";
                }
                // Trim excessively long strings.
                int max = maxSize / 4;
                // With maxSize 4096 the cap is 1024 characters, so a 1500-character entry keeps
                // its last 1024 characters behind "...", giving 1027 in all. The cap counts chars,
                // not UTF-8 bytes.
                if (str.length() > max) {
                    str = "..." + str.substring(str.length() - max);
                }
                // Remove line separators.
                str = str.replaceAll("\r", " ").replaceAll("\n", " ");
                // Locale.US keeps the timestamp digits ASCII; time 42 and "abc" become "42 abc"
                // followed by the platform line separator.
                final String lineWithTimestamp = String.format(Locale.US, "%d %s%n", time, str);
                byte[] bytes = lineWithTimestamp.getBytes(UTF_8);
                queue.add(bytes);

                // Trimming runs after the add; the isEmpty guard ends the loop once nothing is
                // left, for instance when a single line alone exceeds maxSize.
                while (!queue.isEmpty() && queue.usedBytes() > maxSize) {
                    queue.remove();
                }
            } catch (IOException ex) {
                // Ignore.
            }
        }
    }

    @Override
    public String readAsString() {
        final byte[] bytes = readBytes();
        return bytes == null ? null : new String(bytes, UTF_8);
    }

    @Override
    public void closeLog() {
        if (queue != null) {
            try {
                queue.close();
            } catch (IOException ex) {
                // Ignore.
            }
        }
        // Cleared even when close fails, so the next use reopens the file.
        queue = null;
    }

    public byte[] readBytes() {
        ReadResult result = null;
        // Returns null when the file does not exist or the queue cannot be opened.
        if (file.exists()) {
            if (queue == null) {
                try {
                    queue = new FileQueue(file);
                } catch (IOException ex) {
                    Objects.toString(file);
                }
            }
            if (queue != null) {
                final int[] offset = {0};
                // The buffer is sized to the queue's used bytes; offset is a one-element array
                // that counts the bytes actually copied.
                final byte[] buffer = new byte[queue.usedBytes()];
                try {
                    FileQueue current = queue;
                    // The walk from first over elementCount elements runs while holding the queue
                    // object's lock.
                    synchronized (current) {
                        int position = current.first.position;
                        for (int i = 0; i < current.elementCount; i++) {
                            FileQueue.Element element = current.readElement(position);
                            FileQueue.ElementInputStream in = current.new ElementInputStream(element, null);
                            int length = element.length;
                            try {
                                in.read(buffer, offset[0], length);
                                offset[0] += length;
                            } finally {
                                in.close();
                            }
                            // Skip the element's 4-byte header and its data.
                            position = current.wrapPosition(element.position + 4 + element.length);
                        }
                    }
                } catch (IOException ex) {
                    // Ignore.
                }
                // If an IOException stops the walk early, the result still holds the bytes copied
                // so far, as counted by offset.
                result = new ReadResult(buffer, offset[0]);
            }
        }
        if (result == null) {
            return null;
        }
        // Copies into an exactly sized array, so any unfilled tail of the buffer is dropped.
        byte[] bytes = new byte[result.size];
        System.arraycopy(result.data, 0, bytes, 0, bytes.length);
        return bytes;
    }

    /**
     * Pairs a buffer with the count of its valid leading bytes.
     */
    public static class ReadResult {

        public final byte[] data;
        public final int size;

        public ReadResult(byte[] data, int size) {
            this.data = data;
            this.size = size;
        }
    }
}
