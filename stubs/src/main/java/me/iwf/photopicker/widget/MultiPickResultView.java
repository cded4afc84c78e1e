// Stand-in for PhotoPicker's MultiPickResultView: a 4-column grid of photos; when selecting, an add cell (opens the
// picker up to the limit) and a delete mark per photo; a tap opens the preview; status 0 marks a photo "审核中".
package me.iwf.photopicker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPickUtils;
import me.iwf.photopicker.PhotoPreview;

public class MultiPickResultView extends FrameLayout {
    public static final int ACTION_SELECT = 1;
    public static final int ACTION_ONLY_SHOW = 2;

    private final ArrayList<String> photos = new ArrayList<>();
    private List<Integer> status;
    private Activity activity;
    private int action = ACTION_ONLY_SHOW;
    private int limit = 9;
    private ItemCancelListener itemCancelListener;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(cell(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            TextView delete = (TextView) cell.getChildAt(2);
            if (position == photos.size()) {
                Glide.clear(image);
                image.setImageDrawable(null);
                badge.setText("+");
                badge.setVisibility(VISIBLE);
                delete.setVisibility(GONE);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoPickUtils.startPick(activity, false, limit, photos);
                    }
                });
                return;
            }
            Glide.with(getContext()).load(photos.get(position)).centerCrop().into(image);
            boolean pending = status != null && position < status.size() && status.get(position) == 0;
            badge.setText("审核中");
            badge.setVisibility(pending ? VISIBLE : GONE);
            delete.setVisibility(action == ACTION_SELECT ? VISIBLE : GONE);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    photos.remove(pos);
                    if (status != null && pos < status.size()) {
                        status.remove(pos);
                    }
                    notifyDataSetChanged();
                    if (itemCancelListener != null) {
                        itemCancelListener.onItemCancelClick(pos);
                    }
                }
            });
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoPreview.builder().setPhotos(photos).setAction(action).setCurrentItem(holder.getAdapterPosition()).start(activity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size() + (action == ACTION_SELECT && photos.size() < limit ? 1 : 0);
        }
    };

    public MultiPickResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A square cell: the photo, a centred label (add sign or status), a delete mark at the top right. */
    private static View cell(Context context) {
        FrameLayout cell = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int pad = (int) (2 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.LTGRAY);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(0x80000000);
        cell.addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.RED);
        delete.setPadding(pad * 3, 0, pad * 3, 0);
        cell.addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        return cell;
    }

    public void init(Activity activity, int action, ArrayList<String> photos) {
        this.activity = activity;
        this.action = action;
        showPics(photos);
    }

    public void showPics(List<String> photos) {
        showPics(photos, null);
    }

    public void showPics(List<String> photos, List<Integer> status) {
        this.photos.clear();
        if (photos != null) {
            this.photos.addAll(photos);
        }
        this.status = status == null ? null : new ArrayList<>(status);
        adapter.notifyDataSetChanged();
    }

    public void setLimit(int limit) {
        this.limit = limit;
        adapter.notifyDataSetChanged();
    }

    public void setAction(int action) {
        this.action = action;
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setmItemCancelListener(ItemCancelListener itemCancelListener) {
        this.itemCancelListener = itemCancelListener;
    }

    /** Takes the picker's answer when selecting: the whole returned selection replaces the photos. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (action != ACTION_SELECT) {
            return;
        }
        PhotoPickUtils.onActivityResult(requestCode, resultCode, data, new PhotoPickUtils.PickHandler() {
            @Override
            public void onPickSuccess(ArrayList<String> picked) {
                photos.clear();
                photos.addAll(picked);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPreviewBack(ArrayList<String> picked) {
            }

            @Override
            public void onPickFail(String error) {
            }

            @Override
            public void onPickCancle() {
            }
        });
    }

    public interface ItemCancelListener {
        void onItemCancelClick(int position);
    }
}
