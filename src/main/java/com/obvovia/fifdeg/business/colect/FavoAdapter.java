/*
 * Feeds a RecyclerView with favourite products followed by a single footer row that drives paging.
 * Product rows are cards bound through data binding. The footer is either a loading view, whose
 * binding asks the listener for the next page, or an end-of-list view. Two flags shared across
 * calls control this: isLoading is set when a page is requested or a refresh starts and is cleared
 * by setData, and hasMore, set by the host, picks which footer shows. Checkbox clicks, card clicks
 * and page requests all go to one FavItemClickListener.
 */
package com.obvovia.fifdeg.business.colect;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.databinding.ItemFavoProBinding;

import java.util.List;

public class FavoAdapter extends RecyclerView.Adapter {

    /**
     * Held, not copied: setData and refresh change the caller's list in place.
     */
    private List<FavProModel> list;
    private boolean isLoading = false;
    private boolean hasMore = true;
    private FavItemClickListener clickListener;

    public FavoAdapter(List<FavProModel> list) {
        this.list = list;
    }

    /**
     * Appends rather than replaces, so pages accumulate. Clearing isLoading lets the footer
     * request the following page the next time it is bound.
     */
    public void setData(List<FavProModel> list) {
        isLoading = false;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    // The caller loads page 1 next, so the footer asks for no page until that one arrives.
    public void refresh(){
        isLoading = true;
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the caller must trigger a redraw for the footer type to change.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setClickListener(FavItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type codes match getItemViewType: 1 is a product card, 2 the loading footer, 3 the
        // end-of-list footer.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                ItemFavoProBinding favBind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_favo_pro, parent, false);
                holder = new FavHolder(favBind);
                break;
            case 2:
                View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
                holder = new FooterHolder(footView);
                break;
            case 3:
                View noMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore_view, parent, false);
                holder = new NoMoreHolder(noMoreView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                bindItemData((FavHolder) holder, position);
                break;
            case 2:
                // The footer asks for the next page once; isLoading holds until that page arrives.
                if (clickListener != null && !isLoading) {
                    isLoading = true;
                    clickListener.onLoadMore();
                }
                break;
            default:
                break;
        }
    }

    private void bindItemData(FavHolder holder, int position) {
        FavHolder fHolder = holder;
        // Card positions run below list.size(), so the position indexes the list directly; the
        // footer position never reaches this method.
        FavProModel model = list.get(position);
        fHolder.getBinding().setItem(model);
        fHolder.getBinding().cbProColection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at click time, so cards bound before setClickListener
                // still report once it is set. The checkbox passes the numeric id, while the card
                // body passes it as a string.
                if (clickListener != null) clickListener.onFavClick(model.getId());
            }
        });
        fHolder.getBinding().llFavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) clickListener.onProClick(String.valueOf(model.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer. With 3 products there are 4 rows: positions 0 to 2 are
        // cards and 3 is the footer. An empty list still has the footer at position 0.
        return list.size() + 1;
    }

    // The last position is the footer: loading (2) while more pages exist, otherwise "no more" (3).
    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? hasMore ? 2 : 3 : 1;
    }

    class FavHolder extends RecyclerView.ViewHolder {
        private ItemFavoProBinding binding;

        public FavHolder(ItemFavoProBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemFavoProBinding getBinding() {
            return binding;
        }
    }


    class FooterHolder extends RecyclerView.ViewHolder {
        /**
         * Footer text view, looked up once when the holder is created.
         */
        TextView tvFooter;

        public FooterHolder(View itemView) {
            super(itemView);
            tvFooter = (TextView) itemView.findViewById(R.id.tv_footer_text);
        }
    }

    private class NoMoreHolder extends RecyclerView.ViewHolder {
        public NoMoreHolder(View noMoreView) {
            super(noMoreView);
        }
    }

    /**
     * Callbacks from the adapter to its host. onLoadMore is called from onBindViewHolder, so it
     * runs while the list is being laid out.
     */
    interface FavItemClickListener {
        void onFavClick(int proId);

        void onProClick(String proId);

        void onLoadMore();
    }
}
