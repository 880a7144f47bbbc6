/*
 * Value object for a COMM metadata frame holding language, description and text; equality, hashing
 * and parceling all cover exactly those three fields.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends MetadataFrame {

    public static final Parcelable.Creator<CommentFrame> CREATOR = new CommentFrameCreator();

    public final String language;
    public final String description;
    public final String text;

    @Override
    public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
        if (obj == null || CommentFrame.class != obj.getClass())
            return false;

        CommentFrame commentFrame = (CommentFrame) obj;
        return ObjectUtil.areEqual(description, commentFrame.description)
                && ObjectUtil.areEqual(language, commentFrame.language)
                && ObjectUtil.areEqual(text, commentFrame.text);
    }

    @Override
    public final int hashCode() {
        int result = language != null ? language.hashCode() : 0;
        // With all three fields null the result is (0 + 527) * 31 = 16337, then 16337 * 31 =
        // 506447. Equal frames give equal hashes because equals compares the same fields.
        result = ((result + 527) * 31) + (description != null ? description.hashCode() : 0);
        result = ((result * 31) + (text != null ? text.hashCode() : 0));
        return result;
    }

    /**
     * Arguments come in description, language, text order, unlike the field order, so callers must
     * not swap the first two.
     */
    public CommentFrame(String description, String language, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    public CommentFrame(Parcel parcel) {
        super("COMM");
        // Reads in the same order writeToParcel writes: language, description, text. Changing one
        // order without the other would mix up the fields.
        language = parcel.readString();
        description = parcel.readString();
        text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(language);
        parcel.writeString(description);
        parcel.writeString(text);
    }
}
