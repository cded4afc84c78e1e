/*
 * Generic data-binding RecyclerView adapter. Every row inflates the same layoutId and is bound
 * with DataBindingUtil. The list item and the shared presenter are then set as binding variables
 * under the given BR ids. The list is held by reference and replaced wholesale through resetList.
 */
package com.obvovia.fifdeg.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseRecycleAdapter<T, P extends BasePresenter, IB extends ViewDataBinding> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseItemHolder> {

    private List<T> mList;
    private P mPresenter;
    private int layoutId;
    private int BRItemId;
    private int BRPresenterId;


    public BaseRecycleAdapter(List<T> mList, P mPresenter, int layoutID, int BRItemId, int BRPresenterId) {
        this.mList = mList;
        this.mPresenter = mPresenter;
        this.layoutId = layoutID;
        this.BRItemId = BRItemId;
        this.BRPresenterId = BRPresenterId;
    }


    public void resetList(List<T> rList) {
        setmList(rList);
    }

    private void setmList(List<T> rList) {
        mList = rList;
        notifyDataSetChanged();
    }


    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        IB binding = DataBindingUtil.bind(view);
        BaseItemHolder<IB> mHolder = new BaseItemHolder<>(view);
        mHolder.setDataBinding(binding);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        T item = mList.get(position);
        // Ids not declared as variables in the layout's binding are ignored, because setVariable
        // then returns false.
        holder.getDataBinding().setVariable(BRItemId, item);
        holder.getDataBinding().setVariable(BRPresenterId, mPresenter);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so resetList(null) empties the view instead of failing.
        return mList == null ? 0 : mList.size();
    }


    class BaseItemHolder<IB extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private IB dataBinding;

        public BaseItemHolder(View itemView) {
            super(itemView);
        }

        public IB getDataBinding() {
            return dataBinding;
        }

        public void setDataBinding(IB dataBinding) {
            this.dataBinding = dataBinding;
        }
    }
}
