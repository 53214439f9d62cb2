/*
 * Renders a drawer section header row. onCreateViewHolder inflates the title layout and keeps its
 * text view in a ViewHolder. onBindViewHolder copies the model's title into that view whenever a
 * row is bound or reused.
 */
package com.zendavel.pa.ui.home.houseParty.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendavel.pa.R;
import com.zendavel.pa.ui.home.houseParty.model.TitleModel;

import javax.inject.Inject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Section header of the drawer (friends, two-degree users, contacts).
 */
public class TitleViewBinder extends ItemViewBinder<TitleModel, TitleViewBinder.ViewHolder> {

    /**
     * The binder keeps no state of its own, so the injector can build it with this empty
     * constructor alone.
     */
    @Inject
    public TitleViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false: the RecyclerView adds the row itself, and the parent is passed
        // only so the root's layout params are resolved against it.
        View root = inflater.inflate(R.layout.item_house_party_drawer_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TitleModel item) {
        // The title is set on every bind, so a recycled holder never keeps the text of the section
        // it showed before.
        holder.tvTitle.setText(item.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so binding a recycled row does no view
            // search.
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
