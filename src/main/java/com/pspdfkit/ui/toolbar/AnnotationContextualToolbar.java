/*
 * Builds and drives a toolbar of actions for whichever annotation an attached host has selected.
 * attach stores the host and registers the toolbar for annotation and editing-mode callbacks, and
 * sometimes for undo history changes. It then rebuilds the menu: buildMenuItems decides which
 * items exist, and updateItemStates and updateUndoRedoState set their enabled state, visibility
 * and icons. Clicks arrive in n, which dispatches on the item id to host actions such as delete,
 * editor, inspector, audio modes, undo, redo, copy, paste and share. The shared state is
 * annotationHost, undoManager, undoRedoControl and pendingAnnotationAction, and release clears all
 * of it.
 */
package com.pspdfkit.ui.toolbar;

import Le.h_2;
import Le.q_2;

import Ne.F_2;
import Ne.I_2;
import Ne.f_2;
import Ne.x_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.d2_2;
import com.pspdfkit.internal.dq;
import com.pspdfkit.internal.h5_2;
import com.pspdfkit.internal.i9_2;
import com.pspdfkit.internal.kk_2;
import com.pspdfkit.internal.t5_2;
import com.pspdfkit.internal.uf_2;
import com.pspdfkit.internal.ye_2;
import com.pspdfkit.ui.d1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives editing-mode, annotation-update and undo-history callbacks through the overrides at the
 * end of the class; most of them are empty, and only editing-mode changes rebuild the menu.
 */
