/*
 * Binds each PinturaAoVivo in items to a row of the live list. getView reuses rows through a
 * LiveItemHolder stored as the view tag, reads the saved login preferences for the user's id and
 * name, and writes a query string into the info text that LiveItemClickListener later passes to
 * PintarActivity. The flag image loads asynchronously through the activity's imageLoader with a
 * FlagFadeInImageListener.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valbetec.valbetec.data.PinturaAoVivo;

import java.util.ArrayList;

public class LiveListAdapter extends BaseAdapter{

	/**
	 * Raw list expected to hold only PinturaAoVivo; any other element fails the cast in getView.
	 */
	protected ArrayList items;
	final PrincipalActivity activity;
	/**
	 * One listener per adapter, but the set of already-faded URIs it checks is static and shared.
	 */
	protected ImageLoadingListener imageLoaderListener = new FlagFadeInImageListener();
	
	public LiveListAdapter(PrincipalActivity activity,ArrayList items)
	{
		super();
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public int getCount()
	{
		return items.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		// Returns the position, not the PinturaAoVivo; read items directly to get row data.
		return position;
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LiveItemHolder holder = null;
		
		String baseURL = activity.getString(R.string.url_bandeira);
		
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// holder attached as tag; otherwise the holder from the earlier inflation is reused.
		if(convertView == null)
		{
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.item_dialog_aovivo_list,parent,false);
			holder = new LiveItemHolder(this);
			holder.infoText = (TextView) convertView.findViewById(R.id.urlItemDialogAoVivo);
			holder.userText = (TextView) convertView.findViewById(R.id.usuarioItemDialogAoVivo);
			holder.flagImage = (ImageView) convertView.findViewById(R.id.bandeiraItemDialogAoVivo);
			convertView.setTag(holder);
		}else{
			holder = (LiveItemHolder) convertView.getTag();
		}
		
	    
		PinturaAoVivo pinturaAoVivo = (PinturaAoVivo)items.get(position);
		
		Typeface type = Typeface.createFromAsset(activity.getAssets(),"fonts/Opificio.ttf");
		
		SharedPreferences login = activity.getSharedPreferences(activity.getString(R.string.preference_login), Context.MODE_PRIVATE);
		login.getBoolean("salvo",false);
        // A missing name or id falls back to "" and still produces the query keys, just with empty
        // values.
        String name = login.getString("usuario", "");
        login.getString("pais", "");
        String id = login.getString("id", "");
        
		// Masking keeps only the screen size bits of screenLayout, giving one of the
		// SCREENLAYOUT_SIZE constants.
		int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // only extra-large screens are reported as device 1
        int device = 2;
        if( size == Configuration.SCREENLAYOUT_SIZE_LARGE ) {
        } else if( size == Configuration.SCREENLAYOUT_SIZE_NORMAL ) {
        } else if( size == Configuration.SCREENLAYOUT_SIZE_SMALL ) {
        } else if( size == Configuration.SCREENLAYOUT_SIZE_XLARGE ) {
            device = 1;
        }
        
       
		// E.g.
		// id1=<vendor>&id2=<version>&id_usuario=<id>&nome=<usuario>&device=2&pais1=...&pais2=...;
		// the user's name is encoded, the ids and country codes are inserted as they are.
		holder.infoText.setText("id1="+pinturaAoVivo.vendor+"&id2="+pinturaAoVivo.version+"&id_usuario="+id+"&nome="+Uri.encode(name)+"&device="+String.valueOf(device)+"&pais1="+activity.countryCode(pinturaAoVivo.model)+"&pais2="+activity.countryCode(pinturaAoVivo.serial));
		holder.userText.setText(pinturaAoVivo.brand);
		
				
		holder.userText.setTypeface(type);
		
		// For example, if countryCode returns XX for the model field, the flag URL is
		// <url_bandeira>/XX.png.
		LiveListAdapter.this.activity.imageLoader.displayImage(baseURL + "/" +activity.countryCode(pinturaAoVivo.model)+".png", holder.flagImage, LiveListAdapter.this.activity.displayOptions,imageLoaderListener);
		
		return convertView;
	}
	
}
