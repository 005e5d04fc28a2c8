/*
 * Parcelable record of one conversion job: source and destination paths, output format, codec and
 * bitrate, tag text, advanced audio settings, progress and timing counters, status, cover options
 * and identifiers. Every other constructor ends in the 32-argument one, which only assigns. The
 * no-arg form fills in defaults, including a fresh key id, the current time and a random
 * notification id. The masked form chooses a default per bit. writeToParcel and CREATOR carry all
 * 32 fields in one fixed order.
 */
package dalbezo.videoconverter.videotomp3converter.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import java.util.UUID;

public final class ConvertPojo implements Parcelable {
    public int dataId;
    /**
     * Defaults to 1 in the no-arg constructor and under bit 0x2 of the masked one.
     */
    public int type;
    public String sourcePath;
    public String destinationPath;
    public String duration;
    public String renamedFileName;
    public String format;
    public String codec;
    public String bitrate;
    public String tagTitle;
    public String tagArtist;
    public String tagAlbum;
    public String tagGenre;
    public String advanceFrequency;
    public String advanceChannel;
    /**
     * -1 is the default from the no-arg constructor and from bit 0x8000 of the masked one.
     */
    public float advanceVolume;
    /**
     * By default this is an upper-case random UUID, made anew for each instance built with
     * defaults.
     */
    public String keyId;
    /**
     * Defaults to System.currentTimeMillis() at the moment of construction.
     */
    public long timeStamp;
    public String commandString;
    /**
     * The default is random in 1000 to 9999. Math.random() lies in [0, 1); times 9000 and
     * truncated it gives 0 to 8999, and adding 1000 gives the final range.
     */
    public int notificationId;
    public int progress;
    public String timeLeft;
    public long totalDuration;
    public long completedDuration;
    public String title;
    public int status;
    public boolean addCover;
    public String coverImage;
    public String outputUri;
    public String mediaInformation;
    public String addCoverDestinationPath;
    /**
     * Defaults to -1 from the no-arg constructor and under bit 0x80000000 of the masked one.
     */
    public long executionId;

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public ConvertPojo(int dataId,
                       int type,
                       String sourcePath,
                       String destinationPath,
                       String duration,
                       String renamedFileName,
                       String format,
                       String codec,
                       String bitrate,
                       String tagTitle,
                       String tagArtist,
                       String tagAlbum,
                       String tagGenre,
                       String advanceFrequency,
                       String advanceChannel,
                       float advanceVolume,
                       String keyId,
                       long timeStamp,
                       String commandString,
                       int notificationId,
                       int progress,
                       String timeLeft,
                       long totalDuration,
                       long completedDuration,
                       String title,
                       int status,
                       boolean addCover,
                       String coverImage,
                       String outputUri,
                       String mediaInformation,
                       String addCoverDestinationPath,
                       long executionId,
                       int defaultMask) {
        // Mask bits map to arguments in order, from bit 0 for dataId to bit 31 for executionId;
        // 0x80000000 is the int sign bit, so the test still works on an int. For example, mask
        // 0x20000 replaces timeStamp with the current time, and 0x80000 draws a new
        // notificationId. The completedDuration test is written the other way round but makes the
        // same choice.
        this((defaultMask & 1) != 0 ? 0 : dataId,
                (defaultMask & 2) != 0 ? 1 : type,
                (defaultMask & 4) != 0 ? "" : null,
                (defaultMask & 8) != 0 ? "" : null,
                (defaultMask & 0x10) != 0 ? "" : null,
                (defaultMask & 0x20) != 0 ? "" : null,
                (defaultMask & 0x40) != 0 ? "" : null,
                (defaultMask & 0x80) != 0 ? "copy" : null,
                (defaultMask & 0x100) != 0 ? "" : null,
                (defaultMask & 0x200) != 0 ? "" : null,
                (defaultMask & 0x400) != 0 ? "" : null,
                (defaultMask & 0x800) != 0 ? "" : null,
                (defaultMask & 0x1000) != 0 ? "" : null,
                (defaultMask & 0x2000) != 0 ? "" : null,
                (defaultMask & 0x4000) != 0 ? "" : null,
                (defaultMask & 0x8000) != 0 ? -1.0F : advanceVolume,
                (defaultMask & 0x10000) != 0 ? newKeyId() : null,
                (defaultMask & 0x20000) != 0 ? System.currentTimeMillis() : timeStamp,
                (defaultMask & 0x40000) != 0 ? "" : null,
                (defaultMask & 0x80000) != 0 ? (int) (9000 * Math.random()) + 1000 : notificationId,
                (defaultMask & 0x100000) != 0 ? 0 : progress,
                (defaultMask & 0x200000) != 0 ? "" : null,
                (defaultMask & 0x400000) != 0 ? 0L : totalDuration,
                (defaultMask & 0x800000) == 0 ? completedDuration : 0L,
                (defaultMask & 0x1000000) != 0 ? "" : null,
                (defaultMask & 0x2000000) != 0 ? 0 : status,
                (defaultMask & 0x4000000) != 0 ? false : addCover,
                (defaultMask & 0x8000000) != 0 ? "" : null,
                null,
                null,
                null,
                (defaultMask & 0x80000000) != 0 ? -1L : executionId);
    }