public class AnnotationContextualToolbar extends j_2
    implements Ne.e_2.a_2, hg.a_2.d_2, ng.c_2 {

  /** The styled attributes we should use to configure this toolbar. */
  private static final int[] STYLE_ATTRS = q_2.c3;

  /** The style we should use to configure this toolbar. */
  private static final int DEFAULT_STYLE_ATTR = Le.d_2.d;

  /**
   * Both colors come from the theme in loadStyleAttributes and fall back to getDefaultIconsColor
   * and getDefaultIconsColorActivated; every item built here is given both.
   */
  private int iconColor;
  private int activatedIconColor;

  /**
   * Icon drawable ids, each overridable through the theme attributes read in loadStyleAttributes,
   * with a built-in fallback when the theme does not set one.
   */
  private int noteIconRes;
  private int deleteIconRes;
  private int inspectorIconRes;
  private int editIconRes;
  private int commentIconRes;
  private int copyIconRes;
  private int pasteIconRes;
  private int playAudioIconRes;
  private int redoIconRes;
  private int undoIconRes;
  private int recordAudioIconRes;

  /** The {@link fg.b_2} this toolbar is attached to. */
  @Nullable
  fg.b_2 annotationHost;

  /**
   * Created only inside addUndoRedoItems when undo is enabled, so it stays null until a build adds
   * the undo group; updateUndoRedoState checks for that.
   */
  private dq undoRedoControl;

  /**
   * Non-null only between registerUndoListener, when the configuration's A0() is true, and
   * unregisterUndoListener; while it is null, undo and redo clicks do nothing and undo states are
   * not updated.
   */
  @Nullable private ng.d_2 undoManager;
  /**
   * At most one is held at a time: a() is called on the old one before shareAnnotation replaces it
   * and again in release.
   */
  @Nullable private d2_2 pendingAnnotationAction;

  /**
   * initialize runs after the superclass constructor, so theme colors and icons are loaded before
   * any menu is built.
   */
  public AnnotationContextualToolbar(@NonNull Context context) {
    super(context);
    initialize(context);
  }

  /** Rebuilds the menu items for the current annotation host. */
  private void refreshMenuItems() {

    // Without a host, the current items are left exactly as they were.
    if (annotationHost == null) {
      // Nothing to do here without an annotation host.
      return;
    }

    // Build the new list of items.
    List<l_2> properties = buildMenuItems(annotationHost);

    // Override the current items with new ones.
    setMenuItems(properties);

    // The state updates run after setMenuItems because they act on items by their ids, and those
    // ids only exist once the new list is set.
    updateItemStates();
    updateUndoRedoState();

    A();
  }

  /**
   * Clearing the field, not just removing the listener, is what stops updateUndoRedoState and the
   * undo and redo click branches from using the old manager.
   */
  private void unregisterUndoListener() {
    if (undoManager != null) {
      undoManager.removeOnUndoHistoryChangeListener(this);
      undoManager = null;
    }
  }

  /**
   * Called only from attach; if the configuration's A0() is false, no listener is added and
   * undoManager stays null.
   */
  private void registerUndoListener() {
    if (annotationHost == null) {
      return;
    }

    d1_2 fragment = annotationHost.getFragment();
    // Determine if we need to listen to undo changes.
    if (fragment.getConfiguration().A0()) {
      undoManager = fragment.getUndoManager();
      undoManager.addOnUndoHistoryChangeListener(this);
    }
  }

  /**
   * False when nothing is selected and for FILE annotations, so those never get the undo and redo
   * group.
   */
  private boolean shouldShowUndoRedo() {
    return annotationHost != null
        && annotationHost.getCurrentlySelectedAnnotation() != null
        && annotationHost.getCurrentlySelectedAnnotation().S() != f_2.FILE;
  }

  /**
   * Decides only whether the share item exists; canShareSelectedAnnotation separately decides
   * whether it is enabled.
   */
  private boolean shouldShowShareButton() {
    return isTextSharingEnabled() || isFileSharingEnabled() || isImageSharingEnabled() || isSoundSharingEnabled();
  }

  /**
   * The feature flag alone is not enough: the selected annotation must also be of type FILE.
   */
  private boolean isFileSharingEnabled() {
    return isFeatureEnabled(gf.a_2.EMBEDDED_FILE_SHARING)
        && (annotationHost != null
            && annotationHost.getCurrentlySelectedAnnotation() != null
            && annotationHost.getCurrentlySelectedAnnotation().S() == f_2.FILE);
  }

  /**
   * The cast to I_2 runs only after S() equals STAMP, because && evaluates left to right and stops
   * at the first false operand.
   */
  private boolean isImageSharingEnabled() {
    return isFeatureEnabled(gf.a_2.IMAGE_SHARING)
        && (annotationHost != null
            && annotationHost.getCurrentlySelectedAnnotation() != null
            && annotationHost.getCurrentlySelectedAnnotation().S() == f_2.STAMP
            && ((I_2) annotationHost.getCurrentlySelectedAnnotation()).F0());
  }

  /**
   * Only FREETEXT and NOTE annotations can share text, each behind its own feature flag; every
   * other type, or no selection, gives false.
   */
  private boolean isTextSharingEnabled() {
    if (annotationHost != null) {
      Ne.b_2 annotationToShare = annotationHost.getCurrentlySelectedAnnotation();
      if (annotationToShare != null) {
        if (annotationToShare.S() == f_2.FREETEXT) {
          return isFeatureEnabled(gf.a_2.FREE_TEXT_ANNOTATION_SHARING);
        } else if (annotationToShare.S() == f_2.NOTE) {
          return isFeatureEnabled(gf.a_2.NOTE_ANNOTATION_SHARING);
        }
      }
    }
    return false;
  }

  private boolean isSoundSharingEnabled() {
    return isFeatureEnabled(gf.a_2.SOUND_SHARING)
        && (annotationHost != null
            && annotationHost.getCurrentlySelectedAnnotation() != null
            && annotationHost.getCurrentlySelectedAnnotation().S() == f_2.SOUND);
  }

  /**
   * True if any of the four kinds can actually be shared, which also needs extract permission and
   * real content.
   */
  private boolean canShareSelectedAnnotation() {
    return canShareText() || canShareFile() || canShareImage() || canShareSound();
  }

  /**
   * TextUtils.isEmpty treats both null and "" as empty. For example, a FREETEXT annotation whose
   * G() is empty shows the share item, but the item is disabled.
   */
  private boolean canShareText() {
    return isTextSharingEnabled()
        && hasExtractPermission()
        && (annotationHost != null
            && annotationHost.getCurrentlySelectedAnnotation() != null
            && !TextUtils.isEmpty(annotationHost.getCurrentlySelectedAnnotation().G()));
  }

  /**
   * The annotation must also return a non-null value from z0() once cast to Ne.o_2.
   */
  private boolean canShareFile() {
    return isFileSharingEnabled()
        && hasExtractPermission()
        && (annotationHost != null
            && annotationHost.getCurrentlySelectedAnnotation() != null
            && annotationHost.getCurrentlySelectedAnnotation().S() == f_2.FILE
            && ((Ne.o_2) annotationHost.getCurrentlySelectedAnnotation()).z0()
                != null);
  }

  /**
   * Needs no content check beyond isImageSharingEnabled, which already requires F0() on the stamp.
   */
  private boolean canShareImage() {
    return isImageSharingEnabled() && hasExtractPermission();
  }

  /**
   * The sound annotation also has to pass com.pspdfkit.document.sharing.o_2.y before it can be
   * shared.
   */
  private boolean canShareSound() {
    return isSoundSharingEnabled()
        && hasExtractPermission()
        && (annotationHost != null
            && annotationHost.getCurrentlySelectedAnnotation() != null
            && annotationHost.getCurrentlySelectedAnnotation().S() == f_2.SOUND
            && com.pspdfkit.document.sharing.o_2.y((F_2) annotationHost.getCurrentlySelectedAnnotation()));
  }

  /**
   * Returns false while the fragment has no document, so every share check fails until one is
   * loaded.
   */
  private boolean hasExtractPermission() {
    return annotationHost != null
        && annotationHost.getFragment().getDocument() != null
        && annotationHost
            .getFragment()
            .getDocument()
            .getPermissions()
            .contains(kf.b_2.EXTRACT);
  }

  /**
   * The enabled features are the set returned by n() on the fragment's configuration; without a
   * host, every feature counts as disabled.
   */
  private boolean isFeatureEnabled(@NonNull gf.a_2 feature) {
    return annotationHost != null
        && annotationHost.getFragment().getConfiguration().n().contains(feature);
  }

  /** Updates item states in current menu layout (color, activation state, and visibility). */
  private void updateItemStates() {

    // Update item states.
    if (annotationHost == null || annotationHost.getCurrentlySelectedAnnotation() == null) {
      // With no selection the items keep their previous state; buildMenuItems returns an empty
      // list in that case anyway.
      return;
    }

    // color picker button.
    l_2 properties = j(Le.j_2.m0);
    // The color item may be absent, for example on notes, sounds or instant comments, hence the
    // null check on every lookup here.
    if (properties != null) {
      if (annotationHost.shouldDisplayPicker()) {
        // The icon is rebuilt on every update from the state resource kk_2.a gives for the
        // selected annotation, so it follows changes to that annotation.
        boolean enabled = !annotationHost.getCurrentlySelectedAnnotation().W();
        int colorStateResId =
            kk_2.a(annotationHost.getCurrentlySelectedAnnotation());
        properties.setIcon(h5_2.a(getContext(), iconColor, colorStateResId));
        properties.setEnabled(enabled);
        properties.setVisibility(VISIBLE);
      } else {
        properties.setVisibility(GONE);
      }
    }

    // Remove button.
    l_2 removeProperties = j(Le.j_2.k0);
    if (removeProperties != null) {
      // The remove item stays visible but is disabled while the selected annotation's Z() is true.
      removeProperties.setEnabled(!annotationHost.getCurrentlySelectedAnnotation().Z());
    }

    // Share button.
    l_2 shareProperties = j(Le.j_2.q0);
    if (shareProperties != null) {
      // The share item can exist yet be disabled, for example when sharing is enabled for a note
      // but the note has no text.
      shareProperties.setEnabled(canShareSelectedAnnotation());
    }

    // Play audio button.
    View playAudioView = j(Le.j_2.n0);
    if (playAudioView != null) {
      // The host decides visibility each time; these items exist only for SOUND annotations,
      // because buildMenuItems adds them only there.
      if (annotationHost.shouldDisplayPlayAudioButton()) {
        playAudioView.setVisibility(VISIBLE);
      } else {
        playAudioView.setVisibility(GONE);
      }
    }

    // Record audio button.
    View recordAudioView = j(Le.j_2.o0);
    if (recordAudioView != null) {
      if (annotationHost.shouldDisplayRecordAudioButton()) {
        recordAudioView.setVisibility(VISIBLE);
      } else {
        recordAudioView.setVisibility(GONE);
      }
    }
  }

  /** Updates undo and redo items state in the menu. */
  private void updateUndoRedoState() {
    // Without an undo manager the undo items are never enabled or disabled here.
    if (undoManager == null) {
      return;
    }

    Xe.c_2 configuration = null;
    if (annotationHost != null) {
      configuration = annotationHost.getConfiguration();
    }

    // A null configuration counts as showing both undo and redo, as it does in addUndoRedoItems.
    boolean undoShown = configuration == null || configuration.A0();
    boolean redoShown = configuration == null || configuration.v0();
    boolean canUndo = undoManager.canUndo();
    boolean canRedo = undoManager.canRedo();

    // The group item is enabled if any shown action is available. For example, undo shown but
    // unavailable while redo is shown and available gives (true && false) || (true && true), which
    // is true.
    J(Le.j_2.g0, (undoShown && canUndo) || (redoShown && canRedo));
    J(Le.j_2.r0, canUndo);
    J(Le.j_2.p0, canRedo);

    // Null until a build adds the undo group; the control gets canUndo through b and canRedo
    // through a.
    if (undoRedoControl != null) {
      undoRedoControl.b(canUndo);
      undoRedoControl.a(canRedo);
    }
  }

  /**
   * Items are appended in a fixed order: undo and redo, edit or comment, color, note, audio,
   * share, remove, copy, paste. This list order is what setMenuItems receives.
   */
  private List<l_2> buildMenuItems(@NonNull fg.b_2 host) {
    Context context = getContext();
    Ne.b_2 selectedAnnotation = host.getCurrentlySelectedAnnotation();
    d1_2 fragment = host.getFragment();

    // The capacity of 4 is only an initial size; the list grows as needed.
    List<l_2> properties = new ArrayList<>(4);

    // An empty list clears the toolbar's items when nothing is selected.
    if (selectedAnnotation == null) {
      return properties;
    }

    final boolean inkErasureEnabled;
    {
      // The object's d() and s() are both read while holding its monitor, so no other thread
      // synchronized on it can act between the two reads.
      i9_2 bitmapPool = uf_2.j();
      synchronized (bitmapPool) {
        inkErasureEnabled =
            !bitmapPool.d() && bitmapPool.s();
      }
    }

    // When this flag is set and the annotation's d0() is true, the toolbar offers only the remove
    // item and skips every other check.
    if (inkErasureEnabled && selectedAnnotation.d0()) {
      // Only the remove button is offered in this case.
      properties.add(
          l_2.e(
              context,
              Le.j_2.k0,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(context, deleteIconRes),
              ye_2.a(context, Le.o_2.z0, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false));
      return properties;
    }

    // The configuration may be null; addUndoRedoItems treats null as both undo and redo enabled.
    Xe.c_2 configuration = host.getConfiguration();
    // When true, the color, share, remove, copy and paste items are left out, and the edit and
    // note items switch to the comment icon and text.
    boolean hasInstantComments = selectedAnnotation.L().hasInstantComments();

    // Undo/Redo group.
    if (shouldShowUndoRedo()) {
      addUndoRedoItems(context, configuration, properties);
    }

    // Edit/Comment button.
    if (shouldShowEditButton(fragment, selectedAnnotation)) {
      int iconRes = editIconRes;
      int text = Le.o_2.N1;
      if (hasInstantComments) {
        iconRes = commentIconRes;
        text = Le.o_2.M2;
      }

      l_2 editComment =
          l_2.e(
              context,
              Le.j_2.h0,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes),
              ye_2.a(context, text, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false);
      // Marks the edit item as preferring its own slot on the toolbar rather than a place inside a
      // submenu, when the toolbar allows it.
      editComment.setDisplayOutsideOfSubmenuIfPossible(true);
      properties.add(editComment);
    }
    // Color.
    if (!hasInstantComments
        && selectedAnnotation.S() != f_2.NOTE
        && selectedAnnotation.S() != f_2.SOUND) {
      // Notes and sounds get no color item, so updateItemStates finds nothing under that id for
      // them.
      l_2 colorProperties =
          l_2.e(
              context,
              Le.j_2.m0,
              h5_2.a(context, iconColor, activatedIconColor),
              ye_2.a(context, Le.o_2.E1, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false);
      // Tinting is off because the icon is itself built from the icon colors, and updateItemStates
      // later replaces it with a state-based version.
      colorProperties.setTintingEnabled(false);
      properties.add(colorProperties);
    }

    // Edit button.
    if (selectedAnnotation.S() == f_2.NOTE) {
      // Uses id l0, which n routes the same way as the color item; showEditorOrInspector always
      // opens the editor for notes, so this item never toggles the inspector.
      int iconRes = noteIconRes;
      int text = Le.o_2.C1;
      if (hasInstantComments) {
        iconRes = commentIconRes;
        text = Le.o_2.M2;
      }

      l_2 properties1 =
          l_2.e(
              context,
              Le.j_2.l0,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes),
              ye_2.a(context, text, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false);
      properties.add(properties1);
    }

    // Audio group.
    if (selectedAnnotation.S() == f_2.SOUND) {
      // Both audio items are always added for sounds; updateItemStates then shows or hides each
      // one according to the host.
      l_2 playAudio =
          l_2.e(
              context,
              Le.j_2.n0,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(context, playAudioIconRes),
              ye_2.a(context, Le.o_2.Y, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false);
      playAudio.setDisplayOutsideOfSubmenuIfPossible(true);
      properties.add(playAudio);
      l_2 recordAudio =
          l_2.e(
              context,
              Le.j_2.o0,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(context, recordAudioIconRes),
              ye_2.a(context, Le.o_2.Z, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false);
      recordAudio.setDisplayOutsideOfSubmenuIfPossible(true);
      properties.add(recordAudio);
    }
    // Share button.
    if (!hasInstantComments && shouldShowShareButton()) {
      // The share item uses the inspector icon resource.
      l_2 shareMenuItem =
          l_2.e(
              context,
              Le.j_2.q0,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(context, inspectorIconRes),
              ye_2.a(context, Le.o_2.k4, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false);
      shareMenuItem.setDisplayOutsideOfSubmenuIfPossible(true);
      properties.add(shareMenuItem);
    }
    // Remove button.
    if (!hasInstantComments && shouldShowRemoveButton()) {
      // FILE annotations never get this item, because shouldShowRemoveButton excludes them.
      properties.add(
          l_2.e(
              context,
              Le.j_2.k0,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(context, deleteIconRes),
              ye_2.a(context, Le.o_2.z0, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false));
    }
    // Copy (and paste) button.
    if (!hasInstantComments && canCopy()) {
      // Copy and paste sit on the START side, while every other item here uses END.
      properties.add(
          l_2.e(
              context,
              Le.j_2.i0,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(context, copyIconRes),
              ye_2.a(context, Le.o_2.t0, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.START,
              false));

      // Paste is only offered together with copy, so canCopy being false hides paste even when
      // canPaste would pass.
      if (canPaste()) {
        properties.add(
            l_2.e(
                context,
                Le.j_2.j0,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(context, pasteIconRes),
                ye_2.a(context, Le.o_2.y0, null),
                iconColor,
                activatedIconColor,
                l_2.b_2.START,
                false));
      }
    }

    return properties;
  }

  /**
   * Adds nothing when a non-null configuration has A0() false; redo is checked only inside that
   * branch, so redo never appears without undo.
   */
  private void addUndoRedoItems(
      @NonNull Context context, @Nullable Xe.c_2 configuration, @NonNull List<l_2> properties) {
    if (configuration == null || configuration.A0()) {
      properties.add(
          l_2.e(
              context,
              Le.j_2.r0,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(context, undoIconRes),
              ye_2.a(context, Le.o_2.P4, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false));

      if (configuration == null || configuration.v0()) {
        properties.add(
            l_2.e(
                context,
                Le.j_2.p0,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(context, redoIconRes),
                ye_2.a(context, Le.o_2.V3, null),
                iconColor,
                activatedIconColor,
                l_2.b_2.END,
                false));
      }

      // Replaced on every rebuild that reaches here, and given the same two flags as the items
      // above.
      undoRedoControl =
          new dq(
              context,
              configuration == null || configuration.A0(),
              configuration == null || configuration.v0(),
              undoIconRes,
              redoIconRes);

      // This child reuses undo's id r0, and the submenu uses g0; n treats both ids as undo.
      l_2 undoRedoChildMenu =
          l_2.e(
              context,
              Le.j_2.r0,
              undoRedoControl,
              ye_2.a(context, Le.o_2.P4, null),
              iconColor,
              activatedIconColor,
              l_2.b_2.END,
              false);
      l_2 undoSubmenu =
          l_2.c(
              Le.j_2.g0,
              l_2.b_2.END,
              false,
              new ArrayList<l_2>(),
              undoRedoChildMenu);
      // The group neither opens on click nor closes when a child is clicked, so both actions stay
      // in reach.
      undoSubmenu.setOpenSubmenuOnClick(false);
      undoSubmenu.setCloseSubmenuOnItemClick(false);

      properties.add(undoSubmenu);

      // Syncs the new control with canUndo and canRedo at once; it does nothing if no undo manager
      // is registered.
      updateUndoRedoState();
    }
  }

  /**
   * The attributes are resolved against the theme with DEFAULT_STYLE_ATTR as the default style;
   * every read has a fallback, so a theme without these attributes still yields usable colors and
   * icons.
   */
  private void loadStyleAttributes(@NonNull Context context) {
    TypedArray a =
        context
            .getTheme()
            .obtainStyledAttributes(null, STYLE_ATTRS, DEFAULT_STYLE_ATTR, 0);

    iconColor =
        a.getColor(
            q_2.j3,
            getDefaultIconsColor());
    activatedIconColor =
        a.getColor(
            q_2.k3,
            getDefaultIconsColorActivated());
    noteIconRes =
        a.getResourceId(
            q_2.i3, h_2.J);
    deleteIconRes =
        a.getResourceId(
            q_2.h3, h_2.F);
    inspectorIconRes =
        a.getResourceId(
            q_2.o3, h_2.G0);
    editIconRes =
        a.getResourceId(
            q_2.e3, h_2.z0);
    commentIconRes =
        a.getResourceId(
            q_2.d3, h_2.b0);
    copyIconRes =
        a.getResourceId(
            q_2.f3, h_2.D);
    pasteIconRes =
        a.getResourceId(
            q_2.g3, h_2.E);
    undoIconRes =
        a.getResourceId(
            q_2.p3, h_2.Y0);

    redoIconRes =
        a.getResourceId(
            q_2.n3, h_2.y0);
    playAudioIconRes =
        a.getResourceId(
            q_2.l3, h_2.q0);
    recordAudioIconRes =
        a.getResourceId(
            q_2.m3, h_2.w0);

    // A TypedArray must be recycled after use; nothing may read from it after this call.
    a.recycle();
  }

  /**
   * Needs the configuration's l0(), a selection, and approval from the a() check of the object
   * uf_2.d() returns.
   */
  private boolean canCopy() {
    return annotationHost != null
        && annotationHost.getFragment().getConfiguration().l0()
        && annotationHost.getCurrentlySelectedAnnotation() != null
        && uf_2.d()
            .a(annotationHost.getCurrentlySelectedAnnotation());
  }

  /**
   * Paste needs a selection whose Z() and W() are both false.
   */
  private boolean canPaste() {
    return annotationHost != null
        && annotationHost.getCurrentlySelectedAnnotation() != null
        && !annotationHost.getCurrentlySelectedAnnotation().Z()
        && !annotationHost.getCurrentlySelectedAnnotation().W();
  }

  private boolean shouldShowRemoveButton() {
    return annotationHost != null
        && annotationHost.getCurrentlySelectedAnnotation() != null
        && annotationHost.getCurrentlySelectedAnnotation().S() != f_2.FILE;
  }

  /**
   * The annotation type must support the ANNOTATION_NOTE property. Beyond that, either kk_2.n must
   * accept the annotation, or it must be FREETEXT and the b() check on the fragment configuration
   * must pass.
   */
  private boolean shouldShowEditButton(d1_2 fragment, Ne.b_2 annotation) {
    boolean editorAppropriateForAnnotationType =
        fragment
            .getAnnotationConfiguration()
            .isAnnotationPropertySupported(
                annotation.S(), Qe.n_2.ANNOTATION_NOTE);

    return (kk_2.n(annotation)
            && editorAppropriateForAnnotationType)
        || (annotation.S() == f_2.FREETEXT
            && editorAppropriateForAnnotationType
            && uf_2.j()
                .b(fragment.getConfiguration()));
  }

  /** Detach from all the data and unregister any listeners. */
  public void release() {
    // Listeners are removed before the host is cleared, because the annotation manager is reached
    // through the host. Repeated calls are harmless because of the null checks.
    if (annotationHost != null) {
      annotationHost.getAnnotationManager().removeOnAnnotationUpdatedListener(this);
      annotationHost.getAnnotationManager().removeOnAnnotationEditingModeChangeListener(this);
      annotationHost = null;

      unregisterUndoListener();
    }

    // The pending share action gets a() even when no host is attached.
    if (pendingAnnotationAction != null) {
      pendingAnnotationAction.a();
      pendingAnnotationAction = null;
    }
  }

  /** Binds this toolbar to the given annotation host and registers its listeners. */
  public void attach(@NonNull fg.b_2 annotationHost) {
    // Call release before switching hosts, because attach does not remove listeners from a
    // previous host. The host is stored first so registerUndoListener and refreshMenuItems can see
    // it.
    this.annotationHost = annotationHost;
    annotationHost.getAnnotationManager().addOnAnnotationUpdatedListener(this);
    annotationHost.getAnnotationManager().addOnAnnotationEditingModeChangeListener(this);
    registerUndoListener();
    refreshMenuItems();
  }

  /** Check if this toolbar has an annotation host to work with. */
  @Override
  public boolean s() {
    return annotationHost != null;
  }

  /**
   * Clicks dispatch on item id; ids not matched explicitly fall through to the copy and paste
   * branch at the end.
   */
  @Override
  protected void n(l_2 item) {
    // Change the item if the currently clicked one is a submenu and it has a default item
    // (usually the currently selected one).
    if (item.getDefaultSelectedMenuItem() != null) {
      // For a submenu with a default item, the click acts as a click on that item, so both ids
      // must be handled.
      item = item.getDefaultSelectedMenuItem();
    }

    // Ignore clicks without an annotation host or on disabled items.
    if (item == null || annotationHost == null || !item.isEnabled()) {
      return;
    }

    final int itemId = item.getId();
    // The id of the b field exits the active mode and skips every other branch.
    if (itemId == b.getId()) {
      annotationHost.exitActiveMode();
      return;
    } else if (itemId == Le.j_2.l0 || itemId == Le.j_2.m0) {
      showEditorOrInspector(false);
    } else if (itemId == Le.j_2.h0) {
      showEditorOrInspector(true);
    } else if (itemId == Le.j_2.q0) {
      shareAnnotation();
    } else if (itemId == Le.j_2.k0) {
      annotationHost.deleteCurrentlySelectedAnnotation();
    } else if (itemId == Le.j_2.r0 || itemId == Le.j_2.g0) {
      if (undoManager != null && undoManager.canUndo()) {
        undoManager.undo();
      }
    } else if (itemId == Le.j_2.p0) {
      if (undoManager != null && undoManager.canRedo()) {
        undoManager.redo();
      }
    } else if (itemId == Le.j_2.n0) {
        annotationHost.enterAudioPlaybackMode();
    } else if (itemId == Le.j_2.o0) {
        annotationHost.enterAudioRecordingMode();
    } else {
      // Copy and paste need both a selection and a paste manager; if either is missing, the click
      // is ignored.
      @Nullable Ne.b_2 selectedAnnotation = annotationHost.getCurrentlySelectedAnnotation();
      @Nullable t5_2 pasteManager = annotationHost.getFragment().getInternal().getPasteManager();
      if (selectedAnnotation != null && pasteManager != null) {
        if (itemId == Le.j_2.i0) {
          // After copying, exitEditMode is handed to C; paste calls B with no callback, so the
          // edit mode stays active after pasting.
          pasteManager
              .a(selectedAnnotation)
              .C(this::exitEditMode);
        } else if (item.getId() == Le.j_2.j0) {
          pasteManager
              .b(selectedAnnotation)
              .B();
        }
      }
    }
  }

  /**
   * Reads annotationHost when it runs, not when the callback was created, so it does nothing once
   * the host has been cleared.
   */
  private void exitEditMode() {
    if (annotationHost != null) {
      annotationHost.exitActiveMode();
    }
  }

  private void shareAnnotation() {
    if (annotationHost == null) {
      return;
    }

    Ne.b_2 annotation = annotationHost.getCurrentlySelectedAnnotation();
    if (annotation == null) {
      return;
    }

    // Checks permission and content again at click time; a() is called on the previous pending
    // action before a new one is created and b() is called on it.
    if (canShareSelectedAnnotation()) {
      if (pendingAnnotationAction != null) {
        pendingAnnotationAction.a();
      }
      pendingAnnotationAction =
          d2_2.a(annotationHost.getFragment(), annotation);
      pendingAnnotationAction.b();
    }
  }

  /**
   * ignoreColorTask is true only for the edit or comment item, which opens the editor for any
   * type; with false, a non-note toggles the inspector. For example, clicking color on a FREETEXT
   * annotation toggles the inspector, while clicking edit on it opens the editor.
   */
  private void showEditorOrInspector(boolean ignoreColorTask) {
    if (annotationHost == null) {
      return;
    }

    Ne.b_2 annotation = annotationHost.getCurrentlySelectedAnnotation();
    if (annotation == null) {
      return;
    }

    // Notes always use the editor.
    if (annotation.S() == f_2.NOTE) {
      // The cast relies on the S() check just above it.
      x_2 note = (x_2) annotation;
      annotationHost.showAnnotationEditor(note);
    } else if (ignoreColorTask) {
      annotationHost.showAnnotationEditor(annotation);
    } else {
      annotationHost.toggleAnnotationInspector();
    }
  }

  /**
   * Colors must be loaded before they are applied to the b field's icon and to the drag button.
   */
  private void initialize(@NonNull Context context) {
    setId(Le.j_2.c0);
    loadStyleAttributes(context);
    b.setIconColor(iconColor);
    setDragButtonColor(iconColor);
    setMenuItemGroupingRule(new kg.c_2(getContext()));
  }

  /**
   * Takes the new host without moving listeners or the undo registration to it, then rebuilds the
   * items for its selection.
   */
  @Override
  public void onChangeAnnotationEditingMode(@NonNull fg.b_2 host) {
    annotationHost = host;
    refreshMenuItems();
  }

  @Override
  public void onEnterAnnotationEditingMode(@NonNull fg.b_2 host) {}

  @Override
  public void onExitAnnotationEditingMode(@NonNull fg.b_2 host) {}

  @Override
  public void onAnnotationCreated(@NonNull Ne.b_2 annotation) {}

  @Override
  public void onAnnotationZOrderChanged(int pageIndex, @NonNull List<Ne.b_2> oldOrder, @NonNull List<Ne.b_2> newOrder) {}

  /**
   * Only refreshes the state of existing items; which items exist changes only on an editing-mode
   * change or on attach.
   */
  @Override
  public void onAnnotationUpdated(@NonNull Ne.b_2 annotation) {
    // If currently selected annotation has been changed some of its properties have to be updated.
    updateItemStates();
  }

  @Override
  public void onAnnotationRemoved(@NonNull Ne.b_2 annotation) {}

  /**
   * The manager passed in is ignored; updateUndoRedoState uses the stored undoManager.
   */
  @Override
  public void a(@NonNull ng.d_2 undoManager) {
    updateUndoRedoState();
  }
}
