package libraryfiles;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;

import ch.velsator.boardroom.feature.library.filelist.FileListItemViewHolder;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Builds the library list's section headers (layout item_library_file_list_header, keyed in the
 * graph's file list map): FileListItemViewHolder, which writes a name initial or a date with the
 * formatter the provider gives.
 */
public final class FileStatusItemFactory implements AutoFactory {
    private final Provider dateFormatterProvider;

    public FileStatusItemFactory(Provider dateFormatterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public FileListItemViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return new FileListItemViewHolder(viewType, inflater, parent, (DateTimeFormatter) dateFormatterProvider.get());
    }
}
