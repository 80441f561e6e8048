/*
 * Abstract base for the main screen layout. It exposes the drawer, fragment container, list, tabs,
 * a button and two included layouts as their own bindings. It also holds three nullable Boolean
 * states and two click listeners for subclasses.
 */
package ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding2 extends ViewDataBinding {
   public final ImageButton button;
   public final WindowInsetsDrawerLayout drawerLayout;
   public final FragmentContainerView fragmentContainer;
   /**
    * includedBinding and includedToolbar are child bindings of included layouts, so their views
    * are reached through those bindings rather than directly.
    */
   public final IconTextBinding includedBinding;
   public final RecyclerView recyclerView;
   public final TabLayout tabLayout;
   public final FilterSelectionBinding includedToolbar;
   protected Boolean mFirst;
   protected OnClickListener mListenerA;
   protected OnClickListener mListenerB;
   protected Boolean mSecond;
   protected Boolean mThird;

   protected MainBinding2(Object bindingComponent, View root, int localFieldCount, ImageButton button, WindowInsetsDrawerLayout drawerLayout, FragmentContainerView fragmentContainer, IconTextBinding includedBinding, RecyclerView recyclerView, TabLayout tabLayout, FilterSelectionBinding includedToolbar) {
      super(bindingComponent, root, localFieldCount);
      this.button = button;
      this.drawerLayout = drawerLayout;
      this.fragmentContainer = fragmentContainer;
      this.includedBinding = includedBinding;
      this.recyclerView = recyclerView;
      this.tabLayout = tabLayout;
      this.includedToolbar = includedToolbar;
   }

   public abstract void setFirst(Boolean first);

   public abstract void setSecond(Boolean second);

   public abstract void setThird(Boolean third);
}
