/*
 * The outer class cannot be instantiated and serves only to hold the note-photo row's holder. That
 * holder finds the photo and its options icon once per row, using the same ids as the plain photo
 * row.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;

/**
 * The photo grid of UserPhotosForNotesActivity is AdapterHolder's notes type; this holds its row.
 */
public final class UserPhotosForNotesAdapter {

    /**
     * Private and never called, so no instance of the outer class can exist.
     */
    private UserPhotosForNotesAdapter() {
    }

    public static class UserPhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivPhoto;
        public final ImageView ivOptions;

        public UserPhotoViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.ivPhoto);
            ivOptions = view.findViewById(R.id.ivOptions);
        }
    }
}
