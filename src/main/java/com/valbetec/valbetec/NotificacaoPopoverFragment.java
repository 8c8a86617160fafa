package com.valbetec.valbetec;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;

public class NotificacaoPopoverFragment
  extends Fragment
{
  protected ListView notificationList;
  protected ProgressBar progressBar;
  protected d_2 imageOptions;
  protected com.d.a.b.h loaderConfig;
  protected g_2 imageLoader;
  
  public NotificacaoPopoverFragment() {}
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.fragment_notificacao_popover, paramViewGroup, false);
    this.imageOptions = new f_2().a(R.drawable.ic_launcher).b(R.drawable.ic_empty).c(R.drawable.ic_error).a(true).b(true).c(true).a();
    this.loaderConfig = new com.d.a.b.j(getActivity()).a(3).a().a(com.d.a.b.a.h.LIFO).b().c();
      
      g_2.a().a(this.loaderConfig);
      this.imageLoader = g_2.a();
    // Both views are looked up before the task is created with this fragment, so they are set when
    // it starts.
    this.notificationList = ((ListView)localView.findViewById(R.id.listaPopover));
    this.progressBar = ((ProgressBar)localView.findViewById(R.id.progressPopover));
    // This runs on every view creation, so the list reloads whenever the view is rebuilt.
    new LoadNotificationsTask(this).execute(new Void[0]);
    return localView;
  }
}
