/*
 * Shop products are appended to listProducts through addAll, and each is shown in the item_present
 * layout and holder borrowed from PresentsAdapter. The picture is the product's first image. A tap
 * hands the bound product to the listener given at construction, and that listener decides what
 * follows. No method here removes or replaces products, so the list only grows.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.WooCommerceProductsAPIResponseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's products as a grid of image and name; a tap goes to the listener.
 */
public class ProductsForPresentsAdapter extends RecyclerView.Adapter<PresentsAdapter.PresentViewHolder> {

    public interface OnProductsClickListener {
        void onProductClick(WooCommerceProductsAPIResponseItem wooCommerceProductsAPIResponseItem);
    }

    public final Context context;
    public final OnProductsClickListener onProductsClickListener;
    public final List<WooCommerceProductsAPIResponseItem> listProducts = new ArrayList<>();

    public ProductsForPresentsAdapter(Context context, OnProductsClickListener onProductsClickListener) {
        this.context = context;
        this.onProductsClickListener = onProductsClickListener;
    }

    /**
     * Appends and never replaces: passing the same products twice shows them twice. Every row is
     * redrawn afterwards.
     */
    public void addAll(List<WooCommerceProductsAPIResponseItem> list) {
        listProducts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public PresentsAdapter.PresentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresentsAdapter.PresentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_present, parent, false));
    }

    @Override
    public void onBindViewHolder(PresentsAdapter.PresentViewHolder holder, int position) {
        WooCommerceProductsAPIResponseItem product = listProducts.get(position);
        holder.tvName.setText(product.getName());
        // The shared layout has a price field that products leave empty. It is hidden on every
        // bind, so no row shows it.
        holder.tvPrice.setVisibility(View.GONE);
        // A null or empty image list gives a null model, which leaves the row on its placeholder
        // instead of failing the bind.
        String image = product.getImages() == null || product.getImages().isEmpty() ? null : product.getImages().get(0).getSrc();
        Glide.with(context).load(image).placeholder(R.drawable.ic_present_white).into(holder.ivPresent);
        // The lambda captures this position's product, so a recycled row reports the product it
        // shows now.
        holder.itemView.setOnClickListener(v -> onProductsClickListener.onProductClick(product));
    }

    @Override
    public int getItemCount() {
        return listProducts.size();
    }
}
