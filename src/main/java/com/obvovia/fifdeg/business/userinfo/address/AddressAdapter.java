/*
 * Shows a list of AddressModel rows in a RecyclerView through data binding and forwards each row's
 * four clickable views to one listener, passing that row's model. The manager flag is fixed at
 * construction and written into each binding as it is created. setList, removeItem and setDef
 * change the backing list that the bind step reads by position.
 */
package com.obvovia.fifdeg.business.userinfo.address;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.databinding.ItemAddressBinding;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyHolder> {
    private List<AddressModel> list;
    private OnItemViewClickListener clickListener;
    /**
     * Copied into each new binding in onCreateViewHolder, so it applies to every row view created
     * by this adapter.
     */
    private boolean isManager;

    public AddressAdapter(List<AddressModel> list, boolean isM) {
        this.list = list;
        isManager = isM;
    }

    public void setList(List<AddressModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to model and then redraws the whole list rather than a
     * single row.
     */
    public void removeItem(AddressModel model) {
        list.remove(model);
        notifyDataSetChanged();
    }

    /**
     * Clears the default flag on every listed item and then sets it on model, so at most one
     * listed item is left marked default.
     */
    public void setDef(AddressModel model) {
        for (AddressModel item : list) {
            item.setIsDefault(false);
        }
        model.setIsDefault(true);
    }

    public void setClickListener(OnItemViewClickListener listener) {
        clickListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAddressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_address, parent, false);
        binding.setIsManager(isManager);
        return new MyHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final AddressModel model = list.get(position);
        holder.getBinding().setItem(model);
        holder.getBinding().llAddressItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still
                // takes effect.
                if (clickListener != null) {
                    clickListener.onItemClick(model);
                }
            }
        });
        holder.getBinding().btnSetDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.OnSetDefClick(model);
                }
            }
        });
        holder.getBinding().btnToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onReEditClick(model);
                }
            }
        });
        holder.getBinding().btnToDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDelClick(model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ItemAddressBinding binding;

        public MyHolder(ItemAddressBinding b) {
            super(b.getRoot());
            binding = b;
        }

        public ItemAddressBinding getBinding() {
            return binding;
        }
    }

    public interface OnItemViewClickListener {
        void onItemClick(AddressModel model);

        void OnSetDefClick(AddressModel model);

        void onReEditClick(AddressModel model);

        void onDelClick(AddressModel model);
    }
}
