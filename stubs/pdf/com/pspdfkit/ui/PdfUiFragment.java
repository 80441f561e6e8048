// Stand-in for the PDF SDK's PdfUiFragment (com.pspdfkit.ui), the SDK not being served here: a
// screen that opens the document at a Uri and shows it in a PdfFragment, made at once so that
// listeners can be added before the document is open. A document that cannot be opened (for one, the
// unlicensed SDK opens none) is reported to the PdfFragment's listeners as a failed load.
package com.pspdfkit.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class PdfUiFragment extends Fragment {

    private static final String ARG_URI = "PdfUiFragment.uri";

    private Xe.c_2 configuration;
    private PdfFragment pdfFragment;

    static PdfUiFragment newInstance(Uri uri, Xe.c_2 configuration) {
        PdfUiFragment fragment = new PdfUiFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_URI, uri);
        fragment.setArguments(arguments);
        fragment.configuration = configuration;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdfFragment = PdfFragment.newInstance(null, configuration);
        Uri uri = requireArguments().getParcelable(ARG_URI);
        try {
            pdfFragment.setDocument(kf.r_2.h(requireContext(), new kf.d_2(uri)));
        } catch (Exception e) {
            pdfFragment.failLoading(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager().beginTransaction().replace(view.getId(), pdfFragment).commitNow();
    }

    public PdfFragment requirePdfFragment() {
        if (pdfFragment == null) {
            throw new IllegalStateException("The PdfFragment is made when this fragment is created");
        }
        return pdfFragment;
    }

    public int getPageIndex() {
        return pdfFragment != null ? pdfFragment.getPageIndex() : 0;
    }

    public void setPageIndex(int pageIndex) {
        if (pdfFragment != null && pageIndex >= 0 && pageIndex < pdfFragment.getPageCount()) {
            pdfFragment.setPageIndex(pageIndex);
        }
    }
}
