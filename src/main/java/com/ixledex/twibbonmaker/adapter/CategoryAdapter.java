/*
 * Binds a list of Category items into a RecyclerView grid, reusing FrameAdapter.ViewHolder to hold
 * the image and title views of item_category. Each bound row loads its image with Picasso through
 * FrameAdapter.imageUrl. A tap writes the category title to the static selectedCategory and then
 * starts CategoryActivity, so the field is set before the activity starts and holds the last
 * tapped title across all instances.
 */
package com.ixledex.twibbonmaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.twibbonmaker.CategoryActivity;
import com.ixledex.twibbonmaker.R;
import com.ixledex.twibbonmaker.model.Category;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A grid of categories. A tap stores the category's title in selectedCategory and opens
 * CategoryActivity, which lists that category's frames.
 */
public class CategoryAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {

    /**
     * Static and shared by every adapter instance; null until the first tap, then the last tapped
     * title.
     */
    public static String selectedCategory;

    public final Context context;
    /**
     * The caller's own list, not a copy: the callers reverse it after handing it over.
     */
    public final ArrayList<Category> categories;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public FrameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameAdapter.ViewHolder holder, int position) {
        // Captured as final for the click listener. Each rebind replaces the listener, so a
        // recycled row reports the category it currently shows.
        final Category category = categories.get(position);
        holder.title.setText(category.title);
        Picasso.get().load(FrameAdapter.imageUrl(category.image)).into(holder.image, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCategory = category.title;
                context.startActivity(new Intent(context, CategoryActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
