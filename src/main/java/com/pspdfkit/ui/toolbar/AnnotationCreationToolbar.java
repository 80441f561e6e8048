package com.pspdfkit.ui.toolbar;

import res.AttrIds;
import res.DrawableIds;
import app.res.StringIds;
import res.StyleIds;
import res.ViewIds;
import annotation.AnnotationKind;
import compat.DrawableLoader;
import config.Configuration;
import tools.AnnotationCreationController;
import tools.AnnotationToolVariant;
import tools.AnnotationType;
import listeners.AnnotationCreationListeners;
import undo.UndoHistoryChangeListener;
import undo.UndoManager;
import preferences.AnnotationPreferences;
import position.ToolbarPositionResolver;
import grouping.AnnotationCreationGroupingRule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.pspdfkit.internal.AnnotationSupport;
import com.pspdfkit.internal.BitmapPoolHolder;
import com.pspdfkit.internal.DualPageUtils;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.ResourceStrings;
import com.pspdfkit.internal.ToolbarIcons;
import com.pspdfkit.internal.UndoRedoDrawable;
import com.pspdfkit.ui.PdfFragment;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pill toolbar for annotation creation.
 *
 * <p>
 * It sets {@link ToolbarCoordinatorLayout} layout params, so it should be placed inside a {@link ToolbarCoordinatorLayout}.
 */
