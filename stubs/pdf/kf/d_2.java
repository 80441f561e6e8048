// Stand-in for the PDF SDK's document source (R8 name kf.d_2), the SDK not being served here: where
// a document's bytes come from (a content or file Uri, or a DataProvider), with its password if any.
package kf;

import android.net.Uri;

import com.pspdfkit.document.providers.DataProvider;

public class d_2 {

    final Uri uri;
    final DataProvider dataProvider;
    final String password;

    public d_2(Uri uri) {
        this.uri = uri;
        this.dataProvider = null;
        this.password = null;
    }

    public d_2(DataProvider dataProvider, String password) {
        this.uri = null;
        this.dataProvider = dataProvider;
        this.password = password;
    }
}
