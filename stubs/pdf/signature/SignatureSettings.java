// Stand-in for the PDF SDK's signature settings, under the name that the decompiled configuration of
// the tree uses (signature.SignatureSettings); the SDK is not served here. The configuration carries
// it in its parcel; it holds no setting of its own here.
package signature;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignatureSettings implements Parcelable {

    public static final Creator<SignatureSettings> CREATOR = new Creator<SignatureSettings>() {
        @Override
        public SignatureSettings createFromParcel(Parcel source) {
            return new SignatureSettings();
        }

        @Override
        public SignatureSettings[] newArray(int size) {
            return new SignatureSettings[size];
        }
    };

    private SignatureSettings() {
    }

    public static SignatureSettings createDefault() {
        return new SignatureSettings();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
