/*
 * Holds one embedded picture record and moves it between three forms: read from a binary stream by
 * read, copied through an Android Parcel by writeToParcel and the Parcel constructor, and handed
 * to a MetadataBuilder as artwork by populate. The stream layout and the parcel layout are
 * separate, and each reader must consume fields in exactly the order its writer produced them.
 */
package app.picture;

import android.os.Parcel;
import android.os.Parcelable;

import encoding.KnownCharsets;

import helpers.IoUtils;

import java.util.Arrays;

import media.ByteReader;

import mediainfo.MetadataBuilder;

import metadata.MetadataEntry;

import parcelable.IndexedCreator;

public final class Picture implements MetadataEntry {
    public static final Parcelable.Creator<Picture> CREATOR = new IndexedCreator(13);

    public final int type;

    public final String mimeType;

    public final String description;

    public final int width;

    public final int height;

    public final int depth;

    public final int colors;

    public final byte[] data;

    public Picture(int type, String mimeType, String description, int width, int height, int depth, int colors, byte[] data) {
        this.type = type;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.data = data;
    }

    /**
     * Text and data are length-prefixed: an int length, then that many bytes. The MIME type is
     * decoded as US-ASCII and the description as UTF-8. A negative data length makes the array
     * allocation throw NegativeArraySizeException.
     */
    public static Picture read(ByteReader reader) {
        int type = reader.readInt();
        String mimeType = reader.readString(reader.readInt(), KnownCharsets.US_ASCII);
        String description = reader.readString(reader.readInt(), KnownCharsets.UTF_8);
        int width = reader.readInt();
        int height = reader.readInt();
        int depth = reader.readInt();
        int colors = reader.readInt();
        int dataLength = reader.readInt();
        byte[] data = new byte[dataLength];
        reader.readBytes(data, 0, dataLength);
        return new Picture(type, mimeType, description, width, height, depth, colors, data);
    }

    /**
     * Only type and data reach the builder; the MIME type, description and dimensions are not
     * passed on.
     */
    @Override
    public final void populate(MetadataBuilder builder) {
        builder.setArtwork(this.type, this.data);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Picture.class != obj.getClass()) {
            return false;
        }
        Picture picture = (Picture) obj;
        return this.type == picture.type && this.mimeType.equals(picture.mimeType) && this.description.equals(picture.description) && this.width == picture.width && this.height == picture.height && this.depth == picture.depth && this.colors == picture.colors && Arrays.equals(this.data, picture.data);
    }

    @Override
    public final int hashCode() {
        // Seeds with (type + 527) * 31, so type 3 starts at 16430. It folds in the MIME type and
        // description through IoUtils.hashStep, then multiplies by 31 and adds each int field in
        // turn, and finally adds the array hash, covering the same fields that equals compares.
        return Arrays.hashCode(this.data) + ((((((((IoUtils.hashStep(this.description, IoUtils.hashStep(this.mimeType, (this.type + 527) * 31, 31), 31) + this.width) * 31) + this.height) * 31) + this.depth) * 31) + this.colors) * 31);
    }

    @Override
    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.depth);
        parcel.writeInt(this.colors);
        parcel.writeByteArray(this.data);
    }

    /**
     * Reads in the same order writeToParcel writes: type, MIME type, description, the four ints,
     * then the byte array.
     */
    public Picture(Parcel parcel) {
        this.type = parcel.readInt();
        String readString = parcel.readString();
        this.mimeType = readString;
        this.description = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.depth = parcel.readInt();
        this.colors = parcel.readInt();
        this.data = parcel.createByteArray();
    }
}
