/*
 * Binds each UsuarioOnline in items to a partner-list row, reusing rows through a
 * PartnerItemHolder kept as the view tag. The id and country texts it fills are the ones
 * PartnerItemClickListener later reads to build the invite, and the flag image loads through the
 * activity's imageLoader with a fade-in on first display.
 */
package com.valbetec.valbetec;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valbetec.valbetec.data.UsuarioOnline;

import java.util.ArrayList;

public class PartnerListAdapter extends BaseAdapter{

	/**
	 * Raw list expected to contain only UsuarioOnline; other types fail the cast in getView.
	 */
	protected ArrayList items;
	final PrincipalActivity activity;
	protected ImageLoadingListener imageLoaderListener = new FlagFadeInImageListener();
	
	public PartnerListAdapter(PrincipalActivity activity, ArrayList items)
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
		// Returns the position, not the UsuarioOnline; read items directly to get row data.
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
		PartnerItemHolder holder = null;
		
		String baseURL = activity.getString(R.string.url_bandeira);
		
		// Inflate and attach a holder only for new rows; recycled rows already carry their holder.
		if(convertView == null)
		{
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.item_dialog_parceiro_list,parent,false);
			holder = new PartnerItemHolder(this);
			holder.idText = (TextView) convertView.findViewById(R.id.idItemDialogParceiro);
			holder.nameText = (TextView) convertView.findViewById(R.id.usuarioItemDialogParceiro);
			holder.countryText = (TextView) convertView.findViewById(R.id.paisItemDialogParceiro);
			holder.flagImage = (ImageView) convertView.findViewById(R.id.bandeiraItemDialogParceiro);
			convertView.setTag(holder);
		}else{
			holder = (PartnerItemHolder) convertView.getTag();
		}
		
	    
		UsuarioOnline usuarioOnline = (UsuarioOnline)items.get(position);
		
		Typeface type = Typeface.createFromAsset(activity.getAssets(),"fonts/Opificio.ttf");
		
		// host is shown as the partner id and token as the country, so these field roles must
		// match what the click listener reads.
		holder.idText.setText(usuarioOnline.host);
		holder.countryText.setText(usuarioOnline.token);
		holder.nameText.setText(usuarioOnline.user);
		
		
		holder.nameText.setTypeface(type);
		
		// The same token is turned into a country code for the flag file name, e.g. code XX gives
		// <url_bandeira>/XX.png.
		activity.imageLoader.displayImage(baseURL + "/" +activity.countryCode(usuarioOnline.token)+".png", holder.flagImage, activity.displayOptions,imageLoaderListener);
		
		return convertView;
	}
	
}
