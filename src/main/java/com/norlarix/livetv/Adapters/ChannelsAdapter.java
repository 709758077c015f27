/*
 * Binds a list of channels to grid cells that each show only a thumbnail image. Each cell's image
 * passes its channel's HLS link to the OnChannelSelected callback given to the constructor.
 * Thumbnails load through Glide, center-cropped, either as a full URL or relative to
 * AppConstants.IMAGE_BASE_URL, depending on whether the channel has an id.
 */
package com.norlarix.livetv.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlarix.livetv.Listeners.OnChannelSelected;
import com.norlarix.livetv.Model.Channel;
import com.norlarix.livetv.Networking.AppConstants;
import com.norlarix.livetv.R;

import java.util.ArrayList;

public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ViewHolder> {
    public Context context;
    /**
     * The list is held by reference, not copied, and the item count and every bind read it
     * directly.
     */
    public ArrayList<Channel> data;
    OnChannelSelected onChannelSelected;

    public ChannelsAdapter(Context context, ArrayList<Channel> data, OnChannelSelected onChannelSelected) {
        this.context = context;
        this.data = data;
        this.onChannelSelected = onChannelSelected;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the image reacts to taps. The listener is set again on each bind, so a recycled
        // holder passes the link of the item it now shows.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChannelSelected.onChannelSelected(data.get(position).getHlsLink());
            }
        });

         // With a null id, the thumbnail is loaded as a complete URL. Otherwise it is a path
         // appended to IMAGE_BASE_URL.
         if(data.get(position).getId()==null){
             Glide.with(context).load(data.get(position).getThumbnail()).apply(new RequestOptions().centerCrop()).into(holder.image);
         }else{
             Glide.with(context).load(AppConstants.IMAGE_BASE_URL+data.get(position).getThumbnail()).apply(new RequestOptions().centerCrop()).into(holder.image);
         }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

         ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
