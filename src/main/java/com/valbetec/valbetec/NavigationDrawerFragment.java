/*
 * Side drawer with four rows (a blank first row, then Perfil, Contato and Logout) that reports the
 * selected row to its host activity. onAttach requires the activity to implement
 * OnDrawerItemSelectedListener. onCreate restores or defaults the selection and reports it,
 * onCreateView builds the list, and the activity must then call setUp to wire the DrawerLayout and
 * the ActionBarDrawerToggle. The selected position is written to the instance-state bundle and
 * read back on recreation. The drawer opens by itself only while the "navigation_drawer_learned"
 * preference is false and no state was restored.
 */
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
import com.valbetec.valbetec.data.NavigationDrawerItem;

import java.util.ArrayList;

public class NavigationDrawerFragment
  extends Fragment
{
  protected DisplayImageOptions imageOptions;
  protected ImageLoaderConfiguration loaderConfig;
  protected ImageLoader imageLoader;
  /**
   * Holds the host activity from onAttach until onDetach clears it.
   */
  private OnDrawerItemSelectedListener callbacks;
  ActionBarDrawerToggle drawerToggle;
  private DrawerLayout drawerLayout;
  private ListView drawerList;
  private View drawerContainer;
  /**
   * Set only when onCreate receives saved state, which suppresses the automatic drawer opening in
   * setUp.
   */
  private boolean restoredState;
  /**
   * Loaded from the default shared preferences key "navigation_drawer_learned", false when the key
   * is absent.
   */
  boolean drawerLearned;
  private int selectedPosition = 0;
  
  public NavigationDrawerFragment() {}

  /**
   * Each step is null-checked because onCreate calls this before onCreateView has created
   * drawerList and before setUp has provided drawerLayout; at that point only selectedPosition is
   * stored and the callback fires.
   */
  final void selectItem(int position)
  {
    this.selectedPosition = position;
    if (this.drawerList != null) {
      this.drawerList.setItemChecked(position, true);
    }
    if (this.drawerLayout != null) {
      this.drawerLayout.closeDrawer(this.drawerContainer);
    }
    if (this.callbacks != null) {
      this.callbacks.onDrawerItemSelected(position);
    }
  }
  
  /**
   * Position 0 is an empty NavigationDrawerItem, which the default selectedPosition of 0 points at.
   */
  private ArrayList createItems() {
    ArrayList items = new ArrayList();
    items.add(new NavigationDrawerItem());
   
    NavigationDrawerItem perfil = new NavigationDrawerItem();
    perfil.label = "Perfil";
    perfil.icon = R.drawable.perfil;
    items.add(perfil);
    
    NavigationDrawerItem contato = new NavigationDrawerItem();
    contato.label = "Contato";
    contato.icon = R.drawable.contato;
    items.add(contato);
    
    NavigationDrawerItem logout = new NavigationDrawerItem();
    logout.label = "Logout";
    logout.icon = R.drawable.logout;
    items.add(logout);
    
    return items;
  }
  
  private void setupActionBar() {
    ActionBar actionBar = getActionBar();
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
  }
  
  private ActionBar getActionBar()
  {
    return getActivity().getActionBar();
  }
  
  /**
   * drawerId is looked up with the activity's findViewById, so the activity's layout must already
   * be set.
   */
  public void setUp(int drawerId, DrawerLayout drawerLayout)
  {
    // The drawer is opened right after the toggle is built but before setDrawerListener attaches
    // it, so the toggle is not notified of this opening.
    this.drawerContainer = getActivity().findViewById(drawerId);
    this.drawerLayout = drawerLayout;
    this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
    ActionBar actionBar = getActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    this.drawerToggle = new NavigationDrawerToggle(this, getActivity(), this.drawerLayout, R.drawable.ic_drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    if ((!this.drawerLearned) && (!this.restoredState)) {
      this.drawerLayout.openDrawer(this.drawerContainer);
    }
    // Posted to the drawer layout's message queue, so the runnable runs after the current layout
    // pass instead of inside setUp.
    this.drawerLayout.post(new NavigationDrawerRunnable(this));
    // Attaching the toggle as the drawer listener routes open, close and slide events to it.
    this.drawerLayout.setDrawerListener(this.drawerToggle);
  }
  
  public boolean isDrawerOpen()
  {
    // False before setUp has supplied a layout, so callers such as onCreateOptionsMenu work before
    // the drawer exists.
    return this.drawerLayout != null && this.drawerLayout.isDrawerOpen(this.drawerContainer);
  }
  
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);
  }
  
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    try
    {
      // onAttach runs before onCreate, so callbacks is already set when onCreate calls selectItem.
      this.callbacks = (OnDrawerItemSelectedListener) activity;
    }
    catch (ClassCastException e)
    {
      throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
    }
  }
  
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // drawerToggle is created in setUp, so setUp must have run before any configuration change
    // reaches this.
    this.drawerToggle.onConfigurationChanged(newConfig);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // A restored position of 0 and a fresh start look the same here; restoredState is what tells
    // them apart.
    this.drawerLearned = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);
    if (savedInstanceState != null)
    {
      this.selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
      this.restoredState = true;
    }
    // On a fresh start this reports position 0, the blank row, to the activity.
    selectItem(this.selectedPosition);
  }
  
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    // While the drawer is open, the action bar shows its title in standard navigation mode.
    if ((this.drawerLayout != null) && (isDrawerOpen())) {
      setupActionBar();
    }
    super.onCreateOptionsMenu(menu, inflater);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The loader is configured here, before the adapter that receives this fragment is created.
    this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).build();
    this.loaderConfig = new ImageLoaderConfiguration.Builder(getActivity()).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
      
      ImageLoader.getInstance().init(this.loaderConfig);
      this.imageLoader = ImageLoader.getInstance();
      
    this.drawerList = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    this.drawerList.setOnItemClickListener(new NavigationDrawerItemClickListener(this));
    this.drawerList.setAdapter(new NavigationDrawerAdapter(this, createItems(), getActivity()));
    // Checks the row chosen in onCreate, since selectItem ran there while drawerList was still
    // null.
    this.drawerList.setItemChecked(this.selectedPosition, true);
    return this.drawerList;
  }
  
  public void onDetach()
  {
    super.onDetach();
    this.callbacks = null;
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // The toggle gets the first chance, so the home button opens and closes the drawer instead of
    // reaching the activity.
    if (this.drawerToggle.onOptionsItemSelected(item)) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The key must match the one read in onCreate, or the selection resets to 0 on recreation.
    outState.putInt("selected_navigation_drawer_position", this.selectedPosition);
  }
}