public class AnnotationCreationToolbar extends VisibleItemsTracker
    implements AnnotationCreationListeners.SettingsChangeListener, AnnotationCreationListeners.ModeChangeListener, UndoHistoryChangeListener {

    private static final int defStyleAttr = AttrIds.annotationCreationToolbarIconsStyle;

    private static final int[] styleAttributes = StyleIds.annotationCreationToolbarIcons;

    /**
     * Maps item ids to the tool type and the tool variant.
     * The mapping is done in the form of a Pair, where first is the tool type and second is the tool variant.
     */
    SparseArray<Pair<AnnotationType, AnnotationToolVariant>> toolsById = new SparseArray<>();

    /**
     * List of ids that can be colorized.
     */
    Set<Integer> colorizableIds = new HashSet<>();

    /** Handles fetching and updating of available and default annotation tools. */
    @Nullable
    AnnotationCreationController controller;

    /** Undo manager if provided by the fragment.*/
    @Nullable
    private UndoManager undoManager;

    @ColorInt
    private int iconColor;

    @ColorInt
    private int activatedIconColor;

    @DrawableRes
    private int undoIconResId;

    @DrawableRes
    private int redoIconResId;

    private UndoRedoDrawable undoRedoView;

    public AnnotationCreationToolbar(@NonNull final Context context) {
        super(context);
        initView(context);
    }

    @UiThread
    private void initView(@NonNull final Context context) {
        // Set the id of this toolbar so that other components can reference it.
        setId(ViewIds.pspdf__annotation_creation_toolbar);
        // The attributes must be recycled after reading, which happens once all four values are
        // taken.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(null, styleAttributes, defStyleAttr, 0);
        iconColor = attributes.getColor(StyleIds.annotationCreationToolbarIcons_iconsColor, getDefaultIconsColor());
        activatedIconColor = attributes.getColor(StyleIds.annotationCreationToolbarIcons_iconsColorActivated, getDefaultIconsColorActivated());
        undoIconResId = attributes.getResourceId(StyleIds.annotationCreationToolbarIcons_undoIcon, DrawableIds.pspdf__ic_undo);
        redoIconResId = attributes.getResourceId(StyleIds.annotationCreationToolbarIcons_redoIcon, DrawableIds.pspdf__ic_redo);
        attributes.recycle();

        // Set the icon color for the back button.
        backItem.setIconColor(iconColor);
        setDragButtonColor(iconColor);

        // Should be draggable by default.
        setDraggable(true);

        // Calculate the best pill position for the toolbar based on the screen size.
        ToolbarCoordinatorLayout.LayoutParams.Position pillPosition =
            DualPageUtils.isWideScreen(getContext(), 540) ? ToolbarCoordinatorLayout.LayoutParams.Position.LEFT : ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
        // A saved position from the resolver may replace the screen-size default chosen above.
        final ToolbarPositionResolver positionResolver = ToolbarPositionResolver.getInstance(getContext());
        pillPosition = positionResolver.resolvePosition(this, pillPosition); // Query for saved position, possibly override the one set initially

        // Set the final layout params for the position.
        setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(pillPosition, EnumSet.allOf(ToolbarCoordinatorLayout.LayoutParams.Position.class)));

        setMenuItemGroupingRule(new AnnotationCreationGroupingRule(getContext()));
        setUseBackButtonForCloseWhenHorizontal(false);
    }

    @UiThread
    private List<ToolbarMenuItem> createMenuItems() {
        final Context context = getContext();
        backItem.setIconColor(iconColor);
        Configuration config = null;

        AnnotationSupport annotationSupport = BitmapPoolHolder.getInstance();

        // Without a controller the configuration stays null, and every null check below then
        // treats all tools and undo/redo as available.
        if (controller != null) {
            config = controller.getConfiguration();
        }

        // List where the menu entries will end up.
        final List<ToolbarMenuItem> menuItemList = new ArrayList<>(20);

        // Get the set of available tools.
        //noinspection ResourceType
        final TypedArray drawables = context.getTheme().obtainStyledAttributes(null, styleAttributes, defStyleAttr, 0);
        // Items follow the declaration order of AnnotationToolMapper. Tools whose drawable fails
        // to load are skipped and are never registered in toolsById or colorizableIds.
        for (final AnnotationToolMapper toolAndIcon : AnnotationToolMapper.values()) {

            if (isToolAvailable(config, annotationSupport, toolAndIcon)) {

                final Drawable drawable = DrawableLoader.load(context, drawables.getResourceId(toolAndIcon.attributeId, toolAndIcon.resId));
                if (drawable != null) {
                    menuItemList.add(
                        ToolbarMenuItem.create(context, toolAndIcon.idRes, drawable, getToolTitle(context, toolAndIcon), iconColor, activatedIconColor,
                            ToolbarMenuItem.Side.START, true));
                    // Registering the item here lets clicks and color updates look the tool up by
                    // item id. Ids without an entry, such as undo or the inspector, are not tools.
                    toolsById.put(toolAndIcon.idRes, new Pair<>(toolAndIcon.type, toolAndIcon.toolVariant));

                    if (toolAndIcon.usesColor) {
                        colorizableIds.add(toolAndIcon.idRes);
                    }
                }
            }
        }
        drawables.recycle();
        // Undo/redo and the inspector item are appended after the tools, all on the END side.
        addUndoRedoItems(context, config, menuItemList);
        addInvisibleItem(context, menuItemList);
        return menuItemList;
    }

    private boolean isToolAvailable(final Configuration config, final AnnotationSupport annotationSupport, final AnnotationToolMapper toolAndIcon) {
        if (toolAndIcon == AnnotationToolMapper.ERASER) {
            // && binds tighter than ||, so without a configuration the eraser is always offered.
            // With one, it needs both ink and eraser support.
            return config == null || annotationSupport.isSupported(config, AnnotationKind.INK) && annotationSupport.isSupported(config, AnnotationType.ERASER);

        } else {
            return config == null || annotationSupport.isSupported(config, toolAndIcon.type);
        }
    }

    private void addUndoRedoItems(final Context context, final Configuration config, final List<ToolbarMenuItem> menuItemList) {
        if (config == null || config.isAnnotationEditingEnabled()) {
            final List<ToolbarMenuItem> undoRedoSubMenuItems = new ArrayList<>(2);
            final ToolbarMenuItem undoItem = ToolbarMenuItem.create(context, ViewIds.pspdf__annotation_creation_mode_undo, DrawableLoader.load(context, undoIconResId),
                ResourceStrings.getString(context, StringIds.pspdf__undo, null), iconColor, activatedIconColor, ToolbarMenuItem.Side.END, false);
            undoRedoSubMenuItems.add(undoItem);
            // Redo is only added when commenting is also enabled, so with editing on and
            // commenting off the toolbar shows undo alone.
            if (config == null || config.isAnnotationCommentingEnabled()) {
                final ToolbarMenuItem redoItem = ToolbarMenuItem.create(context, ViewIds.pspdf__annotation_creation_mode_redo, DrawableLoader.load(context, redoIconResId),
                    ResourceStrings.getString(context, StringIds.pspdf__redo, null), iconColor, activatedIconColor, ToolbarMenuItem.Side.END, false);
                undoRedoSubMenuItems.add(redoItem);
            }

            // Drawable that can draw Undo, Redo, and Undo/Redo icons with different states.
            final UndoRedoDrawable undoRedoDrawable =
                new UndoRedoDrawable(context, config == null || config.isAnnotationEditingEnabled(), config == null || config.isAnnotationCommentingEnabled(), undoIconResId,
                    redoIconResId);
            String undoLabel = ResourceStrings.getString(context, StringIds.pspdf__undo, null);
            this.undoRedoView = undoRedoDrawable;
            // The clickable area will be the menu item that draws the undo and redo icons.
            final ToolbarMenuItem undoRedoItem = ToolbarMenuItem.create(context, ViewIds.pspdf__annotation_creation_mode_undo, undoRedoDrawable, undoLabel, iconColor, activatedIconColor,
                ToolbarMenuItem.Side.END, false);

            // Undo and redo need to be put in a submenu that doesn't close when pressing on an item.
            final ToolbarMenuItem undoRedoContainer =
                ToolbarMenuItem.createSubMenu(ViewIds.pspdf__annotation_creation_mode_undo_menu, ToolbarMenuItem.Side.END, false, undoRedoSubMenuItems, undoRedoItem);
            // With these flags off, tapping the container acts directly instead of opening the
            // submenu, and tapping a child leaves the submenu open.
            undoRedoContainer.setOpenSubmenuOnClick(false);
            undoRedoContainer.setCloseSubmenuOnItemClick(false);
            menuItemList.add(undoRedoContainer);
            // undoRedoView is set above, so the drawable gets its initial enabled states before
            // the items are installed.
            updateUndoRedoState();
        }
    }

    /**
     * Adds the annotation inspector item, which stays invisible until the picker should be displayed.
     */
    private void addInvisibleItem(final Context context, final List<ToolbarMenuItem> menuItemList) {
        final int annotationInspectorId = ViewIds.pspdf__annotation_creation_mode_inspector;
        final ToolbarMenuItem invisible = ToolbarMenuItem.create(context, annotationInspectorId, ToolbarIcons.createIcon(context, iconColor, activatedIconColor),
            ResourceStrings.getString(context, StringIds.pspdf__annotation_creation_settings_title, null), iconColor, activatedIconColor, ToolbarMenuItem.Side.END, false);
        // Tinting is off so the color drawn into the icon is shown unchanged.
        invisible.setTintingEnabled(false);
        // INVISIBLE, unlike GONE, keeps the item's space in the layout while it is hidden.
        invisible.setVisibility(View.INVISIBLE); // 'View.INVISIBLE' is initial state.
        menuItemList.add(invisible);
    }

    /**
     * Get the toolbar title for the give toolbar item.
     */
    private String getToolTitle(final Context context, AnnotationToolMapper mapper) {
        return ResourceStrings.getString(context, mapper.labelTextRes, null);
    }

    /**
     Returns specifically assigned pair of tool and variant.

     @param id id for which the tool should be looked for.
     @return assigned tool for the given id.
     */
    private Pair<AnnotationType, AnnotationToolVariant> getToolForItemId(final int id) {
        return toolsById.get(id);
    }

    /**
     Returns a specifically assigned item id for a given tool and variant.

     @param tool Tool for which the id will be looked for.
     @return Item id for the given tool.
     */
    private Integer findItemIdForTool(final Pair<AnnotationType, AnnotationToolVariant> tool) {
        Integer foundValue = null;
        for (int i = 0; i < toolsById.size(); i++) {
            final int id = toolsById.keyAt(i);
            // Pair.equals compares both type and variant. The loop does not stop at a match, so if
            // two ids map to the same pair, the id visited last (the highest key, since
            // SparseArray keeps keys ascending) is returned. It returns null when no item maps to
            // the tool.
            if (toolsById.get(id).equals(tool)) {
                foundValue = id;
            }
        }

        return foundValue;
    }

    public interface Mapper {
    }

    /**
     Accepts a mapping of an item to an annotation tool. The mapper is currently not used.

     @param mapper Item to annotation tool mapper
     */
    public void setItemToAnnotationToolMapper(final Mapper mapper) {
    }


    // region Controller binding:

    @Override
    public boolean isBound() {
        return controller != null;
    }

    /**
     * Bind the toolbar to the given controller. This way, the toolbar can update the items based on the controller state.
     *
     * <p>
     * Whenever you change the binding, the toolbar gets cleared and rebuilt.
     *
     * @param controller The controller that should be bound to.
     */
    @UiThread
    public void bindController(@NonNull AnnotationCreationController controller) {
        // Unbinding first removes this toolbar's listeners from the previous controller's manager
        // and the old undo manager, so listeners are never registered twice.
        unbindController();

        this.controller = controller;
        controller.getAnnotationManager().addOnAnnotationCreationModeSettingsChangeListener(this);
        this.controller.getAnnotationManager().addOnAnnotationCreationModeChangeListener(this);
        // This must run before createMenuItems(), because addUndoRedoItems() calls
        // updateUndoRedoState(), which returns early while undoManager is null.
        registerUndoManager(this.controller);
        setMenuItems(createMenuItems());

        refreshMenu(true);
    }

    /**
     * Attaches to the fragment's undo manager when annotation editing is enabled.
     */
    private void registerUndoManager(AnnotationCreationController controller) {
        final PdfFragment fragment = controller.getFragment();
        // The undo manager is only attached when the fragment allows annotation editing; otherwise
        // undoManager stays null and undo/redo clicks do nothing.
        if (fragment.getConfiguration().isAnnotationEditingEnabled()) {
            undoManager = fragment.getUndoManager();
            undoManager.addOnUndoHistoryChangeListener(this);
        }
    }

    /** Unbind the toolbar from its current controller. Does nothing if the toolbar is not bound to any controller. */
    @UiThread
    public void unbindController() {
        if (controller != null) {
            controller.getAnnotationManager().removeOnAnnotationCreationModeSettingsChangeListener(this);
            controller.getAnnotationManager().removeOnAnnotationCreationModeChangeListener(this);
            controller = null;

            // The undo listener is only removed while a controller is bound, since a manager is
            // only registered during binding.
            removeUndoListener();
        }
    }

    private void removeUndoListener() {
        if (undoManager != null) {
            undoManager.removeOnUndoHistoryChangeListener(this);
            undoManager = null;
        }
    }

    // endregion

    // region Menu selection:

    @UiThread
    private void updatePickerItem() {
        if (controller == null) {
            return;
        }

        final boolean showPickerItem = this.controller.shouldDisplayPicker();
        final int annotationInspectorId = ViewIds.pspdf__annotation_creation_mode_inspector;
        final ToolbarMenuItem inspectorItem = findItemById(annotationInspectorId);
        // The icon is only rebuilt while the picker is shown; a hidden item keeps its last icon.
        if (inspectorItem != null && showPickerItem) {
            // Show the current color on the annotation inspector button.
            inspectorItem.setIcon(ToolbarIcons.createIcon(getContext(), iconColor, controller.getColor()));
        }
        setItemVisibility(annotationInspectorId, showPickerItem ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     Updates tool color based on the currently selected tool and the controller's color and thickness.
     */
    @UiThread
    private void updateToolColor() {
        if (controller == null) {
            return;
        }
        final AnnotationType currentActiveTool = this.controller.getActiveAnnotationTool();
        final AnnotationToolVariant currentActiveToolVariant = this.controller.getActiveAnnotationToolVariant();

        if (currentActiveTool == null || currentActiveToolVariant == null) {
            return;
        }
        final Integer id = findItemIdForTool(new Pair<>(currentActiveTool, currentActiveToolVariant));
        if (id == null) {
            return;
        }
        final List<ToolbarMenuItem> groupedMenuItems = getGroupedMenuItems();
        Integer groupId = null;
        for (ToolbarMenuItem groupedMenuItem : groupedMenuItems) {
            // A submenu button shows its default item, so the matching group button is colored as
            // well, and the last matching group wins.
            if (groupedMenuItem.getDefaultSelectedMenuItem() != null && (groupedMenuItem.getDefaultSelectedMenuItem().getId() == id)) {
                groupId = groupedMenuItem.getId();
            }
        }

        final ToolbarMenuItem item = findItemById(id);
        final ToolbarMenuItem submenuItem = groupId != null ? findItemById(groupId) : null;
        // Colorizable tools take the controller's current color and thickness, while the others
        // get their default color back.
        if (isColorizable(id)) {
            final int color = controller.getColor();
            final float thickness = controller.getThickness();
            if (item != null) {
                item.applyColor(color, thickness);
            }
            if (submenuItem != null) {
                submenuItem.applyColor(color, thickness);
            }
        } else {
            if (item != null) {
                item.resetColor();
            }
            if (submenuItem != null) {
                submenuItem.resetColor();
            }
        }
    }

    @UiThread
    private void updateSelectedTool() {
        if (controller == null) {
            return;
        }

        final AnnotationType currentActiveTool = controller.getActiveAnnotationTool();
        final AnnotationToolVariant currentActiveToolVariant = controller.getActiveAnnotationToolVariant();

        if (currentActiveTool == null || currentActiveToolVariant == null) {
            return;
        }

        // NONE deselects every item. An active tool with no matching item leaves the selection
        // unchanged.
        if (currentActiveTool == AnnotationType.NONE) {
            deselectAll();
        } else {
            final Integer id = findItemIdForTool(new Pair<>(currentActiveTool, currentActiveToolVariant));
            if (id != null) {
                final ToolbarMenuItem item = findItemById(id);
                if (item != null) {
                    selectItem(item);
                }
            }
        }
    }

    @UiThread
    private void updateUndoRedoState() {
        if (undoManager == null) {
            return;
        }
        Configuration config = null;
        if (controller != null) {
            config = controller.getConfiguration();
        }
        final boolean canEditAnnotations = (config == null || config.isAnnotationEditingEnabled());
        final boolean canAddAnnotations = (config == null || config.isAnnotationCommentingEnabled());
        final boolean canUndo = undoManager.canUndo();
        final boolean canRedo = undoManager.canRedo();

        // The undo/redo menu item uses the area that includes the undo and redo icon, which should be always enabled, unless there is nothing to undo/redo.
        setItemEnabled(ViewIds.pspdf__annotation_creation_mode_undo_menu, canUndo && canEditAnnotations || canRedo && canAddAnnotations);

        // Each child menu item, so undo and redo handle their own enable states and their display is based on the state of the parent.
        setItemEnabled(ViewIds.pspdf__annotation_creation_mode_undo, canUndo);
        setItemEnabled(ViewIds.pspdf__annotation_creation_mode_redo, canRedo);

        // This handles the display of the undo and redo icons in the combined drawable.
        undoRedoView.setUndoEnabled(canUndo);
        undoRedoView.setRedoEnabled(canRedo);
    }

    // endregion

    // region Controller state listener:

    @UiThread
    @Override
    public void onEnterAnnotationCreationMode(@NonNull final AnnotationCreationController controller) { }

    @UiThread
    @Override
    public void onExitAnnotationCreationMode(@NonNull final AnnotationCreationController controller) { }

    @UiThread
    @Override
    public void onChangeAnnotationCreationMode(@NonNull final AnnotationCreationController controller) {
        // A mode change keeps the user's selection state; only binding clears it.
        refreshMenu(false); // Don't reset the selection state.
    }

    @UiThread
    @Override
    public void onAnnotationCreationModeSettingsChange(@NonNull final AnnotationCreationController controller) {
        // A settings change only touches the picker and the active tool's color, without
        // rebuilding the menu.
        updatePickerItem();
        updateToolColor();
    }

    // endregion

    private void refreshMenu(final boolean clearSelection) {
        if (controller == null) {
            return;
        }

        updateUndoRedoState();
        updatePickerItem();
        if (clearSelection) {
            resetSelectionState();
        }
        updateSelectedTool();

        // Selection is reset first when a full rebuild asks for it and then updated. Colors are
        // applied last so they see the final default items.

        applyAnnotationColors(getGroupedMenuItems());
    }

    @Override
    @UiThread
    protected void onItemClicked(@NonNull final ToolbarMenuItem clickedItem) {
        Preconditions.checkState(controller != null, "Controller must be bind to the AnnotationCreationToolbar before menu clicks can be handled.");
        // The selection state is read from the clicked item itself, before a submenu is swapped
        // for its default item below.
        boolean isItemSelected = clickedItem.isItemSelected();

        // We don't need the submenu btn so we'll use the default mapped menu item.
        ToolbarMenuItem item = clickedItem.getDefaultSelectedMenuItem() != null ? clickedItem.getDefaultSelectedMenuItem() : clickedItem;
        if (!item.isEnabled()) {
            return;
        }
        if (item.getId() == ViewIds.pspdf__annotation_creation_mode_inspector) {
            controller.toggleAnnotationInspector();
        } else if (item == backItem) {
            controller.exitActiveMode();
        } else if (item.getId() == ViewIds.pspdf__annotation_creation_mode_undo || item.getId() == ViewIds.pspdf__annotation_creation_mode_undo_menu) {
            if (undoManager != null && undoManager.canUndo()) {
                undoManager.undo();
            }
        } else if (item.getId() == ViewIds.pspdf__annotation_creation_mode_redo) {
            if (undoManager != null && undoManager.canRedo()) {
                undoManager.redo();
            }
        } else {
            final Pair<AnnotationType, AnnotationToolVariant> tool = getToolForItemId(item.getId());

            if (tool != null) {
                AnnotationType type = tool.first;

                AnnotationToolVariant variant = tool.second;

                final AnnotationType currentActiveTool = controller.getActiveAnnotationTool();
                // Tapping an item mapped to NONE while no tool is active would not change the
                // mode, so it is ignored.
                if (currentActiveTool == AnnotationType.NONE && type == AnnotationType.NONE) {
                    return;
                }

                // Deselect tool if currently selected.
                if (type == controller.getActiveAnnotationTool() && variant.equals(controller.getActiveAnnotationToolVariant()) && isItemSelected) {
                    type = AnnotationType.NONE;
                }

                AnnotationToolVariant newToolVariant = type == AnnotationType.NONE ? AnnotationToolVariant.defaultVariant() : variant;
                controller.changeAnnotationCreationMode(type, newToolVariant);
            }
        }
    }

    @Override
    public void onUndoHistoryChange(@NonNull UndoManager undoManager) {
        updateUndoRedoState();
    }

    @Override
    public List<ToolbarMenuItem> arrangeItems(List<ToolbarMenuItem> list) {
        final List<Pair<AnnotationType, AnnotationToolVariant>> defaultItemOrder = ToolbarPositionResolver.getInstance(getContext()).getItemOrder();

        // Pick the default item of each submenu from the item order.
        for (ToolbarMenuItem menuItem : list) {
            if (!isSelectedInMenu(menuItem.getId(), list)) {
                continue;
            }
            updateDefaultSubMenuSelection(defaultItemOrder, menuItem);
        }
        // Coloring is deferred to the next animation frame and reads getGroupedMenuItems() at that
        // point rather than the list passed in here.
        postOnAnimation(this::refreshItemColors);
        return list;
    }

    private boolean isSelectedInMenu(int id, List<ToolbarMenuItem> menuItems) {
        if (getToolForItemId(id) != null) {
            return true;
        }

        ToolbarMenuItem parentItem = findMenuItem(id, menuItems);
        boolean isSelected = false;
        if (parentItem != null && parentItem.hasSubMenu() && parentItem.getSubMenuItems() != null) {
            for (ToolbarMenuItem item : parentItem.getSubMenuItems()) {
                // Each pass overwrites isSelected, so for a submenu the result is that of its last
                // child only. Children are checked recursively through their own submenus.
                isSelected = isSelectedInMenu(item.getId(), parentItem.getSubMenuItems());
            }

        }
        return isSelected;
    }

    private void refreshItemColors() {
        applyAnnotationColors(getGroupedMenuItems());
    }

    private void applyAnnotationColors(List<ToolbarMenuItem> list) {
        if (controller == null) {
            return;
        }

        for (ToolbarMenuItem item : list) {

            // Sub menu items.
            if (item.hasSubMenu()) {
                applyAnnotationColors(item.getSubMenuItems());
            }

            Pair<AnnotationType, AnnotationToolVariant> tool = null;
            if (item.hasSubMenu()) {
                ToolbarMenuItem defaultItem = item.getDefaultSelectedMenuItem();
                if (defaultItem != null && isColorizable(defaultItem.getId())) {
                    tool = getToolForItemId(defaultItem.getId());
                }
            } else if (isColorizable(item.getId())) {
                tool = getToolForItemId(item.getId());
            }

            if (tool != null) {
                // Colors come from the stored preferences for each tool and variant, not from the
                // controller's current color, so tools that are not active also show their own
                // color.
                final AnnotationPreferences preferences = controller.getAnnotationPreferences();

                item.applyColor(preferences.getColor(tool.first, tool.second), preferences.getThickness(tool.first, tool.second));
            } else {
                item.resetColor();
            }
        }
    }


    /**
     Update the default selected item in a sub menu.
     */
    private void updateDefaultSubMenuSelection(List<Pair<AnnotationType, AnnotationToolVariant>> defaultItemOrder, ToolbarMenuItem item) {
        List<ToolbarMenuItem> subMenuItems = item.getSubMenuItems();
        ToolbarMenuItem newDefaultSelectedItem = null;
        if (subMenuItems != null && !subMenuItems.isEmpty()) {
            int currentLowestIndex = Integer.MAX_VALUE;
            for (final ToolbarMenuItem childItem : subMenuItems) {
                Pair<AnnotationType, AnnotationToolVariant> tool = getToolForItemId(childItem.getId());
                // indexOf gives -1 for a null tool or a tool missing from the order, and such
                // children are skipped. For example, children at order indices 4, 1 and -1 make
                // the child at index 1 the default.
                int currentInsertIndex = defaultItemOrder.indexOf(tool);
                if (currentInsertIndex != -1 && currentInsertIndex < currentLowestIndex) {
                    currentLowestIndex = currentInsertIndex;
                    newDefaultSelectedItem = childItem;
                }
            }
            // If no child appears in the order, an existing default is kept, and only a submenu
            // without one falls back to its first child.
            if (newDefaultSelectedItem != null) {
                item.setDefaultSelectedMenuItem(newDefaultSelectedItem);
            } else if (item.getDefaultSelectedMenuItem() == null) {
                item.setDefaultSelectedMenuItem(subMenuItems.get(0));
            }
        }
    }

    private boolean isColorizable(int id) {
        return colorizableIds.contains(id);
    }
}
