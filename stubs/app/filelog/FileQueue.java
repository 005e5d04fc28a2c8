// Stand-in for the queue file that Crashlytics' log store writes to (not served): byte-array elements kept in
// order in one file, added at the end and removed from the front. The file starts with a 16-byte header
// (element count, first element, last element, end of data); each element is a 4-byte length and its bytes.
// Positions do not wrap: the space freed at the front is taken back by moving the data down once it outgrows
// the data still held.
package app.filelog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.NoSuchElementException;

public final class FileQueue implements Closeable {
    public static final int HEADER = 16;

    public final RandomAccessFile raf;
    public int elementCount;
    public Element first;
    public int last;
    public int end;

    public FileQueue(File file) throws IOException {
        raf = new RandomAccessFile(file, "rw");
        if (raf.length() < HEADER) {
            writeHeader(0, HEADER, HEADER, HEADER);
        } else {
            raf.seek(0);
            elementCount = raf.readInt();
            int firstPosition = raf.readInt();
            last = raf.readInt();
            end = raf.readInt();
            first = readElement(elementCount == 0 ? 0 : firstPosition);
        }
    }

    public static final class Element {
        public static final Element NULL = new Element(0, 0);
        public final int position;
        public final int length;

        public Element(int position, int length) {
            this.position = position;
            this.length = length;
        }
    }

    /** Reads one element's bytes, from just after its length. */
    public final class ElementInputStream extends InputStream {
        public int position;
        public int remaining;

        public ElementInputStream(Element element, Object unused) {
            position = element.position + 4;
            remaining = element.length;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (remaining == 0) {
                return -1;
            }
            length = Math.min(length, remaining);
            raf.seek(position);
            raf.readFully(buffer, offset, length);
            position += length;
            remaining -= length;
            return length;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }
    }

    public Element readElement(int position) throws IOException {
        if (position == 0) {
            return Element.NULL;
        }
        raf.seek(position);
        return new Element(position, raf.readInt());
    }

    public int wrapPosition(int position) {
        return position;
    }

    public boolean isEmpty() {
        return elementCount == 0;
    }

    public int usedBytes() {
        return elementCount == 0 ? HEADER : HEADER + end - first.position;
    }

    public synchronized void add(byte[] data) throws IOException {
        raf.seek(end);
        raf.writeInt(data.length);
        raf.write(data);
        int firstPosition = elementCount == 0 ? end : first.position;
        writeHeader(elementCount + 1, firstPosition, end, end + 4 + data.length);
    }

    public synchronized void remove() throws IOException {
        if (elementCount == 0) {
            throw new NoSuchElementException();
        }
        if (elementCount == 1) {
            raf.setLength(HEADER);
            writeHeader(0, HEADER, HEADER, HEADER);
            return;
        }
        int next = first.position + 4 + first.length;
        int held = end - next;
        if (next - HEADER > held) {
            byte[] bytes = new byte[held];
            raf.seek(next);
            raf.readFully(bytes);
            raf.seek(HEADER);
            raf.write(bytes);
            raf.setLength(HEADER + held);
            writeHeader(elementCount - 1, HEADER, last - next + HEADER, HEADER + held);
        } else {
            writeHeader(elementCount - 1, next, last, end);
        }
    }

    public void writeHeader(int count, int firstPosition, int lastPosition, int endPosition) throws IOException {
        raf.seek(0);
        raf.writeInt(count);
        raf.writeInt(firstPosition);
        raf.writeInt(lastPosition);
        raf.writeInt(endPosition);
        elementCount = count;
        last = lastPosition;
        end = endPosition;
        first = readElement(count == 0 ? 0 : firstPosition);
    }

    @Override
    public synchronized void close() throws IOException {
        raf.close();
    }
}
