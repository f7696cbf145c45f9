/*
 * Shows the pictures in list with Glide and, while fewer than selectMax are shown, one extra cell
 * after them that calls the add-picture listener. getItemCount and onBindViewHolder agree on this
 * layout: position list.size() is the add cell and every lower position is a picture. setList only
 * swaps the reference, so the caller must refresh the adapter after it.
 */
package com.synerix.xiaov.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.synerix.xiaov.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片九宫格，未达上限时最后一格为添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 0, in which case getItemCount equals list.size() and no add cell appears; set it
     * before the grid is shown.
     */
    private int selectMax;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // E.g. with selectMax 9, four pictures give 5 cells, and nine pictures give 9 cells with
        // no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == list.size()) {
            holder.img.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            holder.add.setVisibility(View.GONE);
            holder.img.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getPath()).centerCrop().into(holder.img);
            // getAdapterPosition reads the position at tap time, so it stays correct after items
            // shift; picture taps require setOnItemClickListener to have been called.
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getAdapterPosition(), v));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        View add;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.fiv);
            add = view.findViewById(R.id.add);
        }
    }
}
