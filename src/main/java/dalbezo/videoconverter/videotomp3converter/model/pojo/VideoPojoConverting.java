/*
 * A parcelable conversion job for one video: a path, start and end times, an optional ConvertPojo
 * and a finished flag. writeToParcel and the CREATOR share this order: path, startTime, endTime, a
 * presence int followed by the ConvertPojo when present, then finished.
 */
package dalbezo.videoconverter.videotomp3converter.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPojoConverting implements Parcelable {
   public String path;
   public int startTime;
   public int endTime;
   public ConvertPojo convertInfo;
   public boolean finished;
   public static final Parcelable.Creator<VideoPojoConverting> CREATOR = new Parcelable.Creator<VideoPojoConverting>() {
      public VideoPojoConverting createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // A presence int of 0 yields a null convertInfo and no ConvertPojo data is read.
         // Otherwise ConvertPojo's own CREATOR consumes its fields before finished is read.
         return new VideoPojoConverting(parcel.readString(), parcel.readInt(), parcel.readInt(), (ConvertPojo) (parcel.readInt() == 0 ? null : ConvertPojo.CREATOR.createFromParcel(parcel)), parcel.readInt() != 0);
      }

      public VideoPojoConverting[] newArray(int size) {
         return new VideoPojoConverting[size];
      }
   };

   public VideoPojoConverting(String path, int startTime, int endTime, ConvertPojo convertInfo, boolean finished) {
      this.path = path;
      this.startTime = startTime;
      this.endTime = endTime;
      this.convertInfo = convertInfo;
      this.finished = finished;
   }

   // Bits of mask mark the arguments that take their default value
   public VideoPojoConverting(String path, int startTime, int endTime, ConvertPojo convertInfo, boolean finished, int mask) {
      // Bits 2 and 4 turn startTime and endTime into -1, and bit 16 clears finished. path and
      // convertInfo are null whatever the mask or arguments.
      if ((mask & 2) != 0) {
         startTime = -1;
      }

      if ((mask & 4) != 0) {
         endTime = -1;
      }

      if ((mask & 16) != 0) {
         finished = false;
      }

      this.path = null;
      this.startTime = startTime;
      this.endTime = endTime;
      this.convertInfo = null;
      this.finished = finished;
   }

   public VideoPojoConverting() {
      // Mask 31 makes startTime and endTime -1, not the 0 passed here. finished is false, and path
      // and convertInfo are null.
      this(null, 0, 0, null, false, 31);
   }

   // The list screens read the row's selection flag as the property isFinished.
   public boolean isFinished() {
      return this.finished;
   }

   public void setFinished(boolean finished) {
      this.finished = finished;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.path);
      out.writeInt(this.startTime);
      out.writeInt(this.endTime);
      // The 0 or 1 marker lets the reader tell a null convertInfo from one that was written.
      if (this.convertInfo == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         this.convertInfo.writeToParcel(out, flags);
      }

      out.writeInt(this.finished?1:0);
   }
}
