package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.velsator.boardroom.R;
import ui.banner.BannerData;

/**
 * Binding of layout/fragment_search, the global search: the search field in its frame, the filter
 * header, the recent queries and the results, and the hint, empty and banner rows. It binds no
 * variables of its own; the screen drives it through the setters.
 */
public class FileListBinding extends ViewDataBinding {
    public final View emptyFrame;
    public final SearchView searchView;
    public final SearchHeaderBinding searchBinding;
    public final RecyclerView recyclerView;
    public final RecyclerView thumbnailList;
    private final View hintView;
    private final View emptyView;
    private final TextView bannerView;

    public FileListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.emptyFrame = root.findViewById(R.id.search_frame);
        this.searchView = root.findViewById(R.id.search_view);
        this.searchBinding = new SearchHeaderBinding(root.findViewById(R.id.search_header));
        this.recyclerView = root.findViewById(R.id.search_recents);
        this.thumbnailList = root.findViewById(R.id.search_results);
        this.hintView = root.findViewById(R.id.search_hint);
        this.emptyView = root.findViewById(R.id.search_empty);
        this.bannerView = root.findViewById(R.id.search_banner);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        this.thumbnailList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    /** The header observes its LiveData with the same owner. */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBinding.setLifecycleOwner(lifecycleOwner);
    }

    /** The hint that a query needs at least three characters. */
    public void setShowProgress(boolean show) {
        hintView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The row saying that nothing was found. */
    public void setShowEmpty(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The recent queries while true, the results otherwise. */
    public void setShowSearch(boolean recents) {
        recyclerView.setVisibility(recents ? View.VISIBLE : View.GONE);
        thumbnailList.setVisibility(recents ? View.GONE : View.VISIBLE);
    }

    /** A banner's message (offline, signed out), or none. */
    public void setFileList(@Nullable BannerData banner) {
        bannerView.setText(banner != null ? banner.getMessage() : null);
        bannerView.setVisibility(banner != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
