/*
 * Abstract binding base for a file list screen. It exposes two recycler views, a thumb toggle
 * button, a sort button, an included toolbar binding and a card container, and keeps the list mode
 * and sort order that a subclass writes into the buttons. The setters are abstract so the subclass
 * can mark its own dirty bits and request a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ch.velsator.boardroom.feature.library.filelist.FileListViewModel;

public abstract class FileListBinding2 extends androidx.databinding.ViewDataBinding {

    public final RecyclerView fileList;
    public final ImageButton thumbButton;
    public final RecyclerView thumbList;
    public final ToolbarBinding4 toolbar;
    public final ImageButton sortButton;
    public final CardView container;

    protected FileListViewModel.ListMode viewMode;
    protected FileListViewModel.OrderMode sortOrder;

    /**
     * The int is the local field count passed to ViewDataBinding; the constructor only stores the
     * views it is given.
     */
    protected FileListBinding2(Object object, View view, int i, RecyclerView thumbList, RecyclerView fileList,
                               ImageButton thumbButton, ImageButton sortButton, ToolbarBinding4 toolbar,
                               CardView contentView) {
        super(object, view, i);
        this.thumbList = thumbList;
        this.fileList = fileList;
        this.thumbButton = thumbButton;
        this.sortButton = sortButton;
        this.toolbar = toolbar;
        this.container = contentView;
    }

    public abstract void setViewMode(FileListViewModel.ListMode mode);

    public abstract void setSortOrder(FileListViewModel.OrderMode mode);

}
