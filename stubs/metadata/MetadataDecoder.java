// Stand-in for the metadata decoder of media2's bundled ExoPlayer (androidx.media2 is not served).
package metadata;

import androidx.media2.exoplayer.external.metadata.Metadata;

import buffers.InputFrame;

public interface MetadataDecoder {
    Metadata decode(InputFrame input);
}
