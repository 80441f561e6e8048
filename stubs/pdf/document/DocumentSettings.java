// Stand-in for the PDF SDK's per-document settings, under the name that the decompiled configuration
// of the tree uses (document.DocumentSettings); the SDK is not served here. The configuration carries
// it in its parcel (always null from its builder); it holds no setting of its own here.
package document;

import android.os.Parcel;
import android.os.Parcelable;

public final class DocumentSettings implements Parcelable {

    public static final Creator<DocumentSettings> CREATOR = new Creator<DocumentSettings>() {
        @Override
        public DocumentSettings createFromParcel(Parcel source) {
            return new DocumentSettings();
        }

        @Override
        public DocumentSettings[] newArray(int size) {
            return new DocumentSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
