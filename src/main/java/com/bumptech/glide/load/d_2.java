/*
 * Asks a list of image header parsers, in list order, for a stream's orientation (a) or image type
 * (b), and returns the first definite answer. If no parser gives one, it returns -1 or UNKNOWN.
 * Both methods give the stream mark/reset support, mark it once, and reset it after every parser,
 * so each parser reads from the same starting byte.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class d_2 {

    public static int a(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Parsers consume bytes, so a stream without mark support is wrapped in a buffered stream
        // that draws its buffers from the pool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // If a parser reads past this limit, the mark may be lost and the reset after that parser
        // can fail.
        inputStream.mark(5242880);
        for (ImageHeaderParser parser : list) {
            try {
                int orientation = parser.getOrientation(inputStream, arrayPool);
                // -1 means this parser could not tell, so the next parser is tried.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                inputStream.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        for (ImageHeaderParser parser : list) {
            try {
                ImageHeaderParser.ImageType type = parser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