    /**
     * Only assigns, with no defaults or checks, so null strings and any numbers pass through
     * unchanged.
     */
    public ConvertPojo(int dataId,
                       int type,
                       String sourcePath,
                       String destinationPath,
                       String duration,
                       String renamedFileName,
                       String format,
                       String codec,
                       String bitrate,
                       String tagTitle,
                       String tagArtist,
                       String tagAlbum,
                       String tagGenre,
                       String advanceFrequency,
                       String advanceChannel,
                       float advanceVolume,
                       String keyId,
                       long timeStamp,
                       String commandString,
                       int notificationId,
                       int progress,
                       String timeLeft,
                       long totalDuration,
                       long completedDuration,
                       String title,
                       int status,
                       boolean addCover,
                       String coverImage,
                       String outputUri,
                       String mediaInformation,
                       String addCoverDestinationPath,
                       long executionId) {
        this.dataId = dataId;
        this.type = type;
        this.sourcePath = sourcePath;
        this.destinationPath = destinationPath;
        this.duration = duration;
        this.renamedFileName = renamedFileName;
        this.format = format;
        this.codec = codec;
        this.bitrate = bitrate;
        this.tagTitle = tagTitle;
        this.tagArtist = tagArtist;
        this.tagAlbum = tagAlbum;
        this.tagGenre = tagGenre;
        this.advanceFrequency = advanceFrequency;
        this.advanceChannel = advanceChannel;
        this.advanceVolume = advanceVolume;
        this.keyId = keyId;
        this.timeStamp = timeStamp;
        this.commandString = commandString;
        this.notificationId = notificationId;
        this.progress = progress;
        this.timeLeft = timeLeft;
        this.totalDuration = totalDuration;
        this.completedDuration = completedDuration;
        this.title = title;
        this.status = status;
        this.addCover = addCover;
        this.coverImage = coverImage;
        this.outputUri = outputUri;
        this.mediaInformation = mediaInformation;
        this.addCoverDestinationPath = addCoverDestinationPath;
        this.executionId = executionId;
    }

    /**
     * Defaults are dataId 0, type 1, codec "copy", advanceVolume -1 and executionId -1, with empty
     * strings for most text and null for outputUri, mediaInformation and addCoverDestinationPath.
     * keyId, timeStamp and notificationId are computed on each call, so two default instances
     * differ in them.
     */
    public ConvertPojo() {
        this(0, 1,
                "",
                "",
                "",
                "",
                "",
                "copy",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                -1f,
                newKeyId(),
                System.currentTimeMillis(),
                "",
                (int) (Math.random() * 9000) + 1000,
                0,
                "",
                0,
                0,
                "",
                0,
                false,
                "",
                null,
                null,
                null,
                -1);
    }

    // Random upper-case UUID, or "abc" if it cannot be built.
    private static String newKeyId() {
        try {
            String uuid = UUID.randomUUID().toString();
            // Locale.ENGLISH keeps the upper-casing independent of the device language, so the
            // same UUID gives the same key text everywhere.
            return uuid.toUpperCase(Locale.ENGLISH);
        } catch (Exception e) {
            e.printStackTrace();
            return "abc";
        }
    }

    public static final Creator<ConvertPojo> CREATOR = new Creator<ConvertPojo>() {
        @Override
        public ConvertPojo createFromParcel(Parcel in) {
            // Reads the 32 values in exactly the order writeToParcel writes them. Adding, removing
            // or reordering a field must change both sides together, or every later value lands in
            // the wrong field.
            return new ConvertPojo(in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readFloat(),
                    in.readString(),
                    in.readLong(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readLong(),
                    in.readLong(),
                    in.readString(),
                    in.readInt(),
                    in.readInt() != 0,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readLong());
        }

        @Override
        public ConvertPojo[] newArray(int size) {
            return new ConvertPojo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(dataId);
        out.writeInt(type);
        out.writeString(sourcePath);
        out.writeString(destinationPath);
        out.writeString(duration);
        out.writeString(renamedFileName);
        out.writeString(format);
        out.writeString(codec);
        out.writeString(bitrate);
        out.writeString(tagTitle);
        out.writeString(tagArtist);
        out.writeString(tagAlbum);
        out.writeString(tagGenre);
        out.writeString(advanceFrequency);
        out.writeString(advanceChannel);
        out.writeFloat(advanceVolume);
        out.writeString(keyId);
        out.writeLong(timeStamp);
        out.writeString(commandString);
        out.writeInt(notificationId);
        out.writeInt(progress);
        out.writeString(timeLeft);
        out.writeLong(totalDuration);
        out.writeLong(completedDuration);
        out.writeString(title);
        out.writeInt(status);
        // Written as 1 or 0, and CREATOR reads any non-zero int back as true.
        out.writeInt(addCover ? 1 : 0);
        out.writeString(coverImage);
        // This string and the next two may be null; Parcel.writeString records a null so it reads
        // back as null.
        out.writeString(outputUri);
        out.writeString(mediaInformation);
        out.writeString(addCoverDestinationPath);
        out.writeLong(executionId);
    }
}
