package com.valbetec.valbetec;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.valbetec.valbetec.data.NamedCounter;

import java.util.ArrayList;

/**
 * The host activity must implement OnDrawerItemSelectedListener. It must also call setUp before
 * configuration changes or menu clicks reach this fragment.
 */
public class NavigationDrawerFragment
  extends Fragment
{
  protected DisplayImageOptions imageOptions;
  protected ImageLoaderConfiguration loaderConfig;
  protected ImageLoader imageLoader;
  private OnDrawerItemSelectedListener callbacks;
  ActionBarDrawerToggle drawerToggle;
  private DrawerLayout drawerLayout;
  private ListView drawerList;
  private View drawerContainer;
  private boolean restoredState;
  boolean drawerLearned;
  private int selectedPosition = 0;
  
  public NavigationDrawerFragment() {}

  /**
   * onCreate calls this before onCreateView and setUp, so drawerList and drawerLayout may still be
   * null; hence each guard. callbacks is already set then, because onAttach runs first.
   */
  final void selectItem(int paramInt)
  {
    this.selectedPosition = paramInt;
    if (this.drawerList != null) {
      this.drawerList.setItemChecked(paramInt, true);
    }
    if (this.drawerLayout != null) {
      this.drawerLayout.closeDrawer(this.drawerContainer);
    }
    if (this.callbacks != null) {
      this.callbacks.onDrawerItemSelected(paramInt);
    }
  }
  
  /**
   * Position 0 is an empty NamedCounter, which the default selectedPosition of 0 points at. count
   * holds a drawable resource id, not a count.
   */
  private ArrayList createItems() {
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(new NamedCounter());
   
    NamedCounter localNamedCounter2 = new NamedCounter();
    localNamedCounter2.key = "Perfil";
    localNamedCounter2.count = R.drawable.perfil;
    localArrayList.add(localNamedCounter2);
    
    new NamedCounter();
    NamedCounter localNamedCounter3 = new NamedCounter();
    localNamedCounter3.key = "Contato";
    localNamedCounter3.count = R.drawable.contato;
    localArrayList.add(localNamedCounter3);
    
    NamedCounter localNamedCounter4 = new NamedCounter();
    localNamedCounter4.key = "Logout";
    localNamedCounter4.count = R.drawable.logout;
    localArrayList.add(localNamedCounter4);
    
    return localArrayList;
  }
  
  private void setupActionBar() {
    ActionBar localActionBar = getActionBar2();
    localActionBar.setDisplayShowTitleEnabled(true);
    localActionBar.setNavigationMode(0);
  }
  
  private ActionBar getActionBar2()
  {
    return getActivity().getActionBar();
  }
  
  /**
   * paramInt is looked up with the activity's findViewById, so the activity's layout must already
   * be set.
   */
  public void setUp(int paramInt, DrawerLayout paramDrawerLayout)
  {
    this.drawerContainer = getActivity().findViewById(paramInt);
    this.drawerLayout = paramDrawerLayout;
    this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
    ActionBar localActionBar = getActionBar2();
    localActionBar.setDisplayHomeAsUpEnabled(true);
    localActionBar.setHomeButtonEnabled(true);
    this.drawerToggle = new NavigationDrawerToggle(this, getActivity(), this.drawerLayout, R.drawable.ic_drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    // Runs only when navigation_drawer_learned is false and no saved state was restored.
    if ((!this.drawerLearned) && (!this.restoredState)) {
      this.drawerLayout.openDrawer(this.drawerContainer);
    }
    this.drawerLayout.post(new NavigationDrawerRunnable(this));
    this.drawerLayout.setDrawerListener(this.drawerToggle);
  }
  
  public boolean isDrawerOpen()
  {
    boolean bool;
    // Returns false when setUp has not yet supplied a DrawerLayout.
    if ((this.drawerLayout == null) || (!this.drawerLayout.isDrawerOpen(this.drawerContainer))) {
      bool = false;
    } else {
      bool = true;
    }
    return bool;
  }
  
  public void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
    // fragment.
    setHasOptionsMenu(true);
  }
  
  public void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    try
    {
      this.callbacks = ((OnDrawerItemSelectedListener)paramActivity);
    }
    catch (ClassCastException localClassCastException)
    {
      throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
    }
  }
  
  /**
   * drawerToggle is created only in setUp, so setUp must have run before this and before
   * onOptionsItemSelected.
   */
  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
    this.drawerToggle.onConfigurationChanged(paramConfiguration);
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.drawerLearned = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);
    if (paramBundle != null)
    {
      // This key must match the one written in onSaveInstanceState.
      this.selectedPosition = paramBundle.getInt("selected_navigation_drawer_position");
      this.restoredState = true;
    }
    selectItem(this.selectedPosition);
  }
  
  public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater)
  {
    if ((this.drawerLayout != null) && (isDrawerOpen())) {
      setupActionBar();
    }
    super.onCreateOptionsMenu(paramMenu, paramMenuInflater);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).build();
    this.loaderConfig = new ImageLoaderConfiguration.Builder(getActivity()).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
      
      ImageLoader.getInstance().init(this.loaderConfig);
      this.imageLoader = ImageLoader.getInstance();
      
    this.drawerList = ((ListView) paramLayoutInflater.inflate(R.layout.fragment_navigation_drawer, paramViewGroup, false));
    this.drawerList.setOnItemClickListener(new NavigationDrawerItemClickListener(this));
    this.drawerList.setAdapter(new NavigationDrawerAdapter(this, createItems(), getActivity()));
    // Reapplies the position chosen in onCreate, which ran before the list existed.
    this.drawerList.setItemChecked(this.selectedPosition, true);
    return this.drawerList;
  }
  
  public void onDetach()
  {
    super.onDetach();
    // Once this is cleared, selections made after detach do not reach the old activity.
    this.callbacks = null;
  }
  
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    boolean bool;
    if (this.drawerToggle.onOptionsItemSelected(paramMenuItem)) {
      bool = true;
    } else {
      bool = super.onOptionsItemSelected(paramMenuItem);
    }
    return bool;
  }
  
  public void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    paramBundle.putInt("selected_navigation_drawer_position", this.selectedPosition);
  }
}
