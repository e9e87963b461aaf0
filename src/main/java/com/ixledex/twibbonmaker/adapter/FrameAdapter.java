package com.ixledex.twibbonmaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.twibbonmaker.FrameFavoriteActivity;
import com.ixledex.twibbonmaker.R;
import com.ixledex.twibbonmaker.model.Frame;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A grid of frames. A tap opens the frame in FrameFavoriteActivity through the FavoriteAdapter
 * statics and the "position" extra, which indexes the list shown at that moment.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {

    public final Context context;
    /**
     * The caller's own list, not a copy: the callers reverse it after handing it over.
     */
    public final ArrayList<Frame> allFrames;
    /**
     * allFrames itself, or the matches of the last FrameFilter.
     */
    public ArrayList<Frame> shownFrames;

    public FrameAdapter(Context context, ArrayList<Frame> frames) {
        this.context = context;
        this.allFrames = frames;
        this.shownFrames = frames;
    }

    /**
     * The same rule as FrameFavoriteActivity: anything but an http(s) URL is a path in assets.
     */
    public static String imageUrl(String image) {
        return image.startsWith("http") ? image : "file:///android_asset/" + image;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Frame frame = shownFrames.get(position);
        holder.title.setText(frame.title);
        Picasso.get().load(imageUrl(frame.image)).into(holder.image, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                Frame frame = shownFrames.get(position);
                FavoriteAdapter.frames = shownFrames;
                FavoriteAdapter.selectedImage = frame.image;
                FavoriteAdapter.selectedTitle = frame.title;
                Intent intent = new Intent(context, FrameFavoriteActivity.class);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownFrames.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgItem);
            title = itemView.findViewById(R.id.txtItem);
        }
    }
}
