/*
 * Popover fragment that lists notifications. Each onCreateView inflates the layout, sets up the
 * shared ImageLoader, keeps the list and progress bar in protected fields and then starts
 * LoadNotificationsTask with this fragment.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class NotificacaoPopoverFragment
  extends Fragment
{
  protected ListView notificationList;
  protected ProgressBar progressBar;
  protected DisplayImageOptions imageOptions;
  protected ImageLoaderConfiguration loaderConfig;
  protected ImageLoader imageLoader;
  
  public NotificacaoPopoverFragment() {}
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_notificacao_popover, container, false);
    // Display options are built here for code that uses this fragment; the configuration below
    // reinitialises the process-wide ImageLoader singleton.
    this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).build();
    this.loaderConfig = new ImageLoaderConfiguration.Builder(getActivity()).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
      
      ImageLoader.getInstance().init(this.loaderConfig);
      this.imageLoader = ImageLoader.getInstance();
    // The list and progress bar are assigned before the task starts, so they are set when
    // LoadNotificationsTask runs.
    this.notificationList = ((ListView)view.findViewById(R.id.listaPopover));
    this.progressBar = ((ProgressBar)view.findViewById(R.id.progressPopover));
    // A new task starts on every view creation, including when the fragment's view is recreated.
    new LoadNotificationsTask(this).execute(new Void[0]);
    return view;
  }
}
