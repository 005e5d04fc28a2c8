/*
 * Media2 metadata decoder factory that accepts only ID3 streams. Each decoder wraps an input
 * buffer's bytes, together with its timestamp, into a ByteArrayFrame inside a Metadata object,
 * without parsing the tags.
 */
package app.media;

import android.annotation.SuppressLint;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.metadata.Metadata;
import androidx.media2.player.ByteArrayFrame;

import buffers.InputFrame;
import metadata.MetadataDecoder;

import java.util.Arrays;

/**
 * Media2 Decoder Factory
 */
@SuppressLint("RestrictedApi")
public final class MetadataDecoderFactory implements androidx.media2.exoplayer.external.metadata.MetadataDecoderFactory {

    @Override
    public boolean supportsFormat(Format format) {
        return "application/id3".equals(format.sampleMimeType);
    }


    @Override
    public MetadataDecoder createDecoder(Format format) {
        return new MetadataDecoder() {
            @Override
            public Metadata decode(InputFrame input) {
                long inputBufferTimeUs = input.timeUs;
                // The whole backing array is copied, not only the part between the buffer's
                // position and limit, so later writes to the input buffer cannot change the frame.
                byte[] data = input.data.array();
                ByteArrayFrame frame = new ByteArrayFrame(inputBufferTimeUs, Arrays.copyOf(data, data.length));
                return new Metadata(frame);
            }
        };
    }
}
